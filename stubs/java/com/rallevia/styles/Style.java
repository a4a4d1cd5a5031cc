package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's style base: a built, unchangeable style with its colour. */
public abstract class Style {
    private final Color color;

    protected Style(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
