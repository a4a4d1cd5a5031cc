/*
 * Holds what is needed to place coordinates from a camera frame onto the on-screen preview: the
 * frame size, the view size, the camera id, the display orientation and three mirror flags. Only
 * the display orientation can change after construction, through its setter, so it can follow the
 * camera once the camera's rotation is known.
 */
package com.selsanex.ephoto.ArcfaceManage.util;

/**
 * What it takes to place preview-frame coordinates on the preview view: frame and view sizes, how
 * the camera's image is turned and mirrored.
 */
public class DrawHelper {
    private final int previewWidth;
    private final int previewHeight;
    private final int canvasWidth;
    private final int canvasHeight;
    /**
     * This is the only non-final field. It keeps the value passed in until
     * setCameraDisplayOrientation replaces it.
     */
    private int cameraDisplayOrientation;
    private final int cameraId;
    /**
     * isMirror, mirrorHorizontal and mirrorVertical are stored independently; nothing here derives
     * one from another.
     */
    private final boolean isMirror;
    private final boolean mirrorHorizontal;
    private final boolean mirrorVertical;

    public DrawHelper(int previewWidth, int previewHeight, int canvasWidth, int canvasHeight, int cameraDisplayOrientation,
                      int cameraId, boolean isMirror, boolean mirrorHorizontal, boolean mirrorVertical) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.cameraDisplayOrientation = cameraDisplayOrientation;
        this.cameraId = cameraId;
        this.isMirror = isMirror;
        this.mirrorHorizontal = mirrorHorizontal;
        this.mirrorVertical = mirrorVertical;
    }

    public void setCameraDisplayOrientation(int cameraDisplayOrientation) {
        this.cameraDisplayOrientation = cameraDisplayOrientation;
    }
}
