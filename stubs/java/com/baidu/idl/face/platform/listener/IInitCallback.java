package com.baidu.idl.face.platform.listener;

/**
 * Stand-in for the face SDK's IInitCallback: the outcome of the licence initialisation.
 */
public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
