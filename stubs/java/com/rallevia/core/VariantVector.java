package com.rallevia.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's vector of Variant; the SWIG pointer names the engine's copy. */
public class VariantVector {
    private transient long swigCPtr;
    private final List<Variant> items;

    public VariantVector() {
        items = new ArrayList<>();
    }

    public VariantVector(long cPtr, boolean cMemoryOwn) {
        this(((VariantVector) NativeHeap.take(cPtr, cMemoryOwn)).items);
    }

    private VariantVector(List<Variant> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * SWIG's getCPtr returns the wrapped vector; each call here stores a fresh copy, unshared with
     * later edits.
     */
    public static long getCPtr(VariantVector obj) {
        if (obj == null) return 0;
        obj.swigCPtr = NativeHeap.replace(obj.swigCPtr, new VariantVector(obj.items));
        return obj.swigCPtr;
    }

    protected void finalize() {
        NativeHeap.free(swigCPtr);
    }

    public Variant get(int index) {
        return items.get(index);
    }

    public void add(Variant value) {
        items.add(value);
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
