/*
 * A dialog fragment that collects a registration form (username, password typed twice, phone, an
 * image captcha and an SMS code) and posts it to a web service. Text watchers on the fields colour
 * them and keep three flags current: password match, captcha match and SMS code verified. The
 * submit button sends only when all three are true and username and phone are non-empty. Network
 * work runs in gethttpRequest on a background thread, which reports back through uiHandler using
 * message codes; code 4 carries the server's result string and decides whether the dialog is
 * dismissed.
 */
package com.selsanex.ephoto.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selsanex.ephoto.R;
import com.selsanex.ephoto.Utils.Utils;
import com.selsanex.ephoto.util.TextWatcherAdapter;
import com.vondear.rxui.view.RxCaptcha;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sms.SmsCodeService;

public class UserRegistration extends DialogFragment implements View.OnClickListener {
    public static final String USERNAME = "userName";
    public static final String USERPASSWORD = "userPassword";

    private Button btn_sure;
    private Button btn_getnum;

    private EditText mUsername;
    private EditText setimagenumber;
    private EditText mPassword1;
    private EditText mPassword2;
    private EditText Phone;
    private EditText setnumber;
    private ImageView imageView6;
    /**
     * Text of the captcha currently drawn in imageView6; it is refreshed together with the bitmap,
     * so imageAdapter compares against the visible code.
     */
    private String code;

    private ProgressBar pb;

    /**
     * Three gates checked by the submit button; each is reset to false in onCreateDialog and
     * flipped by the watchers or uiHandler.
     */
    private boolean bool_imagenum;
    private boolean bool_password;
    private boolean bool_sms;

    private static final int DELAY_MILLIS = 1000;
    /**
     * Seconds left before the SMS button is re-enabled; reset to 60 on each send.
     */
    private int verifyCodeCountdown = 60;
    protected Handler taskHandler = new Handler();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The window gets a fully transparent background and the dialog ignores back presses and
        // outside touches, so it stays open until it is dismissed in code, as uiHandler does after
        // a successful registration.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.argb(0, 0, 0, 0)));
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Attached to both password fields, so editing either one re-compares them. Equal texts turn
     * both fields green and set bool_password; two empty fields also compare equal.
     */
    private TextWatcherAdapter Password2adapter = new TextWatcherAdapter() {
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            if (mPassword1.getText().toString().equals(mPassword2.getText().toString())) {
                mPassword1.setTextColor(Color.GREEN);
                mPassword2.setTextColor(Color.GREEN);
                bool_password = true;
            } else {
                mPassword1.setTextColor(Color.RED);
                mPassword2.setTextColor(Color.RED);
                bool_password = false;
            }
        }
    };

    /**
     * Checks the SMS code only when exactly four characters are entered and the phone field holds
     * at least nine. A fifth character or a deletion does not re-check. A successful check goes
     * through uiHandler message 1, which sets bool_sms and turns the field green.
     */
    private TextWatcherAdapter setnumberadapter = new TextWatcherAdapter() {
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            int length = s.length();
            System.out.println(s.toString() + "s.toString()");
            if (length == 4) {
                String phone = Phone.getText().toString();
                if (phone.length() >= 9 && SmsCodeService.check(phone, s.toString())) {
                    uiHandler.sendEmptyMessage(1);
                }
            }

        }
    };

    /**
     * Any edit to the phone number clears bool_sms and turns the SMS code red, so a code verified
     * for one number must be checked again after the number changes.
     */
    private TextWatcherAdapter phoneadapter = new TextWatcherAdapter() {
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            int length = s.length();
            setnumber.setTextColor(Color.RED);
            bool_sms = false;
            if (length == 4) {
                String phone = Phone.getText().toString();
                if (phone.length() >= 9) {}
            }

        }
    };

    /**
     * Exact, case-sensitive comparison with the current captcha code; any mismatch, including a
     * partial entry, clears bool_imagenum.
     */
    private TextWatcherAdapter imageAdapter = new TextWatcherAdapter() {
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            if (s.toString().equals(code)) {
                setimagenumber.setTextColor(Color.GREEN);
                System.out.println(s.toString() + code);
                bool_imagenum = true;
            } else {
                setimagenumber.setTextColor(Color.BLACK);
                bool_imagenum = false;
            }
        }
    };

    /**
     * Rejects a username whose first character is a digit by clearing the field and showing a red
     * hint. Clearing fires this watcher again with an empty string, which has no leading digit, so
     * it does not loop.
     */
    private TextWatcherAdapter userNameAdapter = new TextWatcherAdapter() {
        @SuppressLint("ResourceAsColor")
        public void afterTextChanged(Editable s) {
            String logingZT = s.toString();
            System.out.println(s.toString() + "s.toString()");
            if (logingZT.startsWith("0") || logingZT.startsWith("1") || logingZT.startsWith(
                    "2") || logingZT.startsWith("3") || logingZT.startsWith("4") || logingZT.startsWith(
                    "5") || logingZT.startsWith("6") || logingZT.startsWith("7") || logingZT.startsWith(
                    "8") || logingZT.startsWith("9")) {
                mUsername.setText("");
                mUsername.setHint("不能以数字开头");
                mUsername.setHintTextColor(Color.RED);
            }
        }
    };

    public interface OnSendMessageHandler {
        public boolean onSendMessage(String username, String telephone);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog view by hand: inflates the layout, wires the click listeners and
        // watchers, seeds the captcha and resets the three flags so a reopened dialog starts
        // unverified.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View loginview = inflater.inflate(R.layout.activity_user_registration, null);
        bool_sms = false;
        bool_password = false;
        bool_imagenum = false;
        btn_sure = loginview.findViewById(R.id.button_sure);
        btn_sure.setOnClickListener(this);
        btn_getnum = loginview.findViewById(R.id.getnum);
        btn_getnum.setOnClickListener(this);
        mUsername = loginview.findViewById(R.id.username);
        mUsername.addTextChangedListener(userNameAdapter);
        mPassword1 = loginview.findViewById(R.id.mPassword1);
        mPassword1.addTextChangedListener(Password2adapter);
        mPassword2 = loginview.findViewById(R.id.mPassword2);
        mPassword2.addTextChangedListener(Password2adapter);
        Phone = loginview.findViewById(R.id.Phone);
        Phone.addTextChangedListener(phoneadapter);
        setimagenumber = loginview.findViewById(R.id.imagenumber);
        setimagenumber.addTextChangedListener(imageAdapter);
        setnumber = loginview.findViewById(R.id.smsnumber);
        setnumber.addTextChangedListener(setnumberadapter);
        imageView6 = loginview.findViewById(R.id.imageView6);
        imageView6.setOnClickListener(this);
        // The bitmap is drawn before code is read below, so code matches the image just rendered;
        // onClick keeps the same order.
        imageView6.setImageBitmap(RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).createBitmap());
        // The spinner offers two fixed entries; its selection is not part of the submitted values.
        Spinner spinner = loginview.findViewById(R.id.spinner);
        List<String> spinnerList = new ArrayList<>();
        spinnerList.add("示范园区项目");
        spinnerList.add("本产品仅开放示范园区项目的注册");
        spinner.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getActivity()),
                                                                  android.R.layout.simple_dropdown_item_1line,
                                                                  spinnerList));
        code = RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).getCode();

        Window window = builder.create().getWindow();
        if (window == null) {
            Log.w("system dialog", "dialog window is null");
        }
        window.setType(WindowManager.LayoutParams.TYPE_STATUS_BAR_PANEL);

        builder.setView(loginview);
        return builder.create();
    }

    @Override
    public void onClick(@NonNull View v) {
        // Three targets: tapping the captcha image redraws it and replaces code, the submit button
        // validates and posts, and the SMS button sends a code.
        switch (v.getId()) {
            case R.id.imageView6:
                    imageView6.setImageBitmap(RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).createBitmap());
                    code = RxCaptcha.getInstance(RxCaptcha.TYPE.CHARS).getCode();
                break;
            case R.id.button_sure:
                    // All five conditions must hold; otherwise a toast asks the user to check the
                    // fields and nothing is sent.
                    if (!mUsername.getText().toString().isEmpty() && !Phone.getText().toString().isEmpty() && bool_sms && bool_imagenum && bool_password) {

                        System.out.println("setnumber.getTextColors()" + setnumber.getTextColors());
                        // method and value are paired by index, so both arrays must keep the same
                        // order and length. The username fills both userName and aliasName, and
                        // userId and companyId are fixed strings. Example body:
                        // jsoncallback=&userId=-1&companyId=7&userName=amy&aliasName=amy&pwd=pw1&phonenum=123456789.
                        String[] method = {"userId", "companyId", "userName", "aliasName", "pwd", "phonenum"};
                        String UserID = "-1";
                        String CompanyID = "7";
                        String Name = mUsername.getText().toString();
                        String Password = mPassword1.getText().toString();
                        String phonenum = Phone.getText().toString();
                        String[] value = {UserID, CompanyID, Name, Name, Password, phonenum};
                        // The constructor fires the request at once; the result arrives later as
                        // uiHandler message 4.
                        new gethttpRequest("AppAddorUpdateUser", method, value);
                    } else {
                        Toast.makeText(getActivity(), "请检查所填项", Toast.LENGTH_LONG).show();
                    }
                break;
            case R.id.getnum:
                    String phone = Phone.getText().toString();
                    // Numbers shorter than nine characters are ignored without feedback. Sending
                    // resets bool_sms and turns the code red, and message 2 then starts the resend
                    // countdown.
                    if (phone.length() >= 9) {
                        bool_sms = false;
                        setnumber.setTextColor(Color.RED);
                        SmsCodeService.send(phone);
                        uiHandler.sendEmptyMessage(2);
                    }
                break;
            default:
                break;
        }
    }

    /**
     * Disables the SMS button and ticks once per second. Ticks at 1 to 60 seconds show 60 down to
     * 1, and the tick that finds 0 re-enables the button and stops rescheduling.
     */
    public void showVerifySuccess() {
        verifyCodeCountdown = 60;
        btn_getnum.setClickable(false);
        taskHandler.postDelayed(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                if (verifyCodeCountdown == 0) {
                    btn_getnum.setClickable(true);
                    btn_getnum.setText("点击后重新发送");
                    return;
                } else {
                        btn_getnum.setText(verifyCodeCountdown + "秒后重新发送");
                        verifyCodeCountdown--;
                    }
                // Reposting this same Runnable continues the countdown; the return above is the
                // only exit.
                taskHandler.postDelayed(this, DELAY_MILLIS);
            }
        }, DELAY_MILLIS);
    }

    /**
     * Turns background results into UI changes on the thread this fragment was created on. Codes:
     * 1 is SMS code verified, 2 is code sent, 4 is the registration result; 3 and any other code
     * do nothing.
     */
    private final Handler uiHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(getActivity(), "验证码验证成功", Toast.LENGTH_LONG).show();
                    setnumber.setTextColor(Color.GREEN);
                    bool_sms = true;
                    break;
                case 2:
                    Toast.makeText(getActivity(), "获取验证码成功", Toast.LENGTH_LONG).show();

                    showVerifySuccess();

                    break;
                case 3:

                    break;
                case 4:
                    System.out.println("4" + msg.obj);
                    // Server result strings -1, -2 and -3 map to generic failure, duplicate
                    // username and duplicate phone; any other string counts as success and closes
                    // the dialog. The background task also sends -1 on a non-200 status or an
                    // IOException.
                    if (msg.obj.toString().equals("-1")) {
                        Toast.makeText(getActivity(), "注册失败", Toast.LENGTH_LONG).show();
                    } else if (msg.obj.toString().equals("-2")) {
                        Toast.makeText(getActivity(), "用户名重复", Toast.LENGTH_LONG).show();
                    } else if (msg.obj.toString().equals("-3")) {
                        Toast.makeText(getActivity(), "手机号重复", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getActivity(), "注册成功", Toast.LENGTH_LONG).show();
                        UserRegistration.this.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each instance performs one request: the constructor builds the URL and, for the form
     * variant, the URL-encoded body, then immediately calls getServer().
     */
    public class gethttpRequest {
        private String urlAddress = "";
        //参数(含密码)作为表单正文POST发送，不放进URL
        private String query = "";
        public String result = "";
        public String method = "";
        /**
         * Used for the success path; the failure paths obtain fresh messages from uiHandler
         * instead.
         */
        Message msg = new Message();

        public gethttpRequest(String methodName, String[] paramNames, String[] paramValues) {
            method = methodName;
            urlAddress = Utils.host("http://203.0.113.10:9300/WebService1.asmx/") + method;
            // The body starts with an empty jsoncallback parameter, then each pair is appended as
            // &name=value. Values are URL-encoded as UTF-8; a null value skips encoding and is
            // concatenated as the text null. Example: names {a, b} with values {x y, 7} give
            // jsoncallback=&a=x+y&b=7.
            query = "jsoncallback=";
            for (int i = 0; i < paramNames.length; i++) {
                String value = paramValues[i];
                if (value != null) {
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                query = query + "&" + paramNames[i] + "=" + value;
            }
            System.out.println("urlAddressurlAddress" + method);
            getServer();
        }

        /**
         * Variant with no parameters: query stays empty, so getServer() writes no body.
         */
        public gethttpRequest(String methodName) {
            method = methodName;
            urlAddress = Utils.host("http://203.0.113.10:9503/") + method;
            System.out.println("urlAddressurlAddress" + urlAddress);
            getServer();
        }

        void getServer() {
            // A new cached pool is created for each request and runs the single task below.
            ExecutorService executor = Executors.newCachedThreadPool();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    try {
                        conn = (HttpURLConnection) new URL(urlAddress).openConnection();
                        // A body is written only when query is non-empty; setDoOutput(true)
                        // switches HttpURLConnection to POST, and otherwise the default GET is
                        // used.
                        if (!query.isEmpty()) {
                            conn.setDoOutput(true);
                            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            conn.getOutputStream().write(query.getBytes("UTF-8"));
                        }
                        conn.connect();
                        // Only HTTP 200 is read; any other status is reported to uiHandler as -1.
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream inStream = conn.getInputStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
                            StringBuffer temp = new StringBuffer();
                            String line;
                            // readLine drops line breaks, so a multi-line response is joined into
                            // one string.
                            while ((line = br.readLine()) != null) {
                                temp.append(line);
                            }
                            inStream.close();
                            br.close();
                            conn.disconnect();
                            result = temp.toString();
                            if (result != null) {
                                // Strips a leading byte-order mark, then the JSONP wrapper and the
                                // XML string wrapper, leaving only the result value. Example: ({
                                // "Result": "-2" }) becomes -2.
                                if (result.startsWith("\ufeff")) {
                                    result = result.substring(1);
                                }
                                result = result.replace("({ \"Result\": \"", "");
                                result = result.replace("\" })", "");
                                result = result.replace("</string>", "");
                                result = result.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?><string " + "xmlns" + "=\"http://tempuri" + ".org/\">", "");
                            }
                            Log.d("Msg", result);
                            msg.what = 4;
                            msg.obj = result;
                            uiHandler.sendMessage(msg);
                        } else {
                            uiHandler.obtainMessage(4, "-1").sendToTarget();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        uiHandler.obtainMessage(4, "-1").sendToTarget();
                    } finally {
                        // Runs on every path, including after the explicit disconnect in the
                        // success branch.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }
                }
            });
        }
    }
}
