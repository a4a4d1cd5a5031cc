package com.selsanex.ephoto.Bean;

/**
 * One person of verifyPeople/getPeopleInfobyPage with the photo: faceImage is a base64 JPEG.
 */
public class VerifyPeople {
    /**
     * Base64 text, which must be decoded before it can be shown as an image.
     */
    private String faceImage;

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}
