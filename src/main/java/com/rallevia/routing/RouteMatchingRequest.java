/*
 * Holds the input for route matching in a native object. A projection, a sequence of positions and
 * an accuracy value are fixed at construction. Named parameters can then be set for a single point
 * or for the whole request. Each accessor forwards to the native object by its address, and the
 * Java side keeps only that address and an ownership flag. Parameters are Variant values keyed by
 * name, and point parameters are also keyed by an int point index.
 */
package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.Variant;
import com.rallevia.projections.Projection;

/**
 * Input parameters for route matching.
 */
public class RouteMatchingRequest {
  /**
   * Native address of the request. It is zero after delete, and getCPtr returns zero for null.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  public RouteMatchingRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(RouteMatchingRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the native request only when owned, and only once, because the flag is cleared and the
   * address zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RouteMatchingRequestModuleJNI.delete_RouteMatchingRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override public boolean equals(Object obj) {
    return (obj instanceof RouteMatchingRequest) && (((RouteMatchingRequest)obj).swigGetRawPtr() == swigGetRawPtr());
  }
  
  @Override public int hashCode() {
    // Hashes the low 32 bits of the native address that equals compares.
    return (int)swigGetRawPtr();
  }
  
  public RouteMatchingRequest(Projection projection, MapPosVector points, float accuracy) {
    // The projection and points are passed both as native addresses and as Java objects. A null
    // argument passes address zero.
    this(RouteMatchingRequestModuleJNI.new_RouteMatchingRequest(Projection.getCPtr(projection), projection, MapPosVector.getCPtr(points), points, accuracy), true);
  }
  
  public Projection getProjection() {
    long cPtr = RouteMatchingRequestModuleJNI.RouteMatchingRequest_getProjection(swigCPtr, this);
    // A zero address yields null. Otherwise swigCreatePolymorphicInstance builds an owning wrapper
    // of the projection's runtime type.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }
  
  public MapPosVector getPoints() {
    // A new owning MapPosVector wrapper is built on each call.
    return new MapPosVector(RouteMatchingRequestModuleJNI.RouteMatchingRequest_getPoints(swigCPtr, this), true);
  }
  
  public float getAccuracy() {
    return RouteMatchingRequestModuleJNI.RouteMatchingRequest_getAccuracy(swigCPtr, this);
  }

  public Variant getPointParameter(int pointIndex, String name) {
    // Reads the value stored under name for the point at pointIndex and wraps it in a new owning
    // Variant.
    return new Variant(RouteMatchingRequestModuleJNI.RouteMatchingRequest_getPointParameter(swigCPtr, this, pointIndex, name), true);
  }
  
  public void setPointParameter(int pointIndex, String name, Variant value) {
    // pointIndex is passed to the native side without any check in Java. A null value passes
    // address zero.
    RouteMatchingRequestModuleJNI.RouteMatchingRequest_setPointParameter(swigCPtr, this, pointIndex, name, Variant.getCPtr(value), value);
  }

  public Variant getCustomParameter(String name) {
    // Returns the request-wide value for name as a new owning Variant.
    return new Variant(RouteMatchingRequestModuleJNI.RouteMatchingRequest_getCustomParameter(swigCPtr, this, name), true);
  }
  
  public void setCustomParameter(String name, Variant value) {
    RouteMatchingRequestModuleJNI.RouteMatchingRequest_setCustomParameter(swigCPtr, this, name, Variant.getCPtr(value), value);
  }
  
  public String toString() {
    return RouteMatchingRequestModuleJNI.RouteMatchingRequest_toString(swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return RouteMatchingRequestModuleJNI.RouteMatchingRequest_swigGetRawPtr(swigCPtr, this);
  }
}
