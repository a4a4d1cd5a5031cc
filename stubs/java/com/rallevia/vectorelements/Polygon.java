package com.rallevia.vectorelements;

import com.rallevia.core.MapPosVector;
import com.rallevia.geometry.PolygonGeometry;
import com.rallevia.styles.PolygonStyle;

/** Stand-in for the map SDK's polygon element: a filled outline. */
public class Polygon extends VectorElement {
    private final PolygonStyle style;

    public Polygon(MapPosVector poses, PolygonStyle style) {
        super(new PolygonGeometry(poses));
        this.style = style;
    }

    /** A copy of the outline's positions. */
    public MapPosVector getPoses() {
        return ((PolygonGeometry) getGeometry()).getPoses();
    }

    public PolygonStyle getStyle() {
        return style;
    }
}
