package com.rallevia.styles;

/** Stand-in for the map SDK's line style builder; the width is 1 unless set. */
public class LineStyleBuilder extends StyleBuilder {
    private float width = 1;

    public void setWidth(float width) {
        this.width = width;
    }

    public LineStyle buildStyle() {
        return new LineStyle(color, width);
    }
}
