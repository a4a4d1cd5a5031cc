package com.rallevia.routing;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.NativeHeap;
import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the map SDK's native routing engine (not here), shared by the routing *ModuleJNI
 * classes. It has NO road data: a route runs straight from each request point to the next, its
 * distance measured on a sphere (positions are longitude, latitude: EPSG4326); route matching
 * takes those straight legs as the edges ("length" attribute in metres) and matches each point to
 * the edge leaving it (the last point to the edge reaching it). With fewer than two points there
 * are no edges and the points stay unmatched.
 */
final class RoutingEngine {
    private static final double EARTH_RADIUS = 6371009;

    private RoutingEngine() {
    }

    /** A request keeps its projection, a copy of its points and its custom and per-point parameters. */
    static NativeHeap.Obj request(String cls, long projectionPtr, long pointsPtr) {
        return NativeHeap.newObj(cls, "projection", NativeHeap.get(projectionPtr), "points", new MapPosVector(pointsPtr, false),
                "customParameters", new StringVariantMap(), "pointParameters", new TreeMap<Integer, StringVariantMap>());
    }

    static StringVariantMap customParameters(long request) {
        return (StringVariantMap) NativeHeap.field(request, "customParameters");
    }

    /** The parameters of one of the request's points (kept once written); an index outside its points is refused. */
    @SuppressWarnings("unchecked")
    static StringVariantMap pointParameters(long request, int index, boolean write) {
        if (index < 0 || index >= ((MapPosVector) NativeHeap.field(request, "points")).size()) {
            throw new IndexOutOfBoundsException("Point index out of range: " + index);
        }
        Map<Integer, StringVariantMap> all = (Map<Integer, StringVariantMap>) NativeHeap.field(request, "pointParameters");
        if (!all.containsKey(index)) {
            if (!write) return new StringVariantMap();
            all.put(index, new StringVariantMap());
        }
        return all.get(index);
    }

    static long route(long service, long request) {
        NativeHeap.obj(service);
        MapPosVector points = (MapPosVector) NativeHeap.field(request, "points");
        double distance = 0;
        for (int i = 1; i < points.size(); i++) distance += distance(points.get(i - 1), points.get(i));
        // The result holds no turn instructions, unlike the SDK's routing result, which lists
        // them.
        return NativeHeap.create("RoutingResult", "projection", NativeHeap.field(request, "projection"), "points", points, "totalDistance", distance);
    }

    /**
     * The request's accuracy and its parameters are never read here, though the SDK's matcher
     * takes accuracy into account.
     */
    static long match(long service, long request) {
        NativeHeap.obj(service);
        MapPosVector points = (MapPosVector) NativeHeap.field(request, "points");
        int n = (int) points.size();
        NativeHeap.Obj matchingPoints = NativeHeap.newObj("RouteMatchingPointVector", "capacity", 0L);
        NativeHeap.Obj edges = NativeHeap.newObj("RouteMatchingEdgeVector", "capacity", 0L);
        for (int i = 0; i + 1 < n; i++) {
            StringVariantMap attributes = new StringVariantMap();
            attributes.set("length", new Variant(distance(points.get(i), points.get(i + 1))));
            edges.items.add(NativeHeap.newObj("RouteMatchingEdge", "attributes", attributes));
        }
        for (int i = 0; i < n; i++) {
            RouteMatchingPointType type = n < 2 ? RouteMatchingPointType.ROUTE_MATCHING_POINT_UNMATCHED : RouteMatchingPointType.ROUTE_MATCHING_POINT_MATCHED;
            matchingPoints.items.add(NativeHeap.newObj("RouteMatchingPoint", "pos", points.get(i), "type", type, "edgeIndex", n < 2 ? -1 : Math.min(i, n - 2)));
        }
        return NativeHeap.create("RouteMatchingResult", "projection", NativeHeap.field(request, "projection"), "matchingPoints", matchingPoints, "matchingEdges", edges);
    }

    /** Great-circle distance in metres between two longitude/latitude positions. */
    static double distance(MapPos a, MapPos b) {
        double lat1 = Math.toRadians(a.getY()), lat2 = Math.toRadians(b.getY());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getX() - a.getX());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    // Vectors of points or edges: engine objects whose items are copied in and out, as native
    // vectors hold values.

    static long newVector(String cls, long capacity) {
        return NativeHeap.create(cls, "capacity", capacity);
    }

    static long size(long vector) {
        return NativeHeap.obj(vector).items.size();
    }

    static long capacity(long vector) {
        return Math.max((Long) NativeHeap.field(vector, "capacity"), size(vector));
    }

    static void reserve(long vector, long n) {
        NativeHeap.set(vector, "capacity", Math.max(capacity(vector), n));
    }

    static void add(long vector, long item) {
        NativeHeap.obj(vector).items.add(NativeHeap.obj(item).copy());
    }

    static long get(long vector, int index) {
        return NativeHeap.put(((NativeHeap.Obj) NativeHeap.obj(vector).items.get(index)).copy());
    }

    static void set(long vector, int index, long item) {
        NativeHeap.obj(vector).items.set(index, NativeHeap.obj(item).copy());
    }
}
