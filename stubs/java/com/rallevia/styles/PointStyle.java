package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's point style: a dot of the colour, size in dp across. */
public class PointStyle extends Style {
    private final float size;

    PointStyle(Color color, float size) {
        super(color);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
