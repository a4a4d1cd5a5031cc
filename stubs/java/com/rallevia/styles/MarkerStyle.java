package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's marker style: a dot size dp high. */
public class MarkerStyle extends Style {
    private final float size;

    MarkerStyle(Color color, float size) {
        super(color);
        this.size = size;
    }

    public float getSize() {
        return size;
    }
}
