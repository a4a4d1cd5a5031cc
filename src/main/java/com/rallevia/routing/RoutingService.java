/*
 * Connects a native routing service with Java in both directions. Java code calls the native
 * service, and a Java subclass created through the protected constructor is linked to its native
 * object so native calls can reach its overrides. matchRoute and calculateRoute pass the request's
 * native address and wrap a non-zero result as an owning object, returning null otherwise.
 * swigCreatePolymorphicInstance turns a native address back into a Java object. It prefers the
 * Java object already linked to that address and otherwise builds one by the native class name.
 */
package com.rallevia.routing;

import com.rallevia.utils.Log;

import java.io.IOException;

/**
 * Base class for routing services.
 */
public class RoutingService {
  /**
   * Native address of the service, zero after delete.
   */
  private transient long swigCPtr;

  protected transient boolean swigCMemOwn;

  public RoutingService(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  public static long getCPtr(RoutingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        RoutingServiceModuleJNI.delete_RoutingService(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  /**
   * Drops ownership first, so delete only zeroes the address and leaves the native object in
   * place.
   */
  protected void swigDirectorDisconnect() {
    this.swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and the native ownership state together, so delete will no longer free
   * the native service.
   */
  public void swigReleaseOwnership() {
    this.swigCMemOwn = false;
    RoutingServiceModuleJNI.RoutingService_change_ownership(this, this.swigCPtr, false);
  }

  /**
   * Sets both sides back to owned, so delete frees the native service again.
   */
  public void swigTakeOwnership() {
    this.swigCMemOwn = true;
    RoutingServiceModuleJNI.RoutingService_change_ownership(this, this.swigCPtr, true);
  }

  public static RoutingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    // When the native object belongs to a Java subclass, that instance is returned as it is, with
    // its own ownership flag, and cMemoryOwn is ignored.
    RoutingService instance = (RoutingService)RoutingServiceModuleJNI.RoutingService_swigGetDirectorObject(cPtr, null);
    if (instance != null) {
      return instance;
    }
    // Otherwise the native class name selects a class in this package by reflection, and that
    // class must declare a (long, boolean) constructor.
    String className = RoutingServiceModuleJNI.RoutingService_swigGetClassName(cPtr, null);
    try {
      instance = (RoutingService)Class.forName("com.rallevia.routing." + className).getDeclaredConstructor(new Class[] { long.class, boolean.class }).newInstance(new Object[] { Long.valueOf(cPtr), Boolean.valueOf(cMemoryOwn) });
    } catch (Exception ex) {
      // Any reflection failure is logged and turned into a null result instead of an exception.
      Log.error("Carto Mobile SDK: Could not instantiate class: " + className + " error: " + ex.getMessage());
      instance = null;
    } 
    return instance;
  }

  public String getProfile() {
    return RoutingServiceModuleJNI.RoutingService_getProfile(this.swigCPtr, this);
  }

  public void setProfile(String profile) {
    RoutingServiceModuleJNI.RoutingService_setProfile(this.swigCPtr, this, profile);
  }

  public RouteMatchingResult matchRoute(RouteMatchingRequest request) throws IOException {
    // A zero address from the native call means no result and gives null. A non-zero one becomes
    // an owning RouteMatchingResult.
    long cPtr = RoutingServiceModuleJNI.RoutingService_matchRoute(this.swigCPtr, this, RouteMatchingRequest.getCPtr(request), request);
    return (cPtr == 0) ? null : new RouteMatchingResult(cPtr, true);
  }

  public RoutingResult calculateRoute(RoutingRequest request) throws IOException {
    long cPtr = RoutingServiceModuleJNI.RoutingService_calculateRoute(this.swigCPtr, this, RoutingRequest.getCPtr(request), request);
    // As in matchRoute, zero gives null and any other address becomes an owning RoutingResult.
    return (cPtr == 0) ? null : new RoutingResult(cPtr, true);
  }

  protected RoutingService() {
    this(RoutingServiceModuleJNI.new_RoutingService(), true);
    // The native object must exist before this call links it to this Java instance, after which
    // native calls on it can reach methods overridden in the subclass.
    RoutingServiceModuleJNI.RoutingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public long swigGetRawPtr() {
    return RoutingServiceModuleJNI.RoutingService_swigGetRawPtr(this.swigCPtr, this);
  }

  public String swigGetClassName() {
    return RoutingServiceModuleJNI.RoutingService_swigGetClassName(this.swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return RoutingServiceModuleJNI.RoutingService_swigGetDirectorObject(this.swigCPtr, this);
  }
}
