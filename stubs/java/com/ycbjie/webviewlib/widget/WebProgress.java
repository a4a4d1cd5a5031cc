package com.ycbjie.webviewlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ycbjie webviewlib's WebProgress: a thin bar (3 dp unless its height is set) filled to
 * the page's loading progress in percent, in a gradient from the start to the end colour.
 */
public class WebProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = 0xFF3F51B5;
    private int endColor = 0xFF3F51B5;
    private int progress;

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    public void setWebProgress(int newProgress) {
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
