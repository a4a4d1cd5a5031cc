/*
 * Wraps a native forward geocoding service so Java code can set its options and turn a
 * GeocodingRequest into a GeocodingResultVector through JNI calls. The wrapper keeps its own copy
 * of the native pointer that its base class also holds. The shared swigCMemOwn flag decides
 * whether delete frees the native object or only forgets it. Overridable methods check the runtime
 * class to pick between the normal native entry and an explicit one, so Java subclasses can extend
 * the behaviour.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class PeliasOnlineGeocodingService extends GeocodingService {
  /**
   * Native object address, also stored by the base class; delete resets it to 0.
   */
  private transient long swigCPtr;

  public PeliasOnlineGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(PeliasOnlineGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so the base delete that follows only zeroes its
   * own pointer copy rather than freeing the same object again. Repeated calls find the pointer at
   * 0 and free nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PeliasOnlineGeocodingServiceModuleJNI.delete_PeliasOnlineGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Dropping ownership first makes delete zero the pointers while leaving the native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * A 0 pointer gives null, and an existing director object is returned as-is, which keeps a Java
   * subclass and its overrides. Otherwise the native class name selects a class in this package:
   * for example, PeliasOnlineGeocodingService loads this class, which is then built through its
   * (long, boolean) constructor. Any failure, including a bad cast, is logged and gives null.
   */
  public static PeliasOnlineGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
    if (cPtr == 0) {
      return null;
    }
    Object director = PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_swigGetDirectorObject(cPtr, null);
    if (director != null) {
      return (PeliasOnlineGeocodingService)director;
    }
    String clsName = PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> clsObj = Class.forName("com.rallevia.geocoding." + clsName);
      java.lang.reflect.Constructor<?> ctor = clsObj.getDeclaredConstructor(new Class[] { long.class, boolean.class });
      return (PeliasOnlineGeocodingService)ctor.newInstance(new Object[] { cPtr, cMemoryOwn });
    } catch (Exception ex) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      return null;
    }
  }

  /**
   * The delegating constructor runs first so that swigCPtr is set. Then director_connect links the
   * native object back to this instance so native calls can reach Java overrides.
   */
  public PeliasOnlineGeocodingService(String hostname) {
    this(PeliasOnlineGeocodingServiceModuleJNI.new_PeliasOnlineGeocodingService(hostname), true);
    PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  public void setCustomServiceURL(String customServiceURL) {
    PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setCustomServiceURL(swigCPtr, this, customServiceURL);
  }

  public boolean isAutocomplete() {
    // For the exact class, the normal entry is called. For a Java subclass, the explicit variant
    // runs this class's native code directly, so a subclass calling super does not dispatch back
    // into its own override. The methods below follow the same split.
    if (getClass() == PeliasOnlineGeocodingService.class) return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_isAutocomplete(swigCPtr, this); else return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_isAutocompleteSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this);
  }

  public void setAutocomplete(boolean enabled) {
    if (getClass() == PeliasOnlineGeocodingService.class) PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setAutocomplete(swigCPtr, this, enabled); else PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setAutocompleteSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this, enabled);
  }

  public String getLanguage() {
    if (getClass() == PeliasOnlineGeocodingService.class) return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_getLanguage(swigCPtr, this); else return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_getLanguageSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == PeliasOnlineGeocodingService.class) PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setLanguage(swigCPtr, this, language); else PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setLanguageSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this, language);
  }

  public int getMaxResults() {
    if (getClass() == PeliasOnlineGeocodingService.class) return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_getMaxResults(swigCPtr, this); else return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_getMaxResultsSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this);
  }

  public void setMaxResults(int count) {
    if (getClass() == PeliasOnlineGeocodingService.class) PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setMaxResults(swigCPtr, this, count); else PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_setMaxResultsSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this, count);
  }

  public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
    // The result pointer is wrapped with ownership true, so the returned vector frees it; a null
    // request is passed as pointer 0.
    return new GeocodingResultVector((getClass() == PeliasOnlineGeocodingService.class) ? PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_calculateAddresses(swigCPtr, this, GeocodingRequest.getCPtr(request), request) : PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_calculateAddressesSwigExplicitPeliasOnlineGeocodingService(swigCPtr, this, GeocodingRequest.getCPtr(request), request), true);
  }

  @Override
  public long swigGetRawPtr() {
    return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  @Override
  public String swigGetClassName() {
    return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_swigGetClassName(swigCPtr, this);
  }

  @Override
  public Object swigGetDirectorObject() {
    return PeliasOnlineGeocodingServiceModuleJNI.PeliasOnlineGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }
}
