package com.evmetix.library_cartomaptool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckeredView extends View {

    private Paint mPaint;
    private int mWidth, mHeight;
    /**
     * Text drawn by drawText until setMeasure replaces it.
     */
    private String measure = "初始化中";

    public CheckeredView(Context context) {
        this(context, null);
    }

    public CheckeredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        this.mWidth = width;
        this.mHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawVerticalLine(canvas);
        drawHorizontalLine(canvas);
        drawText(canvas);
    }

    private void drawText(Canvas canvas){
        Paint paint = new Paint();
        paint.setTextSize(55);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        // The y of 100 is the text baseline, so the 55-pixel glyphs rise above it rather than hang
        // below it.
        canvas.drawText(measure,100,100,paint);
    }

    private void drawVerticalLine(Canvas canvas) {
        float x, startY, stopY;
        int centerX = mWidth / 2;
        // Seven passes draw lines at offsets 0 to 720 on both sides of the centre, and i = 0 draws
        // the centre line twice. For example, width 1080 gives centreX 540 and lines at 540 ±
        // 120k; any beyond 0..1080 fall off the canvas.
        for (int i = 0; i < 7; i++) {
            x = centerX + (i * 120);
            startY = 0;
            stopY = mHeight;
            canvas.drawLine(x, startY, x, stopY, mPaint);
            x = centerX - (i * 120);
            canvas.drawLine(x, startY, x, stopY, mPaint);
        }
    }

    private void drawHorizontalLine(Canvas canvas) {
        float y, startX, stopX;
        int centerY = mHeight / 2;
        for (int i = 0; i < 7; i++) {
            y = centerY + (i * 120);
            startX = 0;
            stopX = mWidth;
            canvas.drawLine(startX, y, stopX, y, mPaint);
            y = centerY - (i * 120);
            canvas.drawLine(startX, y, stopX, y, mPaint);
        }
    }

    /**
     * Any string is accepted as is; invalidate only schedules a redraw, so the new text appears on
     * the next onDraw.
     */
    public void setMeasure(String data) {
        measure = data;
        invalidate();
    }

}
