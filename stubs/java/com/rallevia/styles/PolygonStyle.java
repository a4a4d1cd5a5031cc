package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's polygon style: fill colour and an optional outline style. */
public class PolygonStyle extends Style {
    private final LineStyle lineStyle;

    PolygonStyle(Color color, LineStyle lineStyle) {
        super(color);
        this.lineStyle = lineStyle;
    }

    /** Null when the polygon has no outline. */
    public LineStyle getLineStyle() {
        return lineStyle;
    }
}
