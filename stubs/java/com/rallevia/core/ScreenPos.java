package com.rallevia.core;

/** Stand-in for the map SDK's ScreenPos: a point on the map view in pixels. */
public class ScreenPos {
    private final float x;
    private final float y;

    public ScreenPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
