package com.vondear.rxui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for RxTool's RxCaptcha: one generator per type; createBitmap draws a fresh random
 * 4-character code (digits and letters for CHARS) on a bitmap with noise lines, and getCode returns the
 * last code drawn.
 */
public class RxCaptcha {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Map<TYPE, RxCaptcha> INSTANCES = new EnumMap<>(TYPE.class);
    private final Random random = new Random();
    private String code;

    public enum TYPE {
        CHARS
    }

    private RxCaptcha() {
    }

    public static synchronized RxCaptcha getInstance(TYPE type) {
        RxCaptcha captcha = INSTANCES.get(type);
        if (captcha == null) {
            captcha = new RxCaptcha();
            INSTANCES.put(type, captcha);
        }
        return captcha;
    }

    public Bitmap createBitmap() {
        int width = 200;
        int height = 70;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(222, 222, 222));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            paint.setTextSkewX(random.nextFloat() - 0.5f);
            float x = 15 + i * 45 + random.nextInt(10);
            canvas.drawText(String.valueOf(code.charAt(i)), x, 45 + random.nextInt(15), paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < 3; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(width), random.nextInt(height),
                    random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private int randomColor() {
        return Color.rgb(random.nextInt(180), random.nextInt(180), random.nextInt(180));
    }
}
