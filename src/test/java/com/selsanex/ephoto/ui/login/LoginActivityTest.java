/*
 * Drives LoginActivity under Robolectric against the stub servers. Each test types into the name
 * and password fields and clicks a button, then reads the toast, the next started intent and the
 * UserModel row in the default Realm. setUp resets the static userIP, peopleInfo and ACCESSTOKEN
 * fields so that nothing from an earlier test leaks into the next, and open() must run before
 * login(). The account test follows the started intent into MainActivity and the face sign-in. The
 * last two tests check a MangageInfo Parcel round trip and the form controls with a prefilled
 * stored user.
 */
package com.selsanex.ephoto.ui.login;

import static com.selsanex.ephoto.TestSupport.face;
import static com.selsanex.ephoto.TestSupport.signIn;
import static com.selsanex.ephoto.TestSupport.toastText;
import static com.selsanex.ephoto.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.selsanex.ephoto.Bean.MangageInfo;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.FaceLivenessExpActivity;
import com.selsanex.ephoto.MainActivity;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.ui.TabFragment;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServers;

/** Account login (ending on the main screen once the face sign-in is done), tourist login and the form's own controls. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServers servers;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        // This is cleared so that open() can tell when the new screen has written the loopback
        // address into it again.
        SwConstantData.userIP = "";
        SwConstantData.peopleInfo.clear();
        HttpData.ACCESSTOKEN = "";
    }

    @After
    public void tearDown() {
        // The stub servers are stopped after every test so that the next setUp can start them
        // fresh.
        servers.stop();
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> "127.0.0.1".equals(SwConstantData.userIP));
    }

    private String login(int button, String name, String pwd) {
        // Resetting here means toastText reports only a toast raised by this click, not one left
        // over from the previous login in the same test.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.etUserName)).setText(name);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(pwd);
        activity.findViewById(button).performClick();
        // A refused login shows a toast and a successful one starts an activity, so the wait
        // accepts either outcome. The returned toast text is what the refusal tests compare.
        waitUntil(() -> toastText() != null || shadowOf(activity).peekNextStartedActivity() != null);
        return toastText();
    }

    private Intent started() {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next started intent, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static UserModel stored() {
        // findFirst gives null when no user is stored, which the refusal tests assert after a
        // wrong password.
        return Realm.getDefaultInstance().where(UserModel.class).findFirst();
    }

    @Test
    public void systemLoginStoresTheUserAndEndsOnTheMainScreenAfterTheFaceSignIn() throws Exception {
        open();
        // A valid account with company type "3" ends in MainActivity and a stored user whose
        // permission list holds "20B".
        login(R.id.btnSystemLogin, "zhangjg", "zjg12345");
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UserModel user = stored();
        assertEquals(1001, user.getUserId());
        assertEquals("zhangjg", user.getUsername());
        assertEquals("张建国", user.getAliasName());
        assertEquals("3", user.getCompanyType());
        assertTrue(user.getMangageInfo().contains("20B"));
        assertTrue(activity.isFinishing());
        // No face sign-in yet: the main screen sends the worker there first, and the sign-in comes back to it.
        MainActivity first = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(FaceLivenessExpActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        FaceLivenessExpActivity face = signIn(face("face1.jpg"));
        waitUntil(face::isFinishing);
        // The second MainActivity is built from the intent that the finished face screen started.
        // This time it stays open, with TabFragment as its first fragment.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, shadowOf(face).getNextStartedActivity()).setup().get();
        assertFalse(second.isFinishing());
        assertTrue(second.getSupportFragmentManager().getFragments().get(0) instanceof TabFragment);
    }

    @Test
    public void refusesEmptyFieldsWrongAccountsAndOtherCompanyTypes() {
        open();
        assertEquals("请输入账号！", login(R.id.btnSystemLogin, "", "x"));
        assertEquals("请输入密码！", login(R.id.btnSystemLogin, "zhangjg", ""));
        assertEquals("账号不存在或密码错误", login(R.id.btnSystemLogin, "zhangjg", "wrong"));
        // A wrong password leaves the Realm empty, so no user row appears before the first
        // accepted login.
        assertNull(stored());
        assertEquals("请下载专用APP", login(R.id.btnSystemLogin, "wangwu", "wangwu123"));
        // The account with company type "6" is refused with a message, but its user row is still
        // written.
        assertEquals("6", stored().getCompanyType());
        // The stored user is updated in place by the next login.
        login(R.id.btnSystemLogin, "lisi", "lisi12345");
        assertEquals(1002, stored().getUserId());
        // After two accepted logins there is still exactly one UserModel row, and it now carries
        // the later id 1002.
        assertEquals(1, Realm.getDefaultInstance().where(UserModel.class).findAll().size());
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void touristLoginTakesTheUserIdOrSaysTheDataIsWrong() {
        open();
        // An unknown name on the tourist button gives the data error toast and stores nothing.
        assertEquals("数据错误", login(R.id.btnTouristLogin, "nobody", "x"));
        assertNull(stored());
        login(R.id.btnTouristLogin, "lisi", "lisi12345");
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(1002, stored().getUserId());
        // For a tourist login the stored alias is the login name, not a display name.
        assertEquals("lisi", stored().getAliasName());
        login(R.id.btnTouristLogin, "lisi", "lisi12345");
        // A repeated tourist login for the same user still leaves a single stored row.
        assertEquals(1, Realm.getDefaultInstance().where(UserModel.class).findAll().size());
    }

    @Test
    public void permissionListsSurviveAParcel() {
        MangageInfo info = JSON.parseObject("{\"bD\":[{\"code\":\"20B\"}],\"mK\":[{\"code\":\"M1\"}],\"tJ\":[{\"code\":\"T1\"}]}",
                MangageInfo.class);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // The read position must be rewound to 0, or createFromParcel would start reading at the
        // end of what was just written.
        parcel.setDataPosition(0);
        MangageInfo back = MangageInfo.CREATOR.createFromParcel(parcel);
        assertEquals("20B", back.getBD().get(0).getCode());
        assertEquals("M1", back.getMK().get(0).getCode());
        assertEquals("T1", back.getTJ().get(0).getCode());
    }

    @Test
    public void storedUserPrefillsAndTheControlsWork() {
        Realm realm = Realm.getDefaultInstance();
        // The user is stored before open() so that the screen finds it while it is being created
        // and fills both fields from it.
        realm.executeTransaction(r -> {
            UserModel u = r.createObject(UserModel.class);
            u.setUsername("zhangjg");
            u.setAliasName("张建国");
            u.setUserpassword("zjg12345");
        });
        open();
        EditText name = activity.findViewById(R.id.etUserName);
        EditText pwd = activity.findViewById(R.id.etPassword);
        assertEquals("zhangjg", name.getText().toString());
        assertEquals("zjg12345", pwd.getText().toString());
        activity.findViewById(R.id.ivSwichPasswrod).performClick();
        // The first click shows the password as plain text, and the second click masks it again.
        assertTrue(!(pwd.getTransformationMethod() instanceof PasswordTransformationMethod));
        activity.findViewById(R.id.ivSwichPasswrod).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        activity.findViewById(R.id.btnClearUserName).performClick();
        waitUntil(() -> name.getText().length() == 0);
        activity.findViewById(R.id.btnRegister).performClick();
        // The register button adds a fragment tagged "login", and the wait passes once that
        // fragment is attached.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("login") != null);
    }
}
