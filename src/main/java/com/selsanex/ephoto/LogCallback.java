package com.selsanex.ephoto;

import android.util.Log;

import cn.ycbjie.ycthreadpoollib.callback.ThreadCallback;

/**
 * description：log日志回调
 */
public class LogCallback implements ThreadCallback {

    private final String TAG;

    public LogCallback() {
        TAG = "LogCallback";
    }

    @Override
    public void onError(String action, Throwable e) {
        Log.e(TAG, action + "------onError---------" + Thread.currentThread()+"----"+e.getMessage());
    }

    @Override
    public void onCompleted(String action) {
        Log.e(TAG, action + "------onCompleted---------" + Thread.currentThread());
    }

    @Override
    public void onStart(String action) {
        Log.e(TAG, action + "------onStart---------" + Thread.currentThread());
    }
}
