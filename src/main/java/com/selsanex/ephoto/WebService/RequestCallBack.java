package com.selsanex.ephoto.WebService;

/**
 * Result of a web service call, heard on the main thread: onStart, then onSuccess or onError,
 * then onFinish.
 */
public interface RequestCallBack {
    void onStart();

    /**
     * Not called when onError is called.
     */
    void onSuccess(String data);

    /**
     * onFinish still follows.
     */
    void onError(int errorNo, String strMsg);

    void onFinish();
}
