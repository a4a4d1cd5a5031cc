/*
 * Base wrapper for a native reverse geocoding service: it owns or borrows a native object through
 * swigCPtr and swigCMemOwn and forwards language and calculateAddresses calls over JNI. Java
 * subclasses extend it through the protected constructor, which attaches a director so native code
 * can call back into their overrides. The subclass shown shares swigCMemOwn and calls this delete
 * last, after clearing ownership itself.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class ReverseGeocodingService {
  private transient long swigCPtr;
  /**
   * Whether this wrapper frees the native object; it is protected so subclasses can clear it
   * before chaining to delete.
   */
  protected transient boolean swigCMemOwn;

  public ReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ReverseGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After the first call the pointer is 0 and further calls do nothing; a non-owning wrapper never
   * frees the native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        ReverseGeocodingServiceModuleJNI.delete_ReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Maps a native pointer back to a Java object: the attached director if there is one, otherwise
   * a wrapper built by reflection from the native class name. A 0 pointer returns null, and any
   * failure is logged and returns null.
   */
  public static ReverseGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    Object director = ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (ReverseGeocodingService)director;
    }
    String clsName = ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> clsObj = Class.forName("com.rallevia.geocoding." + clsName);
      java.lang.reflect.Constructor<?> ctor = clsObj.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      return (ReverseGeocodingService)ctor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception ex) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      return null;
    }
  }

  /**
   * Goes straight to the native entry with no runtime-class check, as do setLanguage and
   * calculateAddresses.
   */
  public String getLanguage() {
    return ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_getLanguage(swigCPtr, this);
  }

  public void setLanguage(String language) {
    ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_setLanguage(swigCPtr, this, language);
  }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
    // The returned native vector is owned by the new wrapper; a null request is sent as 0.
    return new GeocodingResultVector(ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request), true);
  }

  /**
   * For Java subclasses: creates an owned native object, then calls director_connect, which needs
   * swigCPtr already set, to link it to this instance.
   */
  protected ReverseGeocodingService() {
    this(ReverseGeocodingServiceModuleJNI.new_ReverseGeocodingService(), true);
    ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public long swigGetRawPtr() {
    return ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return ReverseGeocodingServiceModuleJNI.ReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }
}
