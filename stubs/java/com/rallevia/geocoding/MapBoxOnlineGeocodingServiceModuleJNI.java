package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of MapBoxOnlineGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class MapBoxOnlineGeocodingServiceModuleJNI {
    /**
     * The SDK's MapBox service sends the query to the MapBox geocoding API; here no request is
     * made, and only a query that is itself a coordinate pair gets a result.
     */
    static long MapBoxOnlineGeocodingService_calculateAddresses(long cPtr, MapBoxOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static long MapBoxOnlineGeocodingService_calculateAddressesSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static void MapBoxOnlineGeocodingService_change_ownership(MapBoxOnlineGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * SWIG's director code holds the Java object weakly also when memOwn is false; this stub
     * ignores memOwn and goes by weakGlobal alone.
     */
    static void MapBoxOnlineGeocodingService_director_connect(MapBoxOnlineGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String MapBoxOnlineGeocodingService_getCustomServiceURL(long cPtr, MapBoxOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String MapBoxOnlineGeocodingService_getLanguage(long cPtr, MapBoxOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String MapBoxOnlineGeocodingService_getLanguageSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static int MapBoxOnlineGeocodingService_getMaxResults(long cPtr, MapBoxOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static int MapBoxOnlineGeocodingService_getMaxResultsSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static boolean MapBoxOnlineGeocodingService_isAutocomplete(long cPtr, MapBoxOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static boolean MapBoxOnlineGeocodingService_isAutocompleteSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static void MapBoxOnlineGeocodingService_setAutocomplete(long cPtr, MapBoxOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void MapBoxOnlineGeocodingService_setAutocompleteSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void MapBoxOnlineGeocodingService_setCustomServiceURL(long cPtr, MapBoxOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void MapBoxOnlineGeocodingService_setLanguage(long cPtr, MapBoxOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void MapBoxOnlineGeocodingService_setLanguageSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void MapBoxOnlineGeocodingService_setMaxResults(long cPtr, MapBoxOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static void MapBoxOnlineGeocodingService_setMaxResultsSwigExplicitMapBoxOnlineGeocodingService(long cPtr, MapBoxOnlineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static String MapBoxOnlineGeocodingService_swigGetClassName(long cPtr, MapBoxOnlineGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object MapBoxOnlineGeocodingService_swigGetDirectorObject(long cPtr, MapBoxOnlineGeocodingService self) { return NativeHeap.director(cPtr); }
    static long MapBoxOnlineGeocodingService_swigGetRawPtr(long cPtr, MapBoxOnlineGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_MapBoxOnlineGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_MapBoxOnlineGeocodingService(String apiKey) { return GeocodingEngine.forwardService("MapBoxOnlineGeocodingService", "apiKey", apiKey, "customServiceURL", ""); }
}
