package com.baidu.idl.face.platform.model;

/**
 * Stand-in for the face SDK's ImageInfo: one face image of a liveness result, as base64 text.
 */
public class ImageInfo {
    private String base64;

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
