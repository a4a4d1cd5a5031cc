package com.rallevia.geometry;

import com.rallevia.core.MapPosVector;

/** Stand-in for the map SDK's polygon geometry: its outline, closed implicitly (no holes here). */
public class PolygonGeometry extends Geometry {

    public PolygonGeometry(MapPosVector poses) {
        super(poses);
    }

    public MapPosVector getPoses() {
        return toVector();
    }
}
