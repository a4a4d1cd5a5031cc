/*
 * Wraps a native forward-geocoding service object and forwards its methods through JNI using the
 * stored native address. Instances come from the String constructor, which creates and owns a new
 * native object and connects it back to this Java object. They can also come from the (long,
 * boolean) constructor or swigCreatePolymorphicInstance, which wrap an address that already
 * exists. Every method after the constructors reads swigCPtr, so none should run after delete()
 * has zeroed it. The ownership flag swigCMemOwn, declared in the base class, decides whether
 * delete() frees the native object or only forgets it.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public  class TomTomOnlineGeocodingService extends GeocodingService {
  /**
   * Native address of the wrapped object, set to 0 by delete(); transient keeps it out of Java
   * serialization.
   */
  private transient long swigCPtr;

  /**
   * Wraps an address without creating anything; the base class receives the same address and flag
   * first, then this class keeps its own copy.
   */
  public TomTomOnlineGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TomTomOnlineGeocodingService obj) {
    // A null wrapper maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release an owned native object when delete() was never called.
   */
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A second call finds the address already 0 and skips straight to the base class.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is cleared before the native delete, so this wrapper can never free the same
        // object twice.
        swigCMemOwn = false;
        TomTomOnlineGeocodingServiceModuleJNI.delete_TomTomOnlineGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base class clears its own state on every call, whether or not this class owned the
    // object.
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // With ownership cleared first, delete() drops the address without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Updates both the Java flag and the native side; afterwards delete() only forgets the
    // address.
    TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // From now on delete() or finalization frees the native object.
    TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Reuses the Java director object when the native object already has one. Otherwise it rebuilds
   * a proxy from the native class name, which must name a class in com.rallevia.geocoding that has a
   * (long, boolean) constructor. Any failure is logged and gives null rather than an exception.
   */
  public static TomTomOnlineGeocodingService swigCreatePolymorphicInstance(long originalPtr, boolean memoryOwn) {
    if (originalPtr == 0)
      return null;
    Object originalDirectorObject = TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_swigGetDirectorObject(originalPtr, null);
    if (originalDirectorObject != null)
      return (TomTomOnlineGeocodingService)originalDirectorObject;
    // Trace: if the native side reports "TomTomOnlineGeocodingService", forName loads this very
    // class and its (long, boolean) constructor wraps originalPtr with the caller's memoryOwn.
    String derivedClassName = TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_swigGetClassName(originalPtr, null);
    TomTomOnlineGeocodingService instance;
    try {
      Class<?> subClass = Class.forName("com.rallevia.geocoding." + derivedClassName);
      Class<?>[] constructorTypes = new Class<?>[] { long.class, boolean.class };
      java.lang.reflect.Constructor<?> constructor = subClass.getDeclaredConstructor(constructorTypes);
      Object[] methodArgs = new Object[] { originalPtr, memoryOwn };
      instance = (TomTomOnlineGeocodingService) constructor.newInstance(methodArgs);
    } catch (Exception e) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + derivedClassName + " error: " + e.getMessage());
      instance = null;
    }
    return instance;
  }

  public TomTomOnlineGeocodingService(String serviceURL) {
    // The new native object is owned by this wrapper (true).
    this(TomTomOnlineGeocodingServiceModuleJNI.new_TomTomOnlineGeocodingService(serviceURL), true);
    // Must come after this(...), which sets swigCPtr; it links the native object to this Java
    // instance so that native calls can reach methods a subclass overrides.
    TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    // The URL accessors always call the native method directly, with no subclass check.
    return TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  public void setCustomServiceURL(String url) {
    TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setCustomServiceURL(swigCPtr, this, url);
  }

  public boolean isAutocomplete() {
    // For this exact class the ordinary native call is made; a subclass goes through the
    // SwigExplicit entry instead, so an override that calls super reaches this class's
    // implementation rather than being dispatched back to itself. The setters and getters below
    // use the same split.
    return (getClass() == TomTomOnlineGeocodingService.class) ? TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_isAutocomplete(swigCPtr, this) : TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_isAutocompleteSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this);
  }

  public void setAutocomplete(boolean autocomplete) {
    if (getClass() == TomTomOnlineGeocodingService.class) TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setAutocomplete(swigCPtr, this, autocomplete); else TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setAutocompleteSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this, autocomplete);
  }

  public String getLanguage() {
    return (getClass() == TomTomOnlineGeocodingService.class) ? TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_getLanguage(swigCPtr, this) : TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_getLanguageSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == TomTomOnlineGeocodingService.class) TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setLanguage(swigCPtr, this, language); else TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setLanguageSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this, language);
  }

  public int getMaxResults() {
    return (getClass() == TomTomOnlineGeocodingService.class) ? TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_getMaxResults(swigCPtr, this) : TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_getMaxResultsSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this);
  }

  public void setMaxResults(int maxResults) {
    if (getClass() == TomTomOnlineGeocodingService.class) TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setMaxResults(swigCPtr, this, maxResults); else TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_setMaxResultsSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this, maxResults);
  }

  public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
    // The result vector is created as owner (true), so deleting it frees the native result list.
    return new GeocodingResultVector((getClass() == TomTomOnlineGeocodingService.class) ? TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_calculateAddresses(swigCPtr, this, GeocodingRequest.getCPtr(request), request) : TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_calculateAddressesSwigExplicitTomTomOnlineGeocodingService(swigCPtr, this, GeocodingRequest.getCPtr(request), request), true);
  }

  public long swigGetRawPtr() {
    return TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    // Performs for this wrapper's own address the same lookup that swigCreatePolymorphicInstance
    // does on a raw pointer.
    return TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TomTomOnlineGeocodingServiceModuleJNI.TomTomOnlineGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
