package com.rallevia.core;

/** Stand-in for the map SDK's MapRange: a closed range of values, here zoom levels. */
public class MapRange {
    private final float min;
    private final float max;

    public MapRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
