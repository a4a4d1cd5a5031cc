/*
 * Backs the reverse service with a NativeHeap record: construction calls
 * GeocodingEngine.offlineService with the path and the flag false, language is a named field, and
 * lookups pass both handles to GeocodingEngine.reverseGeocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

import java.io.IOException;

/** Stand-in for the map SDK's native module of OSMOfflineReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class OSMOfflineReverseGeocodingServiceModuleJNI {
    static long OSMOfflineReverseGeocodingService_calculateAddresses(long cPtr, OSMOfflineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static long OSMOfflineReverseGeocodingService_calculateAddressesSwigExplicitOSMOfflineReverseGeocodingService(long cPtr, OSMOfflineReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void OSMOfflineReverseGeocodingService_change_ownership(OSMOfflineReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static void OSMOfflineReverseGeocodingService_director_connect(OSMOfflineReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String OSMOfflineReverseGeocodingService_getLanguage(long cPtr, OSMOfflineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String OSMOfflineReverseGeocodingService_getLanguageSwigExplicitOSMOfflineReverseGeocodingService(long cPtr, OSMOfflineReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void OSMOfflineReverseGeocodingService_setLanguage(long cPtr, OSMOfflineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void OSMOfflineReverseGeocodingService_setLanguageSwigExplicitOSMOfflineReverseGeocodingService(long cPtr, OSMOfflineReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String OSMOfflineReverseGeocodingService_swigGetClassName(long cPtr, OSMOfflineReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object OSMOfflineReverseGeocodingService_swigGetDirectorObject(long cPtr, OSMOfflineReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long OSMOfflineReverseGeocodingService_swigGetRawPtr(long cPtr, OSMOfflineReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_OSMOfflineReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_OSMOfflineReverseGeocodingService(String path) throws IOException { return GeocodingEngine.offlineService("OSMOfflineReverseGeocodingService", false, path); }
}
