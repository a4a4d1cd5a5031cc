/*
 * Creates the reverse service record with the service URL and an empty custom URL; the URL and
 * language are named fields, and lookups go to GeocodingEngine.reverseGeocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of TomTomOnlineReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class TomTomOnlineReverseGeocodingServiceModuleJNI {
    static long TomTomOnlineReverseGeocodingService_calculateAddresses(long cPtr, TomTomOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static long TomTomOnlineReverseGeocodingService_calculateAddressesSwigExplicitTomTomOnlineReverseGeocodingService(long cPtr, TomTomOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void TomTomOnlineReverseGeocodingService_change_ownership(TomTomOnlineReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * memOwn is ignored here, while SWIG's director connect also weighs it when choosing a weak
     * reference.
     */
    static void TomTomOnlineReverseGeocodingService_director_connect(TomTomOnlineReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String TomTomOnlineReverseGeocodingService_getCustomServiceURL(long cPtr, TomTomOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String TomTomOnlineReverseGeocodingService_getLanguage(long cPtr, TomTomOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String TomTomOnlineReverseGeocodingService_getLanguageSwigExplicitTomTomOnlineReverseGeocodingService(long cPtr, TomTomOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void TomTomOnlineReverseGeocodingService_setCustomServiceURL(long cPtr, TomTomOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void TomTomOnlineReverseGeocodingService_setLanguage(long cPtr, TomTomOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void TomTomOnlineReverseGeocodingService_setLanguageSwigExplicitTomTomOnlineReverseGeocodingService(long cPtr, TomTomOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String TomTomOnlineReverseGeocodingService_swigGetClassName(long cPtr, TomTomOnlineReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object TomTomOnlineReverseGeocodingService_swigGetDirectorObject(long cPtr, TomTomOnlineReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long TomTomOnlineReverseGeocodingService_swigGetRawPtr(long cPtr, TomTomOnlineReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_TomTomOnlineReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_TomTomOnlineReverseGeocodingService(String serviceURL) { return GeocodingEngine.reverseService("TomTomOnlineReverseGeocodingService", "serviceURL", serviceURL, "customServiceURL", ""); }
}
