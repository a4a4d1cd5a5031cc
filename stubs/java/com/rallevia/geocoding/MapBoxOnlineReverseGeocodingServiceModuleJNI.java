package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of MapBoxOnlineReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class MapBoxOnlineReverseGeocodingServiceModuleJNI {
    /**
     * The SDK's MapBox service asks the MapBox reverse geocoding API; here nothing is sent, and
     * the answer is the asked location with its coordinates as address.
     */
    static long MapBoxOnlineReverseGeocodingService_calculateAddresses(long cPtr, MapBoxOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static long MapBoxOnlineReverseGeocodingService_calculateAddressesSwigExplicitMapBoxOnlineReverseGeocodingService(long cPtr, MapBoxOnlineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void MapBoxOnlineReverseGeocodingService_change_ownership(MapBoxOnlineReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * This stub ignores memOwn; SWIG's director code also holds the Java object weakly when memOwn
     * is false.
     */
    static void MapBoxOnlineReverseGeocodingService_director_connect(MapBoxOnlineReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String MapBoxOnlineReverseGeocodingService_getCustomServiceURL(long cPtr, MapBoxOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "customServiceURL"); }
    static String MapBoxOnlineReverseGeocodingService_getLanguage(long cPtr, MapBoxOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String MapBoxOnlineReverseGeocodingService_getLanguageSwigExplicitMapBoxOnlineReverseGeocodingService(long cPtr, MapBoxOnlineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void MapBoxOnlineReverseGeocodingService_setCustomServiceURL(long cPtr, MapBoxOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "customServiceURL", value); }
    static void MapBoxOnlineReverseGeocodingService_setLanguage(long cPtr, MapBoxOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void MapBoxOnlineReverseGeocodingService_setLanguageSwigExplicitMapBoxOnlineReverseGeocodingService(long cPtr, MapBoxOnlineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String MapBoxOnlineReverseGeocodingService_swigGetClassName(long cPtr, MapBoxOnlineReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object MapBoxOnlineReverseGeocodingService_swigGetDirectorObject(long cPtr, MapBoxOnlineReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long MapBoxOnlineReverseGeocodingService_swigGetRawPtr(long cPtr, MapBoxOnlineReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_MapBoxOnlineReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_MapBoxOnlineReverseGeocodingService(String apiKey) { return GeocodingEngine.reverseService("MapBoxOnlineReverseGeocodingService", "apiKey", apiKey, "customServiceURL", ""); }
}
