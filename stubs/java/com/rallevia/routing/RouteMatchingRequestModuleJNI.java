package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.NativeHeap;
import com.rallevia.core.Variant;
import com.rallevia.projections.Projection;

/** Stand-in for the map SDK's native module of RouteMatchingRequest: plain Java over RoutingEngine and NativeHeap. */
class RouteMatchingRequestModuleJNI {
    static long new_RouteMatchingRequest(long projectionPtr, Projection projection, long pointsPtr, MapPosVector points, float accuracy) {
        NativeHeap.Obj request = RoutingEngine.request("RouteMatchingRequest", projectionPtr, pointsPtr);
        request.fields.put("accuracy", accuracy);
        return NativeHeap.put(request);
    }
    static void delete_RouteMatchingRequest(long cPtr) { NativeHeap.free(cPtr); }
    static long RouteMatchingRequest_getProjection(long cPtr, RouteMatchingRequest self) { return NativeHeap.ref(cPtr, "projection"); }
    static long RouteMatchingRequest_getPoints(long cPtr, RouteMatchingRequest self) { return NativeHeap.ref(cPtr, "points"); }
    static float RouteMatchingRequest_getAccuracy(long cPtr, RouteMatchingRequest self) { return (Float) NativeHeap.field(cPtr, "accuracy"); }
    static long RouteMatchingRequest_getPointParameter(long cPtr, RouteMatchingRequest self, int pointIndex, String name) { return NativeHeap.variant(RoutingEngine.pointParameters(cPtr, pointIndex, false), name); }
    static void RouteMatchingRequest_setPointParameter(long cPtr, RouteMatchingRequest self, int pointIndex, String name, long valuePtr, Variant value) { RoutingEngine.pointParameters(cPtr, pointIndex, true).set(name, (Variant) NativeHeap.get(valuePtr)); }
    static long RouteMatchingRequest_getCustomParameter(long cPtr, RouteMatchingRequest self, String name) { return NativeHeap.variant(RoutingEngine.customParameters(cPtr), name); }
    static void RouteMatchingRequest_setCustomParameter(long cPtr, RouteMatchingRequest self, String name, long valuePtr, Variant value) { RoutingEngine.customParameters(cPtr).set(name, (Variant) NativeHeap.get(valuePtr)); }
    static String RouteMatchingRequest_toString(long cPtr, RouteMatchingRequest self) { return NativeHeap.describe(cPtr); }
    static long RouteMatchingRequest_swigGetRawPtr(long cPtr, RouteMatchingRequest self) { return NativeHeap.rawPtr(cPtr); }
}
