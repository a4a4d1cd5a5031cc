package com.rallevia.projections;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's Projection proxy: a handle to the engine's projection object. */
public class Projection {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public Projection(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public static long getCPtr(Projection obj) {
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

    /** The proxy of the engine object's own class: EPSG4326 is the only projection here. */
    public static Projection swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
        if (cPtr == 0) return null;
        if ("EPSG4326".equals(NativeHeap.className(cPtr))) return new EPSG4326(cPtr, cMemoryOwn);
        return new Projection(cPtr, cMemoryOwn);
    }
}
