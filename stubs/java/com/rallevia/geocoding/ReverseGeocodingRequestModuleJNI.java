/*
 * Stores each request as a NativeHeap record; the location and projection getters return handles
 * to the stored objects, and custom parameters live in one StringVariantMap per request.
 */
package com.rallevia.geocoding;

import com.rallevia.core.MapPos;
import com.rallevia.core.NativeHeap;
import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;
import com.rallevia.projections.Projection;

/** Stand-in for the map SDK's native module of ReverseGeocodingRequest: plain Java over NativeHeap. */
class ReverseGeocodingRequestModuleJNI {
    /** A request keeps its projection, location, search radius (100 m unless set) and custom parameters. */
    static long new_ReverseGeocodingRequest(long projectionPtr, Projection projection, long posPtr, MapPos pos) {
        return NativeHeap.create("ReverseGeocodingRequest", "projection", NativeHeap.get(projectionPtr), "location", NativeHeap.get(posPtr), "searchRadius", 100f, "customParameters", new StringVariantMap());
    }
    static void delete_ReverseGeocodingRequest(long cPtr) { NativeHeap.free(cPtr); }
    static long ReverseGeocodingRequest_getLocation(long cPtr, ReverseGeocodingRequest self) { return NativeHeap.ref(cPtr, "location"); }
    static float ReverseGeocodingRequest_getSearchRadius(long cPtr, ReverseGeocodingRequest self) { return (Float) NativeHeap.field(cPtr, "searchRadius"); }
    static void ReverseGeocodingRequest_setSearchRadius(long cPtr, ReverseGeocodingRequest self, float searchRadius) { NativeHeap.set(cPtr, "searchRadius", searchRadius); }
    static long ReverseGeocodingRequest_getProjection(long cPtr, ReverseGeocodingRequest self) { return NativeHeap.ref(cPtr, "projection"); }
    static long ReverseGeocodingRequest_getCustomParameter(long cPtr, ReverseGeocodingRequest self, String key) { return NativeHeap.variant((StringVariantMap) NativeHeap.field(cPtr, "customParameters"), key); }
    static void ReverseGeocodingRequest_setCustomParameter(long cPtr, ReverseGeocodingRequest self, String key, long valuePtr, Variant value) { ((StringVariantMap) NativeHeap.field(cPtr, "customParameters")).set(key, (Variant) NativeHeap.get(valuePtr)); }
    static String ReverseGeocodingRequest_toString(long cPtr, ReverseGeocodingRequest self) { return NativeHeap.describe(cPtr); }
    static long ReverseGeocodingRequest_swigGetRawPtr(long cPtr, ReverseGeocodingRequest self) { return NativeHeap.rawPtr(cPtr); }
}
