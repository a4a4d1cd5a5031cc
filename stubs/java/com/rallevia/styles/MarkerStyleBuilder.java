package com.rallevia.styles;

/** Stand-in for the map SDK's marker style builder; size 20 unless set. */
public class MarkerStyleBuilder extends StyleBuilder {
    private float size = 20;

    public void setSize(float size) {
        this.size = size;
    }

    public MarkerStyle buildStyle() {
        return new MarkerStyle(color, size);
    }
}
