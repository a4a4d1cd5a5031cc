/*
 * Sizes and draws a title as text plus an optional drawable laid along one axis. Along that axis
 * the measured size adds drawPadding and the image size; across it, it takes the larger of text
 * and image. The draw method centres the whole run: with LEFT, 80 px of text, a 10 px gap and a 20
 * px image in a cell centred at x=100, the image starts at 45 and the text is centred at 115. A
 * direction outside 0 to 3 is laid out vertically with the text first.
 */
package com.bin.david.form.data.format.title;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bin.david.form.data.column.Column;

/**
 * Stand-in for SmartTable's TitleImageDrawFormat: draws a column title as its text with the drawable
 * the subclass picks for the column (none for id 0) on the given side of it (LEFT, TOP, RIGHT, BOTTOM),
 * drawPadding px apart, the pair centred in the title cell.
 */
public abstract class TitleImageDrawFormat {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    private final int imageWidth;
    private final int imageHeight;
    private final int direction;
    private final int drawPadding;

    public TitleImageDrawFormat(int imageWidth, int imageHeight, int direction, int drawPadding) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.direction = direction;
        this.drawPadding = drawPadding;
    }

    protected abstract Context getContext();

    protected abstract int getResourceID(Column column);

    public int measureWidth(Column column, Paint paint) {
        int text = (int) paint.measureText(column.getColumnName());
        if (getResourceID(column) == 0) {
            return text;
        }
        return horizontal() ? text + drawPadding + imageWidth : Math.max(text, imageWidth);
    }

    public int measureHeight(Column column, Paint paint) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int text = metrics.descent - metrics.ascent;
        if (getResourceID(column) == 0) {
            return text;
        }
        return horizontal() ? Math.max(text, imageHeight) : text + drawPadding + imageHeight;
    }

    public void draw(Canvas canvas, Rect rect, Column column, Paint paint) {
        String name = column.getColumnName();
        int id = getResourceID(column);
        float textCenterX = rect.exactCenterX();
        float textCenterY = rect.exactCenterY();
        if (id != 0) {
            boolean imageFirst = direction == LEFT || direction == TOP;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float text = horizontal() ? paint.measureText(name) : metrics.descent - metrics.ascent;
            float image = horizontal() ? imageWidth : imageHeight;
            float start = (horizontal() ? textCenterX : textCenterY) - (text + drawPadding + image) / 2;
            float imageStart = imageFirst ? start : start + text + drawPadding;
            float textCenter = imageFirst ? start + image + drawPadding + text / 2 : start + text / 2;
            int left = horizontal() ? (int) imageStart : rect.centerX() - imageWidth / 2;
            int top = horizontal() ? rect.centerY() - imageHeight / 2 : (int) imageStart;
            Drawable drawable = ContextCompat.getDrawable(getContext(), id);
            drawable.setBounds(left, top, left + imageWidth, top + imageHeight);
            drawable.draw(canvas);
            if (horizontal()) {
                textCenterX = textCenter;
            } else {
                textCenterY = textCenter;
            }
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(name, textCenterX, textCenterY - (metrics.ascent + metrics.descent) / 2, paint);
    }

    private boolean horizontal() {
        return direction == LEFT || direction == RIGHT;
    }
}
