package com.rallevia.geometry;

import com.rallevia.core.MapPosVector;

/** Stand-in for the map SDK's line geometry: a polyline through its positions. */
public class LineGeometry extends Geometry {

    public LineGeometry(MapPosVector poses) {
        super(poses);
    }

    public MapPosVector getPoses() {
        return toVector();
    }
}
