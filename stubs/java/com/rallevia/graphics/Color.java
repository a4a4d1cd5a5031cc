package com.rallevia.graphics;

/** Stand-in for the map SDK's colour: red, green, blue and alpha, each 0..255. */
public class Color {
    private final int r;
    private final int g;
    private final int b;
    private final int a;

    public Color(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    /** The colour as one Android ARGB int. */
    public int getARGB() {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
