package com.rallevia.geometry;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's geometry base: its positions, in the data source's projection. */
public abstract class Geometry {
    protected final List<MapPos> poses = new ArrayList<>();

    protected Geometry(MapPosVector poses) {
        for (int i = 0; i < poses.size(); i++) this.poses.add(poses.get(i));
    }

    /** The centre of the bounding box of the positions. */
    public MapPos getCenterPos() {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (MapPos p : poses) {
            minX = Math.min(minX, p.getX());
            minY = Math.min(minY, p.getY());
            maxX = Math.max(maxX, p.getX());
            maxY = Math.max(maxY, p.getY());
        }
        return new MapPos((minX + maxX) / 2, (minY + maxY) / 2);
    }

    protected MapPosVector toVector() {
        MapPosVector vector = new MapPosVector();
        for (MapPos p : poses) vector.add(p);
        return vector;
    }
}
