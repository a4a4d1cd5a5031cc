package com.rallevia.geometry;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;

/** Stand-in for the map SDK's point geometry. */
public class PointGeometry extends Geometry {

    public PointGeometry(MapPos pos) {
        super(single(pos));
    }

    private static MapPosVector single(MapPos pos) {
        MapPosVector vector = new MapPosVector();
        vector.add(pos);
        return vector;
    }
}
