/*
 * Exposes a native reverse geocoding service to Java, turning a ReverseGeocodingRequest into a
 * GeocodingResultVector through JNI calls, with language and custom URL settings. The native
 * pointer is mirrored in the base class, and delete reads a shared ownership flag. Director
 * routing lets Java subclasses override getLanguage, setLanguage and calculateAddresses.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class PeliasOnlineReverseGeocodingService extends ReverseGeocodingService {
  /**
   * Copy of the pointer the base class also holds; after delete it is 0, so later JNI calls
   * receive a 0 handle.
   */
  private transient long swigCPtr;

  public PeliasOnlineReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PeliasOnlineReverseGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper frees the native object, and it gives up ownership first, so the
   * super.delete call that follows just clears the base pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PeliasOnlineReverseGeocodingServiceModuleJNI.delete_PeliasOnlineReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Releases ownership before delete, so only the Java handles are cleared and the native object
   * stays.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java flag and the native ownership record change together, through change_ownership.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Resolution runs in order: null for 0, then the Java object already attached as director, then
   * reflection on the native class name within this package. Exceptions from lookup, construction
   * or the cast are logged and turned into null, so callers must handle null.
   */
  public static PeliasOnlineReverseGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    Object director = PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (PeliasOnlineReverseGeocodingService)director;
    }
    String clsName = PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> clsObj = Class.forName("com.rallevia.geocoding." + clsName);
      java.lang.reflect.Constructor<?> ctor = clsObj.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      return (PeliasOnlineReverseGeocodingService)ctor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception ex) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      return null;
    }
  }

  /**
   * Creates and owns the native object, then connects the director so native virtual calls can
   * reach overrides in Java subclasses; swigCPtr must be set before that call.
   */
  public PeliasOnlineReverseGeocodingService(String hostname) {
    this(PeliasOnlineReverseGeocodingServiceModuleJNI.new_PeliasOnlineReverseGeocodingService(hostname), true);
    PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  public void setCustomServiceURL(String customServiceURL) {
    PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_setCustomServiceURL(swigCPtr, this, customServiceURL);
  }

  public String getLanguage() {
    // A subclass uses the explicit entry, so calling super from an override reaches the native
    // implementation instead of recursing.
    if (getClass() == PeliasOnlineReverseGeocodingService.class) return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_getLanguage(swigCPtr, this); else return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_getLanguageSwigExplicitPeliasOnlineReverseGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == PeliasOnlineReverseGeocodingService.class) PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_setLanguage(swigCPtr, this, language); else PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_setLanguageSwigExplicitPeliasOnlineReverseGeocodingService(swigCPtr, this, language);
  }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
    // Whichever entry is used, the returned native vector is owned by the new Java wrapper.
    return new GeocodingResultVector((getClass() == PeliasOnlineReverseGeocodingService.class) ? PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request) : PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_calculateAddressesSwigExplicitPeliasOnlineReverseGeocodingService(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request), true);
  }

  @Override
  public long swigGetRawPtr() {
    return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  @Override
  public String swigGetClassName() {
    return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  @Override
  public Object swigGetDirectorObject() {
    return PeliasOnlineReverseGeocodingServiceModuleJNI.PeliasOnlineReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }
}
