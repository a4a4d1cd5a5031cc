/*
 * Creates the service record with the hostname and an empty custom URL, keeps URL, language,
 * result limit and autocomplete as named fields, and passes lookups with both handles to
 * GeocodingEngine.geocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of PeliasOnlineGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class PeliasOnlineGeocodingServiceModuleJNI {
    static long PeliasOnlineGeocodingService_calculateAddresses(long cPtr, PeliasOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static long PeliasOnlineGeocodingService_calculateAddressesSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static void PeliasOnlineGeocodingService_change_ownership(PeliasOnlineGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * memOwn is ignored here, while SWIG's director connect also takes a weak reference when
     * memOwn is false.
     */
    static void PeliasOnlineGeocodingService_director_connect(PeliasOnlineGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String PeliasOnlineGeocodingService_getCustomServiceURL(long cPtr, PeliasOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String PeliasOnlineGeocodingService_getLanguage(long cPtr, PeliasOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String PeliasOnlineGeocodingService_getLanguageSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static int PeliasOnlineGeocodingService_getMaxResults(long cPtr, PeliasOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static int PeliasOnlineGeocodingService_getMaxResultsSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static boolean PeliasOnlineGeocodingService_isAutocomplete(long cPtr, PeliasOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static boolean PeliasOnlineGeocodingService_isAutocompleteSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static void PeliasOnlineGeocodingService_setAutocomplete(long cPtr, PeliasOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void PeliasOnlineGeocodingService_setAutocompleteSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void PeliasOnlineGeocodingService_setCustomServiceURL(long cPtr, PeliasOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void PeliasOnlineGeocodingService_setLanguage(long cPtr, PeliasOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PeliasOnlineGeocodingService_setLanguageSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PeliasOnlineGeocodingService_setMaxResults(long cPtr, PeliasOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static void PeliasOnlineGeocodingService_setMaxResultsSwigExplicitPeliasOnlineGeocodingService(long cPtr, PeliasOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static String PeliasOnlineGeocodingService_swigGetClassName(long cPtr, PeliasOnlineGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object PeliasOnlineGeocodingService_swigGetDirectorObject(long cPtr, PeliasOnlineGeocodingService self) { return NativeHeap.director(cPtr); }
    static long PeliasOnlineGeocodingService_swigGetRawPtr(long cPtr, PeliasOnlineGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_PeliasOnlineGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_PeliasOnlineGeocodingService(String hostname) { return GeocodingEngine.forwardService("PeliasOnlineGeocodingService", "hostname", hostname, "customServiceURL", ""); }
}
