/*
 * Wraps a native reverse geocoding service: it turns a ReverseGeocodingRequest into a
 * GeocodingResultVector and holds language and service URL settings. The native address in
 * swigCPtr is passed to MapBoxOnlineReverseGeocodingServiceModuleJNI on every call. The inherited
 * swigCMemOwn flag controls whether delete() or finalize() frees the native object. Overridable
 * methods check the runtime class and use a separate native entry point for Java subclasses.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class MapBoxOnlineReverseGeocodingService extends ReverseGeocodingService {
  /**
   * Native address used for this wrapper's own calls; delete() sets it to 0.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native object; with cMemoryOwn true this wrapper frees it in delete().
   */
  public MapBoxOnlineReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper gives address 0.
   */
  public static long getCPtr(MapBoxOnlineReverseGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Releases the native object at garbage collection if delete() has not run yet.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so finalize() and an explicit delete() on the same object cannot both free the
   * native object; the pointer is zeroed whether or not it was owned.
   */
  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapBoxOnlineReverseGeocodingServiceModuleJNI.delete_MapBoxOnlineReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Drops ownership before delete(), so the native object is detached but not freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * The Java flag and the native side's ownership record are changed together.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Returns null for address 0, the attached Java object if one exists, or otherwise a new wrapper
   * of the class the native side names.
   */
  public static MapBoxOnlineReverseGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
          return null;
      }
      Object target = null;
      
      Object directorObject = MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_swigGetDirectorObject(cPtr, null);
      if (directorObject != null) {
      return (MapBoxOnlineReverseGeocodingService)directorObject;
      }
      String clsName = MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_swigGetClassName(cPtr, null);
      try {
          // The class is looked up in com.rallevia.geocoding and must have a (long, boolean)
          // constructor.
          Class<?> cls = Class.forName("com.rallevia.geocoding." + clsName);
          java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor(long.class, boolean.class);
          target = (MapBoxOnlineReverseGeocodingService)constructor.newInstance(cPtr, cMemoryOwn);
      }
      catch (Exception ex) {
          // Failures are logged and target stays null, so callers receive null rather than an
          // exception.
          Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      }
      return (MapBoxOnlineReverseGeocodingService)target;
    }

  /**
   * Creates a native service that this wrapper owns, then connects this object to it once swigCPtr
   * is set.
   */
  public MapBoxOnlineReverseGeocodingService(String apiKey) {
    this(MapBoxOnlineReverseGeocodingServiceModuleJNI.new_MapBoxOnlineReverseGeocodingService(apiKey), true);
    MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    return MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  public void setCustomServiceURL(String customServiceURL) {
    MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_setCustomServiceURL(swigCPtr, this, customServiceURL);
  }

  public String getLanguage() {
      // A Java subclass uses the Explicit variant, so its override can call super without being
      // routed back into itself.
      return (getClass() == MapBoxOnlineReverseGeocodingService.class) ? MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_getLanguage(swigCPtr, this) : MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_getLanguageSwigExplicitMapBoxOnlineReverseGeocodingService(swigCPtr, this);
    }

  public void setLanguage(String language) {
      if (getClass() == MapBoxOnlineReverseGeocodingService.class) MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_setLanguage(swigCPtr, this, language); else MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_setLanguageSwigExplicitMapBoxOnlineReverseGeocodingService(swigCPtr, this, language);
    }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
      // The returned vector wrapper owns its native result and frees it when deleted.
      return new GeocodingResultVector((getClass() == MapBoxOnlineReverseGeocodingService.class) ? MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request) : MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_calculateAddressesSwigExplicitMapBoxOnlineReverseGeocodingService(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request), true);
    }

  /**
   * Asks the native side for the address instead of returning swigCPtr.
   */
  public long swigGetRawPtr() {
    return MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return MapBoxOnlineReverseGeocodingServiceModuleJNI.MapBoxOnlineReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
