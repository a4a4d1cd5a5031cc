/*
 * Wraps a native reverse geocoder that reads its data through a PackageManager, turning a
 * ReverseGeocodingRequest into a GeocodingResultVector. The language setting and lookup route
 * through JNI to either a plain or a SwigExplicit entry point, depending on whether this is a
 * subclass instance. The native address is kept in this class and in its base. Memory is released
 * by delete, reached explicitly or through finalize, only while the inherited ownership flag is
 * set, and swigReleaseOwnership or swigTakeOwnership flip that flag.
 */
package com.rallevia.geocoding;

import com.rallevia.packagemanager.PackageManager;
import com.rallevia.utils.Log;

import java.io.IOException;
import java.lang.reflect.Constructor;

public class PackageManagerReverseGeocodingService extends ReverseGeocodingService {
  /**
   * Native address used by every JNI call below; transient, and zero after delete.
   */
  private transient long swigCPtr;

  public PackageManagerReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, otherwise the stored address, which is 0 after delete.
   */
  public static long getCPtr(PackageManagerReverseGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owned object is freed natively. The address is zeroed either way, so later calls are
   * no-ops apart from super.delete().
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PackageManagerReverseGeocodingServiceModuleJNI.delete_PackageManagerReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Drops ownership first, so the address is cleared without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * A nonzero address whose native object has no bound Java instance is rebuilt by reflection.
   * Failures are logged and return null instead of throwing.
   */
  @SuppressWarnings("unused") public static PackageManagerReverseGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
  	if (cPtr == 0) return null;
  	
  	Object directorObject = PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_swigGetDirectorObject(cPtr, null);
  	if (directorObject != null) return (PackageManagerReverseGeocodingService)directorObject;
  	
    String className = PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> polyClass = Class.forName("com.rallevia.geocoding." + className);
      Class[] params = { Long.TYPE, Boolean.TYPE };
      Object[] args = { new Long(cPtr), new Boolean(cMemoryOwn) };
      Constructor<?> constr = polyClass.getDeclaredConstructor(params);
      return (PackageManagerReverseGeocodingService)constr.newInstance(args);
    } catch (Exception e) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
      return null;
    }
  }

  public PackageManagerReverseGeocodingService(PackageManager packageManager) {
    // Creates the native geocoder as owned, then connects it to this instance; the connect call
    // needs swigCPtr, which this(...) has already set.
    this(PackageManagerReverseGeocodingServiceModuleJNI.new_PackageManagerReverseGeocodingService(PackageManager.getCPtr(packageManager), packageManager), true);
    PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public String getLanguage() {
    // The exact-class check decides between the plain call and the SwigExplicit call used by
    // subclasses.
    if (getClass() == PackageManagerReverseGeocodingService.class) return PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_getLanguage(swigCPtr, this); else return PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_getLanguageSwigExplicitPackageManagerReverseGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == PackageManagerReverseGeocodingService.class) PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_setLanguage(swigCPtr, this, language); else PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_setLanguageSwigExplicitPackageManagerReverseGeocodingService(swigCPtr, this, language);
  }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
    // The native result vector becomes owned by its new Java wrapper. The request is passed as
    // both address and object so it is not collected during the call.
    return new GeocodingResultVector(((getClass() == PackageManagerReverseGeocodingService.class) ? PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request) : PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_calculateAddressesSwigExplicitPackageManagerReverseGeocodingService(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request)), true);
  }

  /**
   * Returns the raw address reported by native code for this object.
   */
  public long swigGetRawPtr() {
    return PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return PackageManagerReverseGeocodingServiceModuleJNI.PackageManagerReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
