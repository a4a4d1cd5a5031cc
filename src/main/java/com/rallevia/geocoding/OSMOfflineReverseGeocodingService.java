/*
 * Wraps a native reverse geocoder built from a file path and exposes its language setting and
 * address lookup to Java. Each method passes the stored native address to a JNI entry point.
 * Subclasses get a separate SwigExplicit entry point. The native object is freed by delete, called
 * directly or from finalize, but only while this wrapper owns it; ownership can be handed over in
 * either direction.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;
import java.lang.reflect.Constructor;

public class OSMOfflineReverseGeocodingService extends ReverseGeocodingService {
  /**
   * Native address of the wrapped object, set alongside the base class copy. It is zero after
   * delete, and transient so serialization skips it.
   */
  private transient long swigCPtr;

  public OSMOfflineReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(OSMOfflineReverseGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when owned, then zeroes the address. A second call, or finalize after
   * an explicit delete, therefore frees nothing here before the base class clears its own state.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OSMOfflineReverseGeocodingServiceModuleJNI.delete_OSMOfflineReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Clearing ownership first makes delete drop the address without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Returns the Java object already tied to the native one, if any. Otherwise it loads the class
   * the native side names, prefixed with com.rallevia.geocoding., and invokes its (long, boolean)
   * constructor. Any failure, including a class that cannot be cast here, is logged and gives
   * null.
   */
  @SuppressWarnings("unused") public static OSMOfflineReverseGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
  	if (cPtr == 0) return null;
  	
  	Object directorObject = OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_swigGetDirectorObject(cPtr, null);
  	if (directorObject != null) return (OSMOfflineReverseGeocodingService)directorObject;
  	
    String className = OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> polyClass = Class.forName("com.rallevia.geocoding." + className);
      Class[] params = { Long.TYPE, Boolean.TYPE };
      Object[] args = { new Long(cPtr), new Boolean(cMemoryOwn) };
      Constructor<?> constr = polyClass.getDeclaredConstructor(params);
      return (OSMOfflineReverseGeocodingService)constr.newInstance(args);
    } catch (Exception e) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
      return null;
    }
  }

  public OSMOfflineReverseGeocodingService(String path) throws IOException {
    // The native object starts out owned. director_connect then links it to this Java instance,
    // and it must follow this(...) because it needs swigCPtr.
    this(OSMOfflineReverseGeocodingServiceModuleJNI.new_OSMOfflineReverseGeocodingService(path), true);
    OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getLanguage() {
    // An exact instance takes the plain native call. A subclass takes the SwigExplicit entry,
    // which runs the native implementation itself rather than calling back into a Java override.
    if (getClass() == OSMOfflineReverseGeocodingService.class) return OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_getLanguage(swigCPtr, this); else return OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_getLanguageSwigExplicitOSMOfflineReverseGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == OSMOfflineReverseGeocodingService.class) OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_setLanguage(swigCPtr, this, language); else OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_setLanguageSwigExplicitOSMOfflineReverseGeocodingService(swigCPtr, this, language);
  }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
    // The returned vector is wrapped as owned, so its Java wrapper frees it. The request object is
    // passed with its address so it stays reachable during the native call.
    return new GeocodingResultVector(((getClass() == OSMOfflineReverseGeocodingService.class) ? OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request) : OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_calculateAddressesSwigExplicitOSMOfflineReverseGeocodingService(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request)), true);
  }

  public long swigGetRawPtr() {
    return OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return OSMOfflineReverseGeocodingServiceModuleJNI.OSMOfflineReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
