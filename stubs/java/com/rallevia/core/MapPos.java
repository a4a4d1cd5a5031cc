package com.rallevia.core;

/**
 * Stand-in for the map SDK's MapPos: a position in a projection's units (EPSG4326: x longitude,
 * y latitude, degrees). The SWIG pointer names the engine's copy of it (see NativeHeap).
 */
public class MapPos {
    private transient long swigCPtr;
    private final double x;
    private final double y;

    public MapPos() {
        this(0, 0);
    }

    public MapPos(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public MapPos(long cPtr, boolean cMemoryOwn) {
        MapPos pos = (MapPos) NativeHeap.take(cPtr, cMemoryOwn);
        x = pos.x;
        y = pos.y;
    }

    public static long getCPtr(MapPos obj) {
        if (obj == null) return 0;
        obj.swigCPtr = NativeHeap.replace(obj.swigCPtr, new MapPos(obj.x, obj.y));
        return obj.swigCPtr;
    }

    protected void finalize() {
        NativeHeap.free(swigCPtr);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "MapPos [x=" + x + ", y=" + y + "]";
    }
}
