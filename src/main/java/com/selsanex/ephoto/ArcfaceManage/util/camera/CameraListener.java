package com.selsanex.ephoto.ArcfaceManage.util.camera;

import android.hardware.Camera;

/**
 * Events of a CameraHelper's camera.
 */
public interface CameraListener {
    /**
     * displayOrientation is the number of degrees that was passed to setDisplayOrientation.
     */
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    /** One NV21 preview frame. */
    void onPreview(byte[] data, Camera camera);

    /**
     * Called only when an open camera was closed.
     */
    void onCameraClosed();

    void onCameraError(Exception e);

    void onCameraConfigurationChanged(int cameraID, int displayOrientation);
}
