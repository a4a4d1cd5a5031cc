package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.NativeHeap;
import com.rallevia.core.Variant;
import com.rallevia.core.VariantVector;
import com.rallevia.projections.Projection;

/** Stand-in for the map SDK's native module of RoutingRequest: plain Java over RoutingEngine and NativeHeap. */
class RoutingRequestModuleJNI {
    static long new_RoutingRequest(long projectionPtr, Projection projection, long pointsPtr, MapPosVector points) {
        NativeHeap.Obj request = RoutingEngine.request("RoutingRequest", projectionPtr, pointsPtr);
        request.fields.put("geometryTagFilters", new VariantVector());
        return NativeHeap.put(request);
    }
    static void delete_RoutingRequest(long cPtr) { NativeHeap.free(cPtr); }
    static long RoutingRequest_getProjection(long cPtr, RoutingRequest self) { return NativeHeap.ref(cPtr, "projection"); }
    static long RoutingRequest_getPoints(long cPtr, RoutingRequest self) { return NativeHeap.ref(cPtr, "points"); }
    static long RoutingRequest_getPointParameter(long cPtr, RoutingRequest self, int pointIndex, String name) { return NativeHeap.variant(RoutingEngine.pointParameters(cPtr, pointIndex, false), name); }
    static void RoutingRequest_setPointParameter(long cPtr, RoutingRequest self, int pointIndex, String name, long valuePtr, Variant value) { RoutingEngine.pointParameters(cPtr, pointIndex, true).set(name, (Variant) NativeHeap.get(valuePtr)); }
    static long RoutingRequest_getCustomParameter(long cPtr, RoutingRequest self, String name) { return NativeHeap.variant(RoutingEngine.customParameters(cPtr), name); }
    static void RoutingRequest_setCustomParameter(long cPtr, RoutingRequest self, String name, long valuePtr, Variant value) { RoutingEngine.customParameters(cPtr).set(name, (Variant) NativeHeap.get(valuePtr)); }
    static long RoutingRequest_getGeometryTagFilters(long cPtr, RoutingRequest self) { return NativeHeap.ref(cPtr, "geometryTagFilters"); }
    /** A zero pointer (no filters) leaves an empty list. */
    static void RoutingRequest_setGeometryTagFilters(long cPtr, RoutingRequest self, long filtersPtr, VariantVector filters) { NativeHeap.set(cPtr, "geometryTagFilters", filtersPtr == 0 ? new VariantVector() : new VariantVector(filtersPtr, false)); }
    static String RoutingRequest_toString(long cPtr, RoutingRequest self) { return NativeHeap.describe(cPtr); }
    static long RoutingRequest_swigGetRawPtr(long cPtr, RoutingRequest self) { return NativeHeap.rawPtr(cPtr); }
}
