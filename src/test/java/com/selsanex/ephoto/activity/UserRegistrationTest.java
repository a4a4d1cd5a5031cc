/*
 * Opens the registration dialog from LoginActivity's register button and fills its fields the way
 * a user would. The fields are a name, the password twice, a phone, the on-screen captcha code and
 * an SMS code read back from what the SmsCodeService tag logged. Each field gives live feedback
 * through its text colour, its hint or a toast, and a submit reports its result as a toast. The
 * tests cover a successful registration landing in the stub's users list, each invalid field
 * keeping the submit refused, and the refusals for a taken phone, a taken name and a removed
 * company.
 */
package com.selsanex.ephoto.activity;

import static com.selsanex.ephoto.TestSupport.toastText;
import static com.selsanex.ephoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.ui.login.LoginActivity;
import com.vondear.rxui.view.RxCaptcha;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

/** The registration dialog that LoginActivity's register button shows. */
@RunWith(RobolectricTestRunner.class)
public class UserRegistrationTest {
    /**
     * Started for each test; data's users array holds three users before any registration.
     */
    private StubServers servers;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        // setup() lays out the login screen so the click can show the dialog, which is then taken
        // as the latest dialog shown.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btnRegister).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        dialog = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private EditText field(int id) {
        return dialog.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).setText(text);
    }

    /** Asks for an SMS code and returns the one the SMS stand-in logged for the phone. */
    private String smsCode(String phone) {
        // Sending the SMS is asynchronous, so the code is read only after the success toast
        // appears, and from the last log line for the tag.
        dialog.findViewById(R.id.getnum).performClick();
        waitUntil(() -> "获取验证码成功".equals(toastText()));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SmsCodeService");
        String msg = logs.get(logs.size() - 1).msg;
        assertTrue(msg.startsWith("SMS to " + phone + ": "));
        // The code is the message's last four characters; for example, "SMS to 13900000077: 4821"
        // gives "4821".
        return msg.substring(msg.length() - 4);
    }

    private void fill(String name, String phone) {
        type(R.id.username, name);
        type(R.id.mPassword1, "pw123456");
        type(R.id.mPassword2, "pw123456");
        type(R.id.Phone, phone);
        // The captcha's current code is typed so its check passes; clicking the captcha image
        // replaces that code.
        type(R.id.imagenumber, RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).getCode());
        type(R.id.smsnumber, smsCode(phone));
        // Filling ends only once the SMS code has been accepted, so later assertions see the
        // checked state.
        waitUntil(() -> "验证码验证成功".equals(toastText()));
    }

    private String submit() {
        // Clearing old toasts lets the wait below catch only the toast that this submit produces.
        ShadowToast.reset();
        dialog.findViewById(R.id.button_sure).performClick();
        waitUntil(() -> toastText() != null);
        return toastText();
    }

    @Test
    public void registersANewUser() {
        fill("newuser", "13900000077");
        // An accepted SMS code turns its field green.
        assertEquals(Color.GREEN, field(R.id.smsnumber).getCurrentTextColor());
        assertEquals("注册成功", submit());
        assertFalse(dialog.isShowing());
        assertTrue(servers.requests.toString(), servers.requests.contains("POST /WebService1.asmx/AppAddorUpdateUser"));
        // Index 3 is the fourth user, the one added after the three already in the stub data.
        JSONObject user = servers.data.getJSONArray("users").getJSONObject(3);
        assertEquals("newuser", user.getString("userName"));
        assertEquals("pw123456", user.getString("pwd"));
        assertEquals("13900000077", user.getString("phone"));
        // The new user joins company 7, the same company whose removal makes registration fail in
        // the last test.
        assertEquals(7, user.getIntValue("companyId"));
    }

    @Test
    public void eachWrongFieldKeepsTheSubmitRefused() {
        type(R.id.username, "newuser");
        type(R.id.mPassword1, "pw123456");
        type(R.id.mPassword2, "pw123456");
        type(R.id.Phone, "13900000");
        dialog.findViewById(R.id.getnum).performClick(); // under 9 digits: no SMS
        // Nothing was logged under the SMS tag, so no code was sent.
        assertTrue(ShadowLog.getLogsForTag("SmsCodeService").isEmpty());
        type(R.id.Phone, "13900000077");
        type(R.id.imagenumber, RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).getCode());
        String code = smsCode("13900000077");
        // One more than the real code, wrapped to four digits, always differs from it: 9999
        // becomes 0000 and 0041 becomes 0042.
        type(R.id.smsnumber, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals(Color.RED, field(R.id.smsnumber).getCurrentTextColor());
        // A wrong SMS code alone is enough to keep the submit refused.
        assertEquals("请检查所填项", submit());

        type(R.id.smsnumber, code);
        waitUntil(() -> "验证码验证成功".equals(toastText()));
        dialog.findViewById(R.id.imageView6).performClick(); // a new captcha: the typed code no longer matches
        // Retyping the old text makes the field check it against the new captcha, and the field
        // stays black instead of turning green.
        type(R.id.imagenumber, field(R.id.imagenumber).getText().toString());
        assertEquals(Color.BLACK, field(R.id.imagenumber).getCurrentTextColor());
        assertEquals("请检查所填项", submit());

        type(R.id.imagenumber, RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).getCode());
        assertEquals(Color.GREEN, field(R.id.imagenumber).getCurrentTextColor());
        // A shorter second password marks the first password field red.
        type(R.id.mPassword2, "pw12345");
        assertEquals(Color.RED, field(R.id.mPassword1).getCurrentTextColor());
        assertEquals("请检查所填项", submit());

        type(R.id.mPassword2, "pw123456");
        assertEquals(Color.GREEN, field(R.id.mPassword2).getCurrentTextColor());
        // A name starting with a digit is cleared, and the reason is shown as the hint instead.
        type(R.id.username, "9user");
        assertEquals("", field(R.id.username).getText().toString());
        assertEquals("不能以数字开头", field(R.id.username).getHint().toString());
        assertEquals("请检查所填项", submit());

        type(R.id.username, "newuser");
        type(R.id.Phone, "13900000078"); // another phone voids the checked SMS code
        assertEquals(Color.RED, field(R.id.smsnumber).getCurrentTextColor());
        assertEquals("请检查所填项", submit());
        // None of the refused submits added a user.
        assertEquals(3, servers.data.getJSONArray("users").size());
    }

    @Test
    public void takenPhoneTakenNameAndFailure() {
        // 13900000001 already belongs to a stored user.
        fill("newuser", "13900000001");
        assertEquals("手机号重复", submit());
        // The phone stays 13900000001 through all three submits, so the answers show which refusal
        // wins: a taken name over a taken phone, and a removed company over a taken phone.
        type(R.id.username, "zhangjg");
        assertEquals("用户名重复", submit());
        // Removing company 7 from the stub data makes the registration itself fail.
        synchronized (servers) {
            servers.data.getJSONArray("companies").removeIf(c -> ((JSONObject) c).getIntValue("corpId") == 7);
        }
        type(R.id.username, "newuser");
        assertEquals("注册失败", submit());
        // After a failure the dialog stays open, unlike after a success.
        assertTrue(dialog.isShowing());
        assertEquals(3, servers.data.getJSONArray("users").size());
    }
}
