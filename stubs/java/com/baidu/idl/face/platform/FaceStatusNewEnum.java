package com.baidu.idl.face.platform;

/**
 * Stand-in for the face SDK's FaceStatusNewEnum: the status a liveness check ends with (passed, or
 * timed out).
 */
public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
