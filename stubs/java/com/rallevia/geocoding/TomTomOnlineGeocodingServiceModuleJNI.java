/*
 * Creates the service record with the service URL and an empty custom URL, keeps URL, language,
 * result limit and autocomplete as named fields, and passes lookups with both handles to
 * GeocodingEngine.geocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of TomTomOnlineGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class TomTomOnlineGeocodingServiceModuleJNI {
    static long TomTomOnlineGeocodingService_calculateAddresses(long cPtr, TomTomOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    /**
     * Runs the same lookup as the plain entry, whereas SWIG's explicit variant calls the base
     * implementation without director dispatch.
     */
    static long TomTomOnlineGeocodingService_calculateAddressesSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static void TomTomOnlineGeocodingService_change_ownership(TomTomOnlineGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static void TomTomOnlineGeocodingService_director_connect(TomTomOnlineGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String TomTomOnlineGeocodingService_getCustomServiceURL(long cPtr, TomTomOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String TomTomOnlineGeocodingService_getLanguage(long cPtr, TomTomOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String TomTomOnlineGeocodingService_getLanguageSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static int TomTomOnlineGeocodingService_getMaxResults(long cPtr, TomTomOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static int TomTomOnlineGeocodingService_getMaxResultsSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static boolean TomTomOnlineGeocodingService_isAutocomplete(long cPtr, TomTomOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static boolean TomTomOnlineGeocodingService_isAutocompleteSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static void TomTomOnlineGeocodingService_setAutocomplete(long cPtr, TomTomOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void TomTomOnlineGeocodingService_setAutocompleteSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void TomTomOnlineGeocodingService_setCustomServiceURL(long cPtr, TomTomOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void TomTomOnlineGeocodingService_setLanguage(long cPtr, TomTomOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void TomTomOnlineGeocodingService_setLanguageSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void TomTomOnlineGeocodingService_setMaxResults(long cPtr, TomTomOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static void TomTomOnlineGeocodingService_setMaxResultsSwigExplicitTomTomOnlineGeocodingService(long cPtr, TomTomOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static String TomTomOnlineGeocodingService_swigGetClassName(long cPtr, TomTomOnlineGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object TomTomOnlineGeocodingService_swigGetDirectorObject(long cPtr, TomTomOnlineGeocodingService self) { return NativeHeap.director(cPtr); }
    static long TomTomOnlineGeocodingService_swigGetRawPtr(long cPtr, TomTomOnlineGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_TomTomOnlineGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_TomTomOnlineGeocodingService(String serviceURL) { return GeocodingEngine.forwardService("TomTomOnlineGeocodingService", "serviceURL", serviceURL, "customServiceURL", ""); }
}
