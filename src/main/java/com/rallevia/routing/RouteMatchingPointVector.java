/*
 * Presents a native list of route matching points to Java. Size, capacity, reservation, clearing
 * and indexed access are forwarded through JNI using the list's native address. delete frees the
 * native list at most once, and finalization calls it too. Points given to add or set are passed
 * as their native addresses. get wraps each returned address in a new owning RouteMatchingPoint.
 */
package com.rallevia.routing;

/**
 * A list of route matching points.
 */
public class RouteMatchingPointVector {
  /**
   * Native address of the list. It is zero after delete, and getCPtr returns zero for a null
   * wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingPointVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingPointVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Clearing the ownership flag before the native free and zeroing the address after it make
   * repeated calls harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingPointModuleJNI.delete_RouteMatchingPointVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public RouteMatchingPointVector() {
    this(RouteMatchingPointModuleJNI.new_RouteMatchingPointVector__SWIG_0(), true);
  }

  /**
   * The capacity value goes straight to the native constructor, and its effect is decided there.
   */
  public RouteMatchingPointVector(long capacity) {
    this(RouteMatchingPointModuleJNI.new_RouteMatchingPointVector__SWIG_1(capacity), true);
  }

  /**
   * Counts are long, while get and set take an int index.
   */
  public long size() {
    return RouteMatchingPointModuleJNI.RouteMatchingPointVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RouteMatchingPointModuleJNI.RouteMatchingPointVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RouteMatchingPointModuleJNI.RouteMatchingPointVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RouteMatchingPointModuleJNI.RouteMatchingPointVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RouteMatchingPointModuleJNI.RouteMatchingPointVector_clear(swigCPtr, this);
  }

  public void add(RouteMatchingPoint value) {
    // A null point is passed as native address zero through getCPtr.
    RouteMatchingPointModuleJNI.RouteMatchingPointVector_add(swigCPtr, this, RouteMatchingPoint.getCPtr(value), value);
  }

  public RouteMatchingPoint get(int index) {
    // Every call returns a new wrapper that owns the returned native point and frees it on its own
    // delete.
    return new RouteMatchingPoint(RouteMatchingPointModuleJNI.RouteMatchingPointVector_get(swigCPtr, this, index), true);
  }

  public void set(int index, RouteMatchingPoint value) {
    // Replaces the entry at index with the value's native address. A null value passes zero.
    RouteMatchingPointModuleJNI.RouteMatchingPointVector_set(swigCPtr, this, index, RouteMatchingPoint.getCPtr(value), value);
  }

  public long swigGetRawPtr() {
    return RouteMatchingPointModuleJNI.RouteMatchingPointVector_swigGetRawPtr(swigCPtr, this);
  }
}
