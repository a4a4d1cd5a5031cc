package com.rallevia.styles;

import com.rallevia.graphics.Bitmap;
import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's marker style: a bitmap (or, without one, a dot) size dp high. */
public class MarkerStyle extends Style {
    private final Bitmap bitmap;
    private final float size;

    MarkerStyle(Color color, Bitmap bitmap, float size) {
        super(color);
        this.bitmap = bitmap;
        this.size = size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getSize() {
        return size;
    }
}
