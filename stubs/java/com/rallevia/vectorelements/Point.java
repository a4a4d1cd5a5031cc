package com.rallevia.vectorelements;

import com.rallevia.core.MapPos;
import com.rallevia.geometry.PointGeometry;
import com.rallevia.styles.PointStyle;

/** Stand-in for the map SDK's point element: a dot at a position. */
public class Point extends VectorElement {
    private final PointStyle style;

    public Point(MapPos pos, PointStyle style) {
        super(new PointGeometry(pos));
        this.style = style;
    }

    public PointStyle getStyle() {
        return style;
    }
}
