/*
 * Presents a native list of route matching edges to Java. Size, capacity, reservation, clearing
 * and element access are forwarded through JNI using the list's native address. The wrapper frees
 * the native list at most once through delete, which finalization also calls. Edges passed to add
 * or set travel as their own native addresses, and get wraps each returned address in a new owning
 * edge object.
 */
package com.rallevia.routing;

/**
 * A list of route matching edges.
 */
public class RouteMatchingEdgeVector {
  /**
   * Native address of the list. It is zero after delete, and getCPtr returns zero for a null
   * wrapper.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingEdgeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingEdgeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free and the address is zeroed after it, so later
   * calls, including the finalizer's, do nothing more.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingEdgeModuleJNI.delete_RouteMatchingEdgeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public RouteMatchingEdgeVector() {
    this(RouteMatchingEdgeModuleJNI.new_RouteMatchingEdgeVector__SWIG_0(), true);
  }

  /**
   * The capacity value goes straight to the native constructor, and its meaning is decided there.
   */
  public RouteMatchingEdgeVector(long capacity) {
    this(RouteMatchingEdgeModuleJNI.new_RouteMatchingEdgeVector__SWIG_1(capacity), true);
  }

  /**
   * size and capacity come back as long, while get and set take an int index.
   */
  public long size() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_clear(swigCPtr, this);
  }

  public void add(RouteMatchingEdge value) {
    // A null edge is passed as native address zero through getCPtr.
    RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_add(swigCPtr, this, RouteMatchingEdge.getCPtr(value), value);
  }

  public RouteMatchingEdge get(int index) {
    // Each call builds a new wrapper that owns the returned native edge and frees it on its own
    // delete.
    return new RouteMatchingEdge(RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_get(swigCPtr, this, index), true);
  }

  public void set(int index, RouteMatchingEdge value) {
    RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_set(swigCPtr, this, index, RouteMatchingEdge.getCPtr(value), value);
  }

  public long swigGetRawPtr() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdgeVector_swigGetRawPtr(swigCPtr, this);
  }
}
