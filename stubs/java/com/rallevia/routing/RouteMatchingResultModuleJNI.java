package com.rallevia.routing;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.NativeHeap;
import com.rallevia.projections.Projection;

/** Stand-in for the map SDK's native module of RouteMatchingResult: plain Java over NativeHeap. */
class RouteMatchingResultModuleJNI {
    static long new_RouteMatchingResult(long projectionPtr, Projection projection, long pointsPtr, RouteMatchingPointVector points, long edgesPtr, RouteMatchingEdgeVector edges) {
        return NativeHeap.create("RouteMatchingResult", "projection", NativeHeap.get(projectionPtr), "matchingPoints", NativeHeap.obj(pointsPtr).copy(), "matchingEdges", NativeHeap.obj(edgesPtr).copy());
    }
    static void delete_RouteMatchingResult(long cPtr) { NativeHeap.free(cPtr); }
    static long RouteMatchingResult_getProjection(long cPtr, RouteMatchingResult self) { return NativeHeap.ref(cPtr, "projection"); }
    static long RouteMatchingResult_getMatchingPoints(long cPtr, RouteMatchingResult self) { return NativeHeap.put(((NativeHeap.Obj) NativeHeap.field(cPtr, "matchingPoints")).copy()); }
    static long RouteMatchingResult_getMatchingEdges(long cPtr, RouteMatchingResult self) { return NativeHeap.put(((NativeHeap.Obj) NativeHeap.field(cPtr, "matchingEdges")).copy()); }
    /** The positions of the matching points, in order. */
    static long RouteMatchingResult_getPoints(long cPtr, RouteMatchingResult self) {
        MapPosVector poses = new MapPosVector();
        for (Object point : ((NativeHeap.Obj) NativeHeap.field(cPtr, "matchingPoints")).items) poses.add((MapPos) ((NativeHeap.Obj) point).fields.get("pos"));
        return NativeHeap.put(poses);
    }
    static String RouteMatchingResult_toString(long cPtr, RouteMatchingResult self) { return NativeHeap.describe(cPtr); }
    static long RouteMatchingResult_swigGetRawPtr(long cPtr, RouteMatchingResult self) { return NativeHeap.rawPtr(cPtr); }
}
