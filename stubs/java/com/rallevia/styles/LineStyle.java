package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's line style: colour and width in dp. */
public class LineStyle extends Style {
    private final float width;

    LineStyle(Color color, float width) {
        super(color);
        this.width = width;
    }

    public float getWidth() {
        return width;
    }
}
