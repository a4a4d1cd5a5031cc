package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's routing result proxy: the route's points and total distance. */
public class RoutingResult {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public RoutingResult(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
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

    public MapPosVector getPoints() {
        return new MapPosVector(NativeHeap.ref(swigCPtr, "points"), true);
    }

    /** In metres. */
    public double getTotalDistance() {
        return (Double) NativeHeap.field(swigCPtr, "totalDistance");
    }

    public String toString() {
        return NativeHeap.describe(swigCPtr);
    }
}
