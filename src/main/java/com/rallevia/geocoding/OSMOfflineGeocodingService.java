/*
 * Wraps a native geocoding service that reads from a database file given by path and answers
 * forward geocoding requests. Each call passes the native address in swigCPtr to
 * OSMOfflineGeocodingServiceModuleJNI. The inherited swigCMemOwn flag decides whether delete()
 * frees the native object; ownership can be moved with swigReleaseOwnership or swigTakeOwnership.
 * swigCreatePolymorphicInstance turns a native address back into a Java wrapper. Overridable
 * settings and queries check the runtime class so Java subclasses can replace them.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public class OSMOfflineGeocodingService extends GeocodingService {
  /**
   * Native address for this wrapper's calls; 0 after delete().
   */
  private transient long swigCPtr;

  /**
   * Wraps an existing native object; cMemoryOwn true makes this wrapper responsible for freeing
   * it.
   */
  public OSMOfflineGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null argument yields 0 instead of throwing.
   */
  public static long getCPtr(OSMOfflineGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees the native object during garbage collection if it is still owned and delete() has not
   * run.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two deletes on the same object cannot free the native object twice; ownership
   * is cleared before the native delete, and the pointer is zeroed in both branches.
   */
  @SuppressWarnings("deprecation")
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        OSMOfflineGeocodingServiceModuleJNI.delete_OSMOfflineGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Clears ownership first, so delete() detaches without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call delete() leaves the native object alone.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_change_ownership(this, swigCPtr, false);
  }

  /**
   * After this call delete() or finalize() frees the native object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Gives null for address 0 or on any failure, and the attached Java instance when the native
   * object already has one.
   */
  public static OSMOfflineGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
      if (cPtr == 0) {
          return null;
      }
      Object target = null;
      
      Object directorObject = OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_swigGetDirectorObject(cPtr, null);
      if (directorObject != null) {
      return (OSMOfflineGeocodingService)directorObject;
      }
      String clsName = OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_swigGetClassName(cPtr, null);
      try {
          // For example, a native name "OSMOfflineGeocodingService" loads
          // com.rallevia.geocoding.OSMOfflineGeocodingService through its (long, boolean)
          // constructor.
          Class<?> cls = Class.forName("com.rallevia.geocoding." + clsName);
          java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor(long.class, boolean.class);
          target = (OSMOfflineGeocodingService)constructor.newInstance(cPtr, cMemoryOwn);
      }
      catch (Exception ex) {
          // The exception is logged and target stays null.
          Log.error("Carto Mobile SDK: Could not instantiate class: " + clsName + " error: " + ex.getMessage());
      }
      return (OSMOfflineGeocodingService)target;
    }

  /**
   * If native creation throws IOException, the connect call below is never reached and no wrapper
   * is returned.
   */
  public OSMOfflineGeocodingService(String databasePath) throws IOException {
    this(OSMOfflineGeocodingServiceModuleJNI.new_OSMOfflineGeocodingService(databasePath), true);
    // Needs swigCPtr, which this(...) has just set.
    OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public boolean isAutocomplete() {
      // An exact instance makes the normal native call; a subclass instance uses the Explicit
      // variant, so super calls in an override do not loop back into the override.
      return (getClass() == OSMOfflineGeocodingService.class) ? OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_isAutocomplete(swigCPtr, this) : OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_isAutocompleteSwigExplicitOSMOfflineGeocodingService(swigCPtr, this);
    }

  public void setAutocomplete(boolean useAutocomplete) {
      if (getClass() == OSMOfflineGeocodingService.class) OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setAutocomplete(swigCPtr, this, useAutocomplete); else OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setAutocompleteSwigExplicitOSMOfflineGeocodingService(swigCPtr, this, useAutocomplete);
    }

  public String getLanguage() {
      return (getClass() == OSMOfflineGeocodingService.class) ? OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_getLanguage(swigCPtr, this) : OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_getLanguageSwigExplicitOSMOfflineGeocodingService(swigCPtr, this);
    }

  public void setLanguage(String language) {
      if (getClass() == OSMOfflineGeocodingService.class) OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setLanguage(swigCPtr, this, language); else OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setLanguageSwigExplicitOSMOfflineGeocodingService(swigCPtr, this, language);
    }

  public int getMaxResults() {
      return (getClass() == OSMOfflineGeocodingService.class) ? OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_getMaxResults(swigCPtr, this) : OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_getMaxResultsSwigExplicitOSMOfflineGeocodingService(swigCPtr, this);
    }

  public void setMaxResults(int maxResults) {
      // The same class check picks the entry point; the value is passed to the native side
      // unchanged.
      if (getClass() == OSMOfflineGeocodingService.class) OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setMaxResults(swigCPtr, this, maxResults); else OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_setMaxResultsSwigExplicitOSMOfflineGeocodingService(swigCPtr, this, maxResults);
    }

  public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
      // The returned vector wrapper owns the native result; the request travels both as an address
      // and as an object.
      return new GeocodingResultVector((getClass() == OSMOfflineGeocodingService.class) ? OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_calculateAddresses(swigCPtr, this, GeocodingRequest.getCPtr(request), request) : OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_calculateAddressesSwigExplicitOSMOfflineGeocodingService(swigCPtr, this, GeocodingRequest.getCPtr(request), request), true);
    }

  /**
   * Asks the native side for the address rather than returning swigCPtr.
   */
  public long swigGetRawPtr() {
    return OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_swigGetClassName(swigCPtr, this);
  }

  /**
   * Returns null when no Java object is attached.
   */
  public Object swigGetDirectorObject() {
    return OSMOfflineGeocodingServiceModuleJNI.OSMOfflineGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
