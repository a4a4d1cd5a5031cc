/*
 * Receives the thread pool's lifecycle callbacks and writes each start, completion and error to
 * the Android log at error level with the thread name and the calling thread; an exception without
 * a message logs as null.
 */
package com.selsanex.ephoto;

import android.util.Log;

import cn.ycbjie.ycthreadpoollib.callback.ThreadCallback;

/**
 * description：log日志回调
 */
public class LogCallback implements ThreadCallback {

    private final String TAG = "LogCallback";

    @Override
    public void onError(String threadName, Throwable e) {
        Log.e(TAG, threadName + "------onError---------" + Thread.currentThread()+"----"+e.getMessage());
    }

    @Override
    public void onCompleted(String threadName) {
        Log.e(TAG, threadName + "------onCompleted---------" + Thread.currentThread());
    }

    @Override
    public void onStart(String threadName) {
        Log.e(TAG, threadName + "------onStart---------" + Thread.currentThread());
    }
}
