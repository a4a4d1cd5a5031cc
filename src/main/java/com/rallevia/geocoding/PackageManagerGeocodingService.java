/*
 * Wraps a native forward geocoder that reads its data through a PackageManager. It exposes
 * autocomplete, language and result-limit settings plus the address search to Java. Every accessor
 * and the search pick one of two JNI entry points by checking whether the runtime class is exactly
 * this one, so Java subclasses can override them. The native address is held here and in the base
 * class. delete releases native memory only while the inherited ownership flag is set, and the
 * ownership methods move that responsibility between Java and native code.
 */
package com.rallevia.geocoding;

import com.rallevia.packagemanager.PackageManager;
import com.rallevia.utils.Log;

import java.io.IOException;
import java.lang.reflect.Constructor;

public class PackageManagerGeocodingService extends GeocodingService {
  /**
   * Native address of the wrapped geocoder; zero once delete has run.
   */
  private transient long swigCPtr;

  public PackageManagerGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so a missing argument reaches native code as a null pointer.
   */
  public static long getCPtr(PackageManagerGeocodingService obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit delete and finalize cannot both free the object. Ownership is
   * cleared before the native delete, and super.delete() always runs, even when the address was
   * already zero.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        PackageManagerGeocodingServiceModuleJNI.delete_PackageManagerGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the object; the JNI call tells the native side about the change. Afterwards
   * delete only zeroes the address.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_change_ownership(this, swigCPtr, false);
  }

  /**
   * Makes this wrapper responsible for freeing the native object again on delete or finalize.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Address 0 gives null without any JNI call. If the native object is already bound to a Java
   * instance, that same instance is returned, keeping a subclass's overrides. Otherwise reflection
   * builds a fresh wrapper with the given ownership.
   */
  @SuppressWarnings("unused") public static PackageManagerGeocodingService swigCreatePolymorphicInstance(long cPtr, boolean cMemoryOwn) {
  	if (cPtr == 0) return null;
  	
  	Object directorObject = PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_swigGetDirectorObject(cPtr, null);
  	if (directorObject != null) return (PackageManagerGeocodingService)directorObject;
  	
    String className = PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_swigGetClassName(cPtr, null);
    try {
      Class<?> polyClass = Class.forName("com.rallevia.geocoding." + className);
      Class[] params = { Long.TYPE, Boolean.TYPE };
      Object[] args = { new Long(cPtr), new Boolean(cMemoryOwn) };
      Constructor<?> constr = polyClass.getDeclaredConstructor(params);
      // A ClassCastException here is caught like any other reflection failure: it is logged and
      // returns null.
      return (PackageManagerGeocodingService)constr.newInstance(args);
    } catch (Exception e) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + className + " error: " + e.getMessage());
      return null;
    }
  }

  public PackageManagerGeocodingService(PackageManager packageManager) {
    // The package manager's address and the object itself are both passed, so the manager stays
    // reachable during construction. The native result is then owned by this wrapper and connected
    // back to it.
    this(PackageManagerGeocodingServiceModuleJNI.new_PackageManagerGeocodingService(PackageManager.getCPtr(packageManager), packageManager), true);
    PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public boolean isAutocomplete() {
    // Subclass instances use the SwigExplicit entry point so that a call reaching the base
    // implementation runs the native code directly instead of dispatching to the Java override
    // again.
    if (getClass() == PackageManagerGeocodingService.class) return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_isAutocomplete(swigCPtr, this); else return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_isAutocompleteSwigExplicitPackageManagerGeocodingService(swigCPtr, this);
  }

  public void setAutocomplete(boolean autocomplete) {
    if (getClass() == PackageManagerGeocodingService.class) PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setAutocomplete(swigCPtr, this, autocomplete); else PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setAutocompleteSwigExplicitPackageManagerGeocodingService(swigCPtr, this, autocomplete);
  }

  public String getLanguage() {
    if (getClass() == PackageManagerGeocodingService.class) return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_getLanguage(swigCPtr, this); else return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_getLanguageSwigExplicitPackageManagerGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == PackageManagerGeocodingService.class) PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setLanguage(swigCPtr, this, language); else PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setLanguageSwigExplicitPackageManagerGeocodingService(swigCPtr, this, language);
  }

  public int getMaxResults() {
    // The limit is a plain int read from native state; this wrapper adds no range check.
    if (getClass() == PackageManagerGeocodingService.class) return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_getMaxResults(swigCPtr, this); else return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_getMaxResultsSwigExplicitPackageManagerGeocodingService(swigCPtr, this);
  }

  public void setMaxResults(int maxResults) {
    if (getClass() == PackageManagerGeocodingService.class) PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setMaxResults(swigCPtr, this, maxResults); else PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_setMaxResultsSwigExplicitPackageManagerGeocodingService(swigCPtr, this, maxResults);
  }

  public GeocodingResultVector calculateAddresses(GeocodingRequest request) throws IOException {
    // Searches with the given request and wraps the native result as an owned vector. Native
    // failures can surface as IOException, which the signature declares.
    return new GeocodingResultVector(((getClass() == PackageManagerGeocodingService.class) ? PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_calculateAddresses(swigCPtr, this, GeocodingRequest.getCPtr(request), request) : PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_calculateAddressesSwigExplicitPackageManagerGeocodingService(swigCPtr, this, GeocodingRequest.getCPtr(request), request)), true);
  }

  /**
   * Returns the native object's address as the native side reports it, which may differ from the
   * stored swigCPtr.
   */
  public long swigGetRawPtr() {
    return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    // Returns the Java object bound to the native one, the same lookup
    // swigCreatePolymorphicInstance uses.
    return PackageManagerGeocodingServiceModuleJNI.PackageManagerGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
