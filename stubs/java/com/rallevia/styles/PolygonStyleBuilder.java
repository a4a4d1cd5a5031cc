package com.rallevia.styles;

/** Stand-in for the map SDK's polygon style builder; no outline unless set. */
public class PolygonStyleBuilder extends StyleBuilder {
    private LineStyle lineStyle;

    public void setLineStyle(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public PolygonStyle buildStyle() {
        return new PolygonStyle(color, lineStyle);
    }
}
