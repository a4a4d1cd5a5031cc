/*
 * SWIG's getCPtr returns the wrapped vector; here each call stores a fresh copy that later edits
 * never share.
 */
package com.rallevia.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's vector of MapPos; the SWIG pointer names the engine's copy. */
public class MapPosVector {
    private transient long swigCPtr;
    private final List<MapPos> items;

    public MapPosVector() {
        items = new ArrayList<>();
    }

    public MapPosVector(long cPtr, boolean cMemoryOwn) {
        this(((MapPosVector) NativeHeap.take(cPtr, cMemoryOwn)).items);
    }

    private MapPosVector(List<MapPos> items) {
        this.items = new ArrayList<>(items);
    }

    public static long getCPtr(MapPosVector obj) {
        if (obj == null) return 0;
        obj.swigCPtr = NativeHeap.replace(obj.swigCPtr, new MapPosVector(obj.items));
        return obj.swigCPtr;
    }

    protected void finalize() {
        NativeHeap.free(swigCPtr);
    }

    public long size() {
        return items.size();
    }

    public MapPos get(int index) {
        return items.get(index);
    }

    public void add(MapPos pos) {
        items.add(pos);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
