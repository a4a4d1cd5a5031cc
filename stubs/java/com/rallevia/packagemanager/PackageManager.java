package com.rallevia.packagemanager;

import com.rallevia.core.NativeHeap;

/**
 * Stand-in for the map SDK's offline package manager proxy: a handle to an engine object. It
 * holds no packages (nothing can be downloaded here).
 */
public class PackageManager {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public PackageManager(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public PackageManager() {
        this(NativeHeap.create("PackageManager"), true);
    }

    public static long getCPtr(PackageManager obj) {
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
}
