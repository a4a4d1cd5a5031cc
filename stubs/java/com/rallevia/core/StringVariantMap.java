package com.rallevia.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the map SDK's map of String to Variant, in insertion order. */
public class StringVariantMap {
    private transient long swigCPtr;
    private final Map<String, Variant> map;

    public StringVariantMap() {
        map = new LinkedHashMap<>();
    }

    public StringVariantMap(long cPtr, boolean cMemoryOwn) {
        this(((StringVariantMap) NativeHeap.take(cPtr, cMemoryOwn)).map);
    }

    private StringVariantMap(Map<String, Variant> map) {
        this.map = new LinkedHashMap<>(map);
    }

    /**
     * SWIG's getCPtr returns the map it wraps; here each call stores a fresh copy, so edits made
     * through the handle never reach this object.
     */
    public static long getCPtr(StringVariantMap obj) {
        if (obj == null) return 0;
        obj.swigCPtr = NativeHeap.replace(obj.swigCPtr, new StringVariantMap(obj.map));
        return obj.swigCPtr;
    }

    protected void finalize() {
        NativeHeap.free(swigCPtr);
    }

    public long size() {
        return map.size();
    }

    public String get_key(int index) {
        return new ArrayList<>(map.keySet()).get(index);
    }

    public boolean has_key(String key) {
        return map.containsKey(key);
    }

    public Variant get(String key) {
        Variant value = map.get(key);
        if (value == null) throw new IndexOutOfBoundsException("key not found: " + key);
        return value;
    }

    public void set(String key, Variant value) {
        map.put(key, value);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
