/*
 * Drives one legacy android.hardware.Camera for a face-preview screen. The Builder collects
 * settings and build() hands them to the private constructor. init() hooks the TextureView's
 * surface callbacks and mirrors the view. start() opens and configures the camera, attaches the
 * surface and registers this object as the frame callback, so onPreviewFrame passes each frame to
 * the listener. stop() and release() tear this down again. The camera field is guarded by the
 * instance lock in every method except onPreviewFrame. Calling showPreview from both start() and
 * the surface callback lets the surface and the camera become ready in either order.
 */
package com.selsanex.ephoto.ArcfaceManage.util.camera;

import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

/**
 * Opens one camera, shows its preview on a TextureView and hands every NV21 frame to
 * the listener. stop() closes the camera, start() opens it again.
 */
public class CameraHelper implements Camera.PreviewCallback {
    private final Point previewViewSize;
    private final int rotation;
    private final int cameraId;
    private final boolean isMirror;
    private final View previewDisplayView;
    private CameraListener cameraListener;
    private Camera camera;

    private CameraHelper(Builder builder) {
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
        // When no specific id was given, the constant CAMERA_FACING_FRONT is itself passed to
        // Camera.open as the camera id.
        cameraId = builder.specificCameraId != null ? builder.specificCameraId : Camera.CameraInfo.CAMERA_FACING_FRONT;
        isMirror = builder.isMirror;
        previewDisplayView = builder.previewDisplayView;
        cameraListener = builder.cameraListener;
    }

    /**
     * Follows the preview view's surface: one that comes after start() is given to the open camera,
     * one that goes away stops it.
     */
    public void init() {
        // Only a TextureView gets surface callbacks. Any other view is still mirrored below but
        // never receives the preview.
        if (previewDisplayView instanceof TextureView) {
            ((TextureView) previewDisplayView).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // If start() has not opened the camera yet, showPreview returns at once, and
                    // start() attaches the surface itself later.
                    showPreview();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture now that the
                    // camera has been stopped.
                    stop();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
        if (isMirror) {
            // The flip applies only to the view on screen; the frame bytes handed to the listener
            // are not mirrored.
            previewDisplayView.setScaleX(-1);
        }
    }

    public synchronized void start() {
        // A second start() while the camera is open does nothing and does not reconfigure it.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // The rotation is a quarter-turn count from 0 to 3. For a front camera with
            // orientation 270 and rotation 1, the angle is (360 - (270 + 90) % 360) % 360 = 0. For
            // a back camera with orientation 90 and rotation 1, it is (90 - 90 + 360) % 360 = 0.
            // The front formula runs the other way because front-camera previews are mirrored.
            int degrees = rotation * 90;
            int displayOrientation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(displayOrientation);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = bestPreviewSize(parameters);
            // When no size could be chosen, the camera keeps its default preview size.
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            // This attaches the surface if it already exists. Otherwise onSurfaceTextureAvailable
            // attaches it later.
            showPreview();
            camera.setPreviewCallback(this);
            camera.startPreview();
            cameraListener.onCameraOpened(camera, cameraId, displayOrientation, isMirror);
        } catch (Exception e) {
            // Any failure during setup releases the half-opened camera and clears the field, so
            // isStopped() is true again and a later start() can retry.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            cameraListener.onCameraError(e);
        }
    }

    public synchronized void stop() {
        if (camera == null) {
            return;
        }
        // The callback is removed before release, so no frame is delivered for a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        // onCameraClosed is reported only when a camera was actually open, because the early
        // return skips it otherwise.
        cameraListener.onCameraClosed();
    }

    public synchronized boolean isStopped() {
        return camera == null;
    }

    public synchronized void release() {
        // Stopping first, while the listener is still set, delivers onCameraClosed. Clearing the
        // listener afterwards makes onPreviewFrame drop any later frame.
        stop();
        cameraListener = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (cameraListener != null) {
            cameraListener.onPreview(data, camera);
        }
    }

    private synchronized void showPreview() {
        if (camera == null) {
            return;
        }
        try {
            if (previewDisplayView instanceof TextureView) {
                camera.setPreviewTexture(((TextureView) previewDisplayView).getSurfaceTexture());
            }
        } catch (IOException e) {
            // A failure to attach the texture is reported but leaves the camera open.
            cameraListener.onCameraError(e);
        }
    }

    /** The supported size whose shape is nearest the preview view's, the larger of equals. */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        // A null result makes start() keep the camera's own preview size.
        if (parameters.getSupportedPreviewSizes() == null || previewViewSize == null
                || previewViewSize.x <= 0 || previewViewSize.y <= 0) {
            return null;
        }
        // Long side over short side makes portrait and landscape views compare alike. For example,
        // a 1080×1920 view gives 1.778, so a 1280×720 size (difference about 0) beats 640×480
        // (difference 0.444).
        float ratio = (float) Math.max(previewViewSize.x, previewViewSize.y) / Math.min(previewViewSize.x, previewViewSize.y);
        Camera.Size best = null;
        for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
            float d = Math.abs((float) s.width / s.height - ratio);
            float bestD = best == null ? Float.MAX_VALUE : Math.abs((float) best.width / best.height - ratio);
            // An exact tie in the difference goes to the larger area. For example, 1920×1080
            // replaces 1280×720, since both round to the same float ratio.
            if (d < bestD || (d == bestD && s.width * s.height > best.width * best.height)) {
                best = s;
            }
        }
        return best;
    }

    public static class Builder {
        private Point previewViewSize;
        private int rotation;
        /**
         * This is an Integer, so null can mean that no camera was chosen, which leads the
         * constructor to its default id.
         */
        private Integer specificCameraId;
        private boolean isMirror;
        private View previewDisplayView;
        private CameraListener cameraListener;

        public Builder previewViewSize(Point previewViewSize) {
            this.previewViewSize = previewViewSize;
            return this;
        }

        /** The display's rotation, Surface.ROTATION_0 to ROTATION_270. */
        public Builder rotation(int rotation) {
            // start() multiplies this value by 90, so it should be a quarter-turn count rather
            // than degrees.
            this.rotation = rotation;
            return this;
        }

        public Builder specificCameraId(Integer specificCameraId) {
            this.specificCameraId = specificCameraId;
            return this;
        }

        public Builder isMirror(boolean isMirror) {
            this.isMirror = isMirror;
            return this;
        }

        public Builder previewOn(View previewDisplayView) {
            this.previewDisplayView = previewDisplayView;
            return this;
        }

        public Builder cameraListener(CameraListener cameraListener) {
            this.cameraListener = cameraListener;
            return this;
        }

        /**
         * build() checks nothing. A missing view or listener shows up only when init() or start()
         * uses it.
         */
        public CameraHelper build() {
            return new CameraHelper(this);
        }
    }
}
