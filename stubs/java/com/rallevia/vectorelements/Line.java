package com.rallevia.vectorelements;

import com.rallevia.core.MapPosVector;
import com.rallevia.geometry.LineGeometry;
import com.rallevia.styles.LineStyle;

/** Stand-in for the map SDK's line element: a polyline. */
public class Line extends VectorElement {
    private final LineStyle style;

    public Line(MapPosVector poses, LineStyle style) {
        this(new LineGeometry(poses), style);
    }

    public Line(LineGeometry geometry, LineStyle style) {
        super(geometry);
        this.style = style;
    }

    /** A copy of the line's positions. */
    public MapPosVector getPoses() {
        return ((LineGeometry) getGeometry()).getPoses();
    }

    public LineStyle getStyle() {
        return style;
    }
}
