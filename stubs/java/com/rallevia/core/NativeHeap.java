package com.rallevia.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map SDK's native engine memory (the native engine is not here). A "native
 * pointer" held by a SWIG proxy is a handle to a Java object kept in this table: engine objects are
 * {@link Obj}s (class name, fields, a vector's items, the Java director), value types of this
 * package (MapPos, Variant, the vectors and maps) are kept as themselves. Handles are never reused,
 * so a freed or zero handle stays invalid and using it throws NullPointerException.
 */
public final class NativeHeap {
    private static final Map<Long, Object> table = new HashMap<>();
    private static long next = 0;

    private NativeHeap() {
    }

    /** An engine object: the class swigGetClassName names, its fields, its items if it is a vector. */
    public static final class Obj {
        public final String cls;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public final List<Object> items = new ArrayList<>();
        private long raw;
        private Object director;

        private Obj(String cls) {
            this.cls = cls;
        }

        /** A copy with its own fields and items, as native code copies a value. */
        public Obj copy() {
            Obj copy = new Obj(cls);
            copy.fields.putAll(fields);
            for (Object item : items) copy.items.add(item instanceof Obj ? ((Obj) item).copy() : item);
            return copy;
        }

        @Override
        public String toString() {
            return cls + fields + (items.isEmpty() ? "" : items.toString());
        }
    }

    public static synchronized long put(Object o) {
        long ptr = ++next;
        table.put(ptr, o);
        if (o instanceof Obj && ((Obj) o).raw == 0) ((Obj) o).raw = ptr;
        return ptr;
    }

    public static synchronized Object get(long ptr) {
        Object o = table.get(ptr);
        if (o == null) throw new NullPointerException("No native object at handle " + ptr);
        return o;
    }

    public static synchronized void free(long ptr) {
        table.remove(ptr);
    }

    /**
     * For a value type's getCPtr: frees the value's previous copy and keeps a new one, so the
     * engine sees the value as it is now and the table never keeps the Java value itself alive.
     */
    public static long replace(long oldPtr, Object copy) {
        free(oldPtr);
        return put(copy);
    }

    /** The value at ptr; with own the handle is freed, as the caller's Java object takes it over. */
    public static Object take(long ptr, boolean own) {
        Object o = get(ptr);
        if (own) free(ptr);
        return o;
    }

    /** A new engine object with the given fields (key, value, key, value...), not yet in the table. */
    public static Obj newObj(String cls, Object... keyValues) {
        Obj o = new Obj(cls);
        for (int i = 0; i < keyValues.length; i += 2) o.fields.put((String) keyValues[i], keyValues[i + 1]);
        return o;
    }

    public static long create(String cls, Object... keyValues) {
        return put(newObj(cls, keyValues));
    }

    public static Obj obj(long ptr) {
        return (Obj) get(ptr);
    }

    public static Object field(long ptr, String key) {
        return obj(ptr).fields.get(key);
    }

    public static void set(long ptr, String key, Object value) {
        obj(ptr).fields.put(key, value);
    }

    /** A new handle to the object in field key of the object at ptr, 0 when there is none. */
    public static long ref(long ptr, String key) {
        Object o = field(ptr, key);
        return o == null ? 0 : put(o);
    }

    /** The engine object's own address: the same for every handle to it. */
    public static long rawPtr(long ptr) {
        return obj(ptr).raw;
    }

    public static String className(long ptr) {
        return obj(ptr).cls;
    }

    public static String describe(long ptr) {
        return obj(ptr).toString();
    }

    /** A new handle to the Variant under key, or to an empty Variant when the map has none. */
    public static long variant(StringVariantMap map, String key) {
        return put(map.has_key(key) ? map.get(key) : new Variant());
    }

    /**
     * Attaches the Java object to the engine object. A weak reference leaves the Java side owning
     * it; a strong one keeps it alive from the native side.
     */
    public static synchronized void connect(long ptr, Object self, boolean weak) {
        obj(ptr).director = weak ? new WeakReference<>(self) : self;
    }

    /** When Java takes ownership the engine holds its Java object weakly, else strongly. */
    public static void changeOwnership(long ptr, Object self, boolean javaOwns) {
        connect(ptr, self, javaOwns);
    }

    public static synchronized Object director(long ptr) {
        Object d = obj(ptr).director;
        return d instanceof WeakReference ? ((WeakReference<?>) d).get() : d;
    }
}
