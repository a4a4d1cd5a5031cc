/*
 * Wraps a native geocoding service object so Java code can configure it and run forward geocoding
 * queries. Each Java instance stores the native address in swigCPtr and forwards every call to
 * MapBoxOnlineGeocodingServiceModuleJNI with that address. The inherited swigCMemOwn flag decides
 * whether delete() frees the native object; the ownership methods and swigDirectorDisconnect
 * change that flag. A native object can be mapped back to a Java instance through
 * swigCreatePolymorphicInstance, which reuses an attached Java object or builds one by class name.
 * Most accessors also check the runtime class, so Java subclasses can override them.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class MapBoxOnlineGeocodingService extends GeocodingService {
  /**
   * Native address used for this wrapper's calls; delete() sets it to 0, and later calls would
   * pass 0 to the native side.
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native object; cMemoryOwn true means delete() or finalize() will free it.
   */
  public MapBoxOnlineGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so callers can pass null through to native calls.
   */
  public static long getCPtr(MapBoxOnlineGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object when the wrapper is garbage collected, if delete() has not already
   * run.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so delete() and finalize() on the same object cannot both see a nonzero pointer
   * and free it twice; the flag is cleared before the native delete, and the pointer is zeroed
   * even when this wrapper did not own it.
   */
  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        MapBoxOnlineGeocodingServiceModuleJNI.delete_MapBoxOnlineGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The parent releases its own state after this class's native object is handled.
    super.delete();
  }

  /**
   * Clears ownership first, so delete() only zeroes the pointer and leaves the native object
   * alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates the Java flag and the native side together; afterwards delete() will not free the
   * native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_change_ownership(this, swigCPtr, false);
  }

  /**
   * After this, delete() or finalize() will free the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Maps a native address to a Java wrapper; returns null for address 0 or when no class can be
   * built.
   */
  public static MapBoxOnlineGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
          return null;
      }
      Object target = null;
      
      // If a Java object is already attached to the native object, the same instance is returned
      // instead of a new wrapper.
      Object directorObject = MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_swigGetDirectorObject(cPtr, null);
      if (directorObject != null) {
      return (MapBoxOnlineGeocodingService)directorObject;
      }
      String clsName = MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_swigGetClassName(cPtr, null);
      try {
          // The native side supplies a simple class name; for example "OSMOfflineGeocodingService"
          // resolves to com.rallevia.geocoding.OSMOfflineGeocodingService, which must have a
          // (long, boolean) constructor.
          Class<?> cls = Class.forName("com.rallevia.geocoding." + clsName);
          java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor(long.class, boolean.class);
          target = (MapBoxOnlineGeocodingService)constructor.newInstance(cPtr, cMemoryOwn);
      }
      catch (Exception ex) {
          // Any lookup, constructor or cast failure is logged here, and target stays null, so the
          // method returns null instead of throwing.
          Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      }
      return (MapBoxOnlineGeocodingService)target;
    }

  /**
   * Creates and owns a new native service for the given key, then attaches this Java object to it.
   */
  public MapBoxOnlineGeocodingService(String apiKey) {
    this(MapBoxOnlineGeocodingServiceModuleJNI.new_MapBoxOnlineGeocodingService(apiKey), true);
    // Runs after this(...) has set swigCPtr, because the connect call needs the native address.
    MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    // Forwarded without a runtime class check, so every instance, subclass or not, uses the same
    // native call.
    return MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  public void setCustomServiceURL(String customServiceURL) {
    MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setCustomServiceURL(swigCPtr, this, customServiceURL);
  }

  public boolean isAutocomplete() {
      // An exact instance uses the normal native call; a Java subclass takes the Explicit variant,
      // so a subclass override that calls super reaches this class's native code instead of
      // looping back through its own override.
      return (getClass() == MapBoxOnlineGeocodingService.class) ? MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_isAutocomplete(swigCPtr, this) : MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_isAutocompleteSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this);
    }

  public void setAutocomplete(boolean useAutocomplete) {
      if (getClass() == MapBoxOnlineGeocodingService.class) MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setAutocomplete(swigCPtr, this, useAutocomplete); else MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setAutocompleteSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this, useAutocomplete);
    }

  public String getLanguage() {
      return (getClass() == MapBoxOnlineGeocodingService.class) ? MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_getLanguage(swigCPtr, this) : MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_getLanguageSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this);
    }

  public void setLanguage(String language) {
      if (getClass() == MapBoxOnlineGeocodingService.class) MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setLanguage(swigCPtr, this, language); else MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setLanguageSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this, language);
    }

  public int getMaxResults() {
      return (getClass() == MapBoxOnlineGeocodingService.class) ? MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_getMaxResults(swigCPtr, this) : MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_getMaxResultsSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this);
    }

  public void setMaxResults(int maxResults) {
      if (getClass() == MapBoxOnlineGeocodingService.class) MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setMaxResults(swigCPtr, this, maxResults); else MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_setMaxResultsSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this, maxResults);
    }

  public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
      // Returns a new wrapper that owns the native result vector, so it is freed with that
      // wrapper; the request is passed both as an address and as an object.
      return new GeocodingResultVector((getClass() == MapBoxOnlineGeocodingService.class) ? MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_calculateAddresses(swigCPtr, this, GeocodingRequest.getCPtr(request), request) : MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_calculateAddressesSwigExplicitMapBoxOnlineGeocodingService(swigCPtr, this, GeocodingRequest.getCPtr(request), request), true);
    }

  public long swigGetRawPtr() {
    return MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_swigGetClassName(swigCPtr, this);
  }

  /**
   * Returns null when no Java object is attached, which is the case swigCreatePolymorphicInstance
   * tests for.
   */
  public Object swigGetDirectorObject() {
    return MapBoxOnlineGeocodingServiceModuleJNI.MapBoxOnlineGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
