package com.baidu.idl.face.platform;

/**
 * Stand-in for the face SDK's LivenessTypeEnum: the liveness actions a user can be asked for.
 */
public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight, HeadLeft, HeadUp, HeadDown, HeadLeftOrRight
}
