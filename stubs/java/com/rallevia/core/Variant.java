package com.rallevia.core;

/** Stand-in for the map SDK's Variant: an empty value, a string, a boolean or a number. */
public class Variant {
    private transient long swigCPtr;
    private final Object value;

    public Variant() {
        value = null;
    }

    public Variant(String value) {
        this.value = value;
    }

    public Variant(boolean value) {
        this.value = value;
    }

    public Variant(double value) {
        this.value = value;
    }

    public Variant(long cPtr, boolean cMemoryOwn) {
        this(((Variant) NativeHeap.take(cPtr, cMemoryOwn)).value);
    }

    private Variant(Object value) {
        this.value = value;
    }

    public static long getCPtr(Variant obj) {
        if (obj == null) return 0;
        obj.swigCPtr = NativeHeap.replace(obj.swigCPtr, new Variant(obj.value));
        return obj.swigCPtr;
    }

    protected void finalize() {
        NativeHeap.free(swigCPtr);
    }

    /** The string held, or "" for any other kind of value. */
    public String getString() {
        return value instanceof String ? (String) value : "";
    }

    /** The boolean held, or false for any other kind of value. */
    public boolean getBool() {
        return Boolean.TRUE.equals(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
