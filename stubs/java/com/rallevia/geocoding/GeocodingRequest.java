package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;
import com.rallevia.projections.Projection;

/** Stand-in for the map SDK's forward geocoding request proxy: a query text in a projection. */
public class GeocodingRequest {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public GeocodingRequest(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public GeocodingRequest(Projection projection, String query) {
        this(NativeHeap.create("GeocodingRequest", "projection", NativeHeap.get(Projection.getCPtr(projection)), "query", query), true);
    }

    public static long getCPtr(GeocodingRequest obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    protected void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                NativeHeap.free(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public String toString() {
        return NativeHeap.describe(swigCPtr);
    }
}
