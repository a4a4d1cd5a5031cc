package com.rallevia.graphics;

/** Stand-in for the map SDK's bitmap: it keeps the pixels as an Android bitmap. */
public class Bitmap {
    private final android.graphics.Bitmap pixels;

    public Bitmap(android.graphics.Bitmap pixels) {
        this.pixels = pixels;
    }
}
