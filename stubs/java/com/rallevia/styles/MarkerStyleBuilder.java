package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;

/** Stand-in for the map SDK's marker style builder; size 20 and no bitmap unless set. */
public class MarkerStyleBuilder extends StyleBuilder {
    private Bitmap bitmap;
    private float size = 20;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public MarkerStyle buildStyle() {
        return new MarkerStyle(color, bitmap, size);
    }
}
