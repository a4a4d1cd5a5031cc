/*
 * Wraps a native route matching edge behind a JNI handle. The Java object holds only the native
 * address and an ownership flag. It forwards attribute lookups and text conversion to the native
 * side. It frees the native object once through delete, called either explicitly or from
 * finalization. Equality and hashing follow the address the native side reports, not Java
 * identity.
 */
package com.rallevia.routing;

import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;

/**
 * Route matching edge information.
 */
public class RouteMatchingEdge {
  /**
   * Native address of the wrapped edge. It is zero after delete, and getCPtr also returns zero for
   * a null wrapper.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper must free the native edge. It is cleared before the free, so a second
   * delete does nothing.
   */
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingEdge(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingEdge obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized so that the finalizer and an explicit call cannot both free the object. The
   * address is zeroed even when this wrapper does not own it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingEdgeModuleJNI.delete_RouteMatchingEdge(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override public boolean equals(Object obj) {
    return (obj instanceof RouteMatchingEdge) && (((RouteMatchingEdge)obj).swigGetRawPtr() == swigGetRawPtr());
  }
  
  @Override public int hashCode() {
    // The cast keeps the low 32 bits of the native address, so wrappers that compare equal also
    // hash the same.
    return (int)swigGetRawPtr();
  }
  
  public RouteMatchingEdge() {
    this(RouteMatchingEdgeModuleJNI.new_RouteMatchingEdge__SWIG_0(), true);
  }
  
  public RouteMatchingEdge(StringVariantMap parameters) {
    this(RouteMatchingEdgeModuleJNI.new_RouteMatchingEdge__SWIG_1(StringVariantMap.getCPtr(parameters), parameters), true);
  }

  public boolean containsAttribute(String name) {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdge_containsAttribute(swigCPtr, this, name);
  }

  public Variant getAttribute(String name) {
    // The returned Variant is built with its ownership flag set, so it frees its native value on
    // its own delete.
    return new Variant(RouteMatchingEdgeModuleJNI.RouteMatchingEdge_getAttribute(swigCPtr, this, name), true);
  }
  
  public String toString() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdge_toString(swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return RouteMatchingEdgeModuleJNI.RouteMatchingEdge_swigGetRawPtr(swigCPtr, this);
  }
}
