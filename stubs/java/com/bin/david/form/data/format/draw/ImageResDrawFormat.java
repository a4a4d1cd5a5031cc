package com.bin.david.form.data.format.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for SmartTable's ImageResDrawFormat: draws a cell as the drawable resource the subclass
 * picks for the cell's value (nothing for id 0), centred in the cell at the given size (px).
 */
public abstract class ImageResDrawFormat<T> {
    private final int imageWidth;
    private final int imageHeight;

    public ImageResDrawFormat(int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(T t, String value, int position);

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void draw(Canvas canvas, Rect rect, T t, String value, int position) {
        int id = getResourceID(t, value, position);
        if (id == 0) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);
        int left = rect.centerX() - imageWidth / 2;
        int top = rect.centerY() - imageHeight / 2;
        drawable.setBounds(left, top, left + imageWidth, top + imageHeight);
        drawable.draw(canvas);
    }
}
