/*
 * Wraps a native matched point: a position, a point type and an edge index. The Java side keeps
 * only a JNI address and an ownership flag. Each getter reads its value from the native object on
 * every call, and nothing is cached in Java. The native object is freed at most once by delete.
 * Equality and hashing follow the native address rather than Java identity.
 */
package com.rallevia.routing;

import com.rallevia.core.MapPos;

/**
 * Route matching point information.
 */
public class RouteMatchingPoint {
  /**
   * Native address of the point. It is zero after delete or when getCPtr is given null.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingPoint(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingPoint obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is dropped before the native free, so a repeated delete only sees a zero address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingPointModuleJNI.delete_RouteMatchingPoint(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override public boolean equals(Object obj) {
    return (obj instanceof RouteMatchingPoint) && (((RouteMatchingPoint)obj).swigGetRawPtr() == swigGetRawPtr());
  }
  
  @Override public int hashCode() {
    // Keeps the low 32 bits of the native address, consistent with equals.
    return (int)swigGetRawPtr();
  }
  
  public RouteMatchingPoint() {
    this(RouteMatchingPointModuleJNI.new_RouteMatchingPoint__SWIG_0(), true);
  }
  
  /**
   * The type crosses JNI as its integer swigValue, and getType maps it back with swigToEnum. A
   * null type throws NullPointerException before any native call.
   */
  public RouteMatchingPoint(MapPos matchedPos, RouteMatchingPointType type, int matchedEdgeIndex) {
    this(RouteMatchingPointModuleJNI.new_RouteMatchingPoint__SWIG_1(MapPos.getCPtr(matchedPos), matchedPos, type.swigValue(), matchedEdgeIndex), true);
  }
  
  public MapPos getPos() {
    // A new owning MapPos wrapper is built on every call.
    return new MapPos(RouteMatchingPointModuleJNI.RouteMatchingPoint_getPos(swigCPtr, this), true);
  }
  
  public RouteMatchingPointType getType() {
    return RouteMatchingPointType.swigToEnum(RouteMatchingPointModuleJNI.RouteMatchingPoint_getType(swigCPtr, this));
  }
  
  public int getEdgeIndex() {
    return RouteMatchingPointModuleJNI.RouteMatchingPoint_getEdgeIndex(swigCPtr, this);
  }
  
  public String toString() {
    return RouteMatchingPointModuleJNI.RouteMatchingPoint_toString(swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return RouteMatchingPointModuleJNI.RouteMatchingPoint_swigGetRawPtr(swigCPtr, this);
  }
}
