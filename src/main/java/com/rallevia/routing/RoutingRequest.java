/*
 * Holds the input for route calculation in a native object. A projection and the positions to
 * route through are fixed at construction. Named Variant parameters can be set per point or for
 * the whole request, alongside a list of geometry tag filters. The Java object keeps only the
 * native address and an ownership flag, and every accessor forwards through JNI.
 * RoutingService.calculateRoute receives one of these by its native address.
 */
package com.rallevia.routing;

import com.rallevia.core.MapPosVector;
import com.rallevia.core.Variant;
import com.rallevia.core.VariantVector;
import com.rallevia.projections.Projection;

/**
 * Input parameters for route calculation.
 */
public class RoutingRequest {
  /**
   * Native address of the request. It is zero after delete, and getCPtr returns zero for a null
   * wrapper.
   */
  private transient long swigCPtr;

  /**
   * True when this wrapper must free the native request. It is cleared before the free so the free
   * cannot repeat.
   */
  protected transient boolean swigCMemOwn;

  public RoutingRequest(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(RoutingRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalization and an explicit call cannot both free the native object.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        RoutingRequestModuleJNI.delete_RoutingRequest(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when the native side reports the same raw address for both, so separate
   * wrappers around one native request compare equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof RoutingRequest) && (((RoutingRequest)obj).swigGetRawPtr() == swigGetRawPtr());
  }

  public int hashCode() {
    // Keeps the low 32 bits of that raw address, matching equals.
    return (int)swigGetRawPtr();
  }

  public RoutingRequest(Projection projection, MapPosVector points) {
    // The projection and points are passed as native addresses alongside the Java objects, and a
    // null argument passes zero.
    this(RoutingRequestModuleJNI.new_RoutingRequest(Projection.getCPtr(projection), projection, MapPosVector.getCPtr(points), points), true);
  }

  public Projection getProjection() {
    long cPtr = RoutingRequestModuleJNI.RoutingRequest_getProjection(this.swigCPtr, this);
    // A zero address yields null. Otherwise the projection comes back as an owning wrapper of its
    // runtime type.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  public MapPosVector getPoints() {
    return new MapPosVector(RoutingRequestModuleJNI.RoutingRequest_getPoints(this.swigCPtr, this), true);
  }

  public Variant getPointParameter(int pointIndex, String name) {
    // Returns the value under name for the point at pointIndex, wrapped in a new owning Variant.
    return new Variant(RoutingRequestModuleJNI.RoutingRequest_getPointParameter(this.swigCPtr, this, pointIndex, name), true);
  }

  public void setPointParameter(int pointIndex, String name, Variant value) {
    // pointIndex goes to the native side without any Java-side check, and a null value passes
    // address zero.
    RoutingRequestModuleJNI.RoutingRequest_setPointParameter(this.swigCPtr, this, pointIndex, name, Variant.getCPtr(value), value);
  }

  public Variant getCustomParameter(String name) {
    return new Variant(RoutingRequestModuleJNI.RoutingRequest_getCustomParameter(this.swigCPtr, this, name), true);
  }

  public void setCustomParameter(String name, Variant value) {
    RoutingRequestModuleJNI.RoutingRequest_setCustomParameter(this.swigCPtr, this, name, Variant.getCPtr(value), value);
  }

  public VariantVector getGeometryTagFilters() {
    // Each call builds a new owning VariantVector around the filters returned by the native side.
    return new VariantVector(RoutingRequestModuleJNI.RoutingRequest_getGeometryTagFilters(this.swigCPtr, this), true);
  }

  public void setGeometryTagFilters(VariantVector tagFilters) {
    // The filters are passed as the vector's native address, and a null vector passes zero.
    RoutingRequestModuleJNI.RoutingRequest_setGeometryTagFilters(this.swigCPtr, this, VariantVector.getCPtr(tagFilters), tagFilters);
  }

  public String toString() {
    return RoutingRequestModuleJNI.RoutingRequest_toString(this.swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return RoutingRequestModuleJNI.RoutingRequest_swigGetRawPtr(this.swigCPtr, this);
  }
}
