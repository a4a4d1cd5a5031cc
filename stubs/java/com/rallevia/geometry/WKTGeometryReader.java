package com.rallevia.geometry;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

/**
 * Stand-in for the map SDK's WKT reader, over JTS's WKTReader: POINT, LINESTRING and POLYGON
 * (its outer ring) become Point-, Line- and PolygonGeometry; other kinds and bad text are refused.
 */
public class WKTGeometryReader {

    public Geometry readGeometry(String wkt) {
        org.locationtech.jts.geom.Geometry g;
        try {
            g = new WKTReader().read(wkt);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad WKT: " + e.getMessage(), e);
        }
        if (g instanceof Point) return new PointGeometry(new MapPos(g.getCoordinate().x, g.getCoordinate().y));
        if (g instanceof LineString) return new LineGeometry(poses(g.getCoordinates(), 0));
        // A ring repeats its first position at the end; the polygon is closed implicitly.
        if (g instanceof Polygon) return new PolygonGeometry(poses(((Polygon) g).getExteriorRing().getCoordinates(), 1));
        throw new IllegalArgumentException("Unsupported WKT geometry: " + g.getGeometryType());
    }

    private static MapPosVector poses(Coordinate[] coordinates, int dropLast) {
        MapPosVector poses = new MapPosVector();
        for (int i = 0; i < coordinates.length - dropLast; i++) poses.add(new MapPos(coordinates[i].x, coordinates[i].y));
        return poses;
    }
}
