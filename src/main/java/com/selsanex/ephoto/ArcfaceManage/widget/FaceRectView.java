package com.selsanex.ephoto.ArcfaceManage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent layer over the camera preview for face frames; the check-in draws none, and clears it on
 * every frame.
 */
public class FaceRectView extends View {
    public FaceRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearFaceInfo() {
        // Asks for a redraw; since nothing is drawn, this leaves the layer empty.
        invalidate();
    }
}
