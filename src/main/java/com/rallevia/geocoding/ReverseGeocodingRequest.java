/*
 * Holds a reverse geocoding query in native memory: a position with its projection, a search
 * radius and string-keyed custom parameters, all reached through JNI calls on swigCPtr. Getters
 * that return objects wrap the native result in a wrapper that owns it. Equality is defined by the
 * native address rather than by Java identity.
 */
package com.rallevia.geocoding;

import com.rallevia.core.MapPos;
import com.rallevia.core.Variant;
import com.rallevia.projections.Projection;

public class ReverseGeocodingRequest {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  public ReverseGeocodingRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ReverseGeocodingRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native request only when owned, clearing the flag first so later calls, including
   * from finalize, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ReverseGeocodingRequestModuleJNI.delete_ReverseGeocodingRequest(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ReverseGeocodingRequest(Projection proj, MapPos pos) {
    // Both arguments are passed as native pointers; a null one becomes 0.
    this(ReverseGeocodingRequestModuleJNI.new_ReverseGeocodingRequest(Projection.getCPtr(proj), proj, MapPos.getCPtr(pos), pos), true);
  }

  public MapPos getLocation() {
    return new MapPos(ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_getLocation(swigCPtr, this), true);
  }

  public float getSearchRadius() {
    return ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_getSearchRadius(swigCPtr, this);
  }

  public void setSearchRadius(float searchRadius) {
    ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_setSearchRadius(swigCPtr, this, searchRadius);
  }

  public Projection getProjection() {
    long cPtr = ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_getProjection(swigCPtr, this);
    // A 0 pointer gives null; otherwise the projection's concrete wrapper class is resolved and
    // given ownership.
    return (cPtr == 0) ? null : Projection.swigCreatePolymorphicInstance(cPtr, true);
  }

  public Variant getCustomParameter(String key) {
    return new Variant(ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_getCustomParameter(swigCPtr, this, key), true);
  }

  public void setCustomParameter(String key, Variant value) {
    ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_setCustomParameter(swigCPtr, this, key, Variant.getCPtr(value), value);
  }

  public String toString() {
    return ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_toString(swigCPtr, this);
  }

  public long swigGetRawPtr() {
    return ReverseGeocodingRequestModuleJNI.ReverseGeocodingRequest_swigGetRawPtr(swigCPtr, this);
  }

/**
 * Two distinct wrappers of the same native request compare equal, since only raw pointers are
 * compared.
 */
public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ReverseGeocodingRequest)
      equal = (((ReverseGeocodingRequest)obj).swigGetRawPtr() == this.swigGetRawPtr());
    return equal;
}

/**
 * Truncates the raw pointer to int; equal pointers give equal hashes, which keeps this consistent
 * with equals.
 */
public int hashCode() {
    return (int)this.swigGetRawPtr();
}
}
