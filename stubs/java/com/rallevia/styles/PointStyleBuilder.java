package com.rallevia.styles;

/** Stand-in for the map SDK's point style builder; the size is 10 unless set. */
public class PointStyleBuilder extends StyleBuilder {
    private float size = 10;

    public void setSize(float size) {
        this.size = size;
    }

    public PointStyle buildStyle() {
        return new PointStyle(color, size);
    }
}
