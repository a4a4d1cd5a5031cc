package com.rallevia.utils;

import com.rallevia.graphics.Bitmap;

/** Stand-in for the map SDK's bitmap conversions. */
public class BitmapUtils {

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
        return new Bitmap(androidBitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false));
    }
}
