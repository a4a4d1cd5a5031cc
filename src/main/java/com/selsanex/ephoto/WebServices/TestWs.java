package com.selsanex.ephoto.WebServices;

import android.os.Handler;
import android.os.Looper;

import com.selsanex.ephoto.Utils.Utils;
import com.selsanex.ephoto.WebService.RequestCallBack;

import java.io.IOException;
import java.net.URLEncoder;

import me.goldze.mvvmhabit.utils.StringUtils;

/**
 * Tourist login: asks the web service for the account's user id ("-1" when the account is unknown).
 */
public class TestWs {
    private final String userName;
    private final String password;
    /**
     * Bound to the main looper, so every callback runs on the main thread whatever thread calls
     * doRequest.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TestWs(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * Sends the request on a background thread; the callback hears onStart, then onSuccess with the
     * unwrapped Result or onError, then onFinish, all on the main thread.
     */
    public void doRequest(final RequestCallBack callBack) {
        // This is posted before the worker starts, so onStart is queued ahead of the result.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                String error = null;
                try {
                    // host() rewrites only the base. The query is appended after it, with
                    // jsoncallback left empty and the values form-encoded.
                    String url = Utils.host("http://203.0.113.10:9300/WebService1.asmx/TouristLogin") + "?jsoncallback="
                            + "&userName=" + URLEncoder.encode(userName, "UTF-8") + "&pwd=" + URLEncoder.encode(password, "UTF-8");
                    result = StringUtils.replaceErrData(Utils.read(url));
                } catch (IOException e) {
                    error = "网络错误：" + e;
                }
                // Copied into finals so the posted Runnable can read them.
                final String data = result;
                final String msg = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null msg means success, even when data is null.
                        if (msg == null) {
                            callBack.onSuccess(data);
                        } else {
                            callBack.onError(-1, msg);
                        }
                        // Runs after either branch.
                        callBack.onFinish();
                    }
                });
            }
        }).start();
    }
}
