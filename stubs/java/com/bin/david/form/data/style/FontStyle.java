package com.bin.david.form.data.style;

import android.graphics.Paint;

/**
 * Stand-in for SmartTable's FontStyle: text size (px) and colour, applied to a Paint.
 */
public class FontStyle {
    private int textSize = 36;
    private int textColor = 0xFF636363;

    public FontStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
