/*
 * Wraps a native reverse-geocoding service object, turning a ReverseGeocodingRequest into a
 * GeocodingResultVector through JNI calls that all use the stored native address. The String
 * constructor creates and owns a native object and registers this Java object with it, while the
 * (long, boolean) constructor and swigCreatePolymorphicInstance wrap an existing address.
 * delete(), reached directly or through finalize(), zeroes swigCPtr and frees the native object
 * only while the base class's swigCMemOwn flag is set. The ownership methods toggle that flag.
 */
package com.rallevia.geocoding;

import com.rallevia.utils.Log;

import java.io.IOException;

public  class TomTomOnlineReverseGeocodingService extends ReverseGeocodingService {
  /**
   * Address of the native object; 0 after delete(); not serialized because it is transient.
   */
  private transient long swigCPtr;

  /**
   * Takes an existing address; cMemoryOwn decides whether delete() later frees it.
   */
  public TomTomOnlineReverseGeocodingService(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(TomTomOnlineReverseGeocodingService obj) {
    // Returns 0 for a null wrapper.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native delete keeps a repeated call from freeing the object
      // again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TomTomOnlineReverseGeocodingServiceModuleJNI.delete_TomTomOnlineReverseGeocodingService(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when nothing was owned, so the base class always drops its pointer state too.
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Forces a non-freeing delete by giving up ownership first.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Tells the native side as well as the Java flag; delete() will then only zero the address.
    TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_change_ownership(this, swigCPtr, true);
  }

  /**
   * Returns the existing director object if there is one. Otherwise it reflects on
   * com.rallevia.geocoding plus the native class name, using a (long, boolean) constructor. Failures
   * are logged and return null.
   */
  public static TomTomOnlineReverseGeocodingService swigCreatePolymorphicInstance(long originalPtr, boolean memoryOwn) {
    if (originalPtr == 0)
      return null;
    Object originalDirectorObject = TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_swigGetDirectorObject(originalPtr, null);
    if (originalDirectorObject != null)
      return (TomTomOnlineReverseGeocodingService)originalDirectorObject;
    // Reached only when no Java director is attached; the name is appended to the package prefix,
    // so a name with no matching class makes forName fail and the method returns null.
    String derivedClassName = TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_swigGetClassName(originalPtr, null);
    TomTomOnlineReverseGeocodingService instance;
    try {
      Class<?> subClass = Class.forName("com.rallevia.geocoding." + derivedClassName);
      Class<?>[] constructorTypes = new Class<?>[] { long.class, boolean.class };
      java.lang.reflect.Constructor<?> constructor = subClass.getDeclaredConstructor(constructorTypes);
      Object[] methodArgs = new Object[] { originalPtr, memoryOwn };
      instance = (TomTomOnlineReverseGeocodingService) constructor.newInstance(methodArgs);
    } catch (Exception e) {
      Log.error("Carto Mobile SDK: Could not instantiate class: " + derivedClassName + " error: " + e.getMessage());
      instance = null;
    }
    return instance;
  }

  public TomTomOnlineReverseGeocodingService(String serviceURL) {
    // Creates the native object; the wrapper owns it.
    this(TomTomOnlineReverseGeocodingServiceModuleJNI.new_TomTomOnlineReverseGeocodingService(serviceURL), true);
    // Needs swigCPtr, which this(...) has just set; connects the native object to this instance so
    // that native code can call Java overrides.
    TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
  }

  public String getCustomServiceURL() {
    return TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_getCustomServiceURL(swigCPtr, this);
  }

  /**
   * No subclass check here: the native setter is always called directly.
   */
  public void setCustomServiceURL(String url) {
    TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_setCustomServiceURL(swigCPtr, this, url);
  }

  public String getLanguage() {
    // For this exact class the normal native call is made; subclasses use the SwigExplicit entry,
    // so that an override calling super runs this class's own code instead of looping back to
    // itself.
    return (getClass() == TomTomOnlineReverseGeocodingService.class) ? TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_getLanguage(swigCPtr, this) : TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_getLanguageSwigExplicitTomTomOnlineReverseGeocodingService(swigCPtr, this);
  }

  public void setLanguage(String language) {
    if (getClass() == TomTomOnlineReverseGeocodingService.class) TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_setLanguage(swigCPtr, this, language); else TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_setLanguageSwigExplicitTomTomOnlineReverseGeocodingService(swigCPtr, this, language);
  }

  public GeocodingResultVector calculateAddresses(ReverseGeocodingRequest request) throws IOException {
    // The returned native list is wrapped as owned (true), so it is freed with the vector.
    return new GeocodingResultVector((getClass() == TomTomOnlineReverseGeocodingService.class) ? TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_calculateAddresses(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request) : TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_calculateAddressesSwigExplicitTomTomOnlineReverseGeocodingService(swigCPtr, this, ReverseGeocodingRequest.getCPtr(request), request), true);
  }

  public long swigGetRawPtr() {
    return TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_swigGetRawPtr(swigCPtr, this);
  }

  public String swigGetClassName() {
    // Gives, for this wrapper's address, the class name that swigCreatePolymorphicInstance uses to
    // pick a Java class.
    return TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_swigGetClassName(swigCPtr, this);
  }

  public Object swigGetDirectorObject() {
    return TomTomOnlineReverseGeocodingServiceModuleJNI.TomTomOnlineReverseGeocodingService_swigGetDirectorObject(swigCPtr, this);
  }

}
