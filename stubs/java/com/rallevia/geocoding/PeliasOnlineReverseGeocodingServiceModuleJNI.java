/*
 * Creates the reverse service record with the hostname and an empty custom URL; the URL and
 * language are named fields, and lookups go to GeocodingEngine.reverseGeocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of PeliasOnlineReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class PeliasOnlineReverseGeocodingServiceModuleJNI {
    static long PeliasOnlineReverseGeocodingService_calculateAddresses(long cPtr, PeliasOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    /**
     * Runs the same lookup as the plain entry, whereas SWIG's explicit variant calls the base
     * implementation without director dispatch.
     */
    static long PeliasOnlineReverseGeocodingService_calculateAddressesSwigExplicitPeliasOnlineReverseGeocodingService(long cPtr, PeliasOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void PeliasOnlineReverseGeocodingService_change_ownership(PeliasOnlineReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static void PeliasOnlineReverseGeocodingService_director_connect(PeliasOnlineReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String PeliasOnlineReverseGeocodingService_getCustomServiceURL(long cPtr, PeliasOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String PeliasOnlineReverseGeocodingService_getLanguage(long cPtr, PeliasOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String PeliasOnlineReverseGeocodingService_getLanguageSwigExplicitPeliasOnlineReverseGeocodingService(long cPtr, PeliasOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void PeliasOnlineReverseGeocodingService_setCustomServiceURL(long cPtr, PeliasOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void PeliasOnlineReverseGeocodingService_setLanguage(long cPtr, PeliasOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PeliasOnlineReverseGeocodingService_setLanguageSwigExplicitPeliasOnlineReverseGeocodingService(long cPtr, PeliasOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String PeliasOnlineReverseGeocodingService_swigGetClassName(long cPtr, PeliasOnlineReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object PeliasOnlineReverseGeocodingService_swigGetDirectorObject(long cPtr, PeliasOnlineReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long PeliasOnlineReverseGeocodingService_swigGetRawPtr(long cPtr, PeliasOnlineReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_PeliasOnlineReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_PeliasOnlineReverseGeocodingService(String hostname) { return GeocodingEngine.reverseService("PeliasOnlineReverseGeocodingService", "hostname", hostname, "customServiceURL", ""); }
}
