/*
 * Keeps each service as a NativeHeap record behind a long handle: the constructor gets an offline
 * service for the path from GeocodingEngine, the accessors read and write named fields of that
 * record, and lookups pass both handles to GeocodingEngine.geocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

import java.io.IOException;

/** Stand-in for the map SDK's native module of OSMOfflineGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class OSMOfflineGeocodingServiceModuleJNI {
    static long OSMOfflineGeocodingService_calculateAddresses(long cPtr, OSMOfflineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static long OSMOfflineGeocodingService_calculateAddressesSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static void OSMOfflineGeocodingService_change_ownership(OSMOfflineGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * memOwn is ignored here, while SWIG's director connect also takes a weak reference when
     * memOwn is false.
     */
    static void OSMOfflineGeocodingService_director_connect(OSMOfflineGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String OSMOfflineGeocodingService_getLanguage(long cPtr, OSMOfflineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String OSMOfflineGeocodingService_getLanguageSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static int OSMOfflineGeocodingService_getMaxResults(long cPtr, OSMOfflineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static int OSMOfflineGeocodingService_getMaxResultsSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static boolean OSMOfflineGeocodingService_isAutocomplete(long cPtr, OSMOfflineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static boolean OSMOfflineGeocodingService_isAutocompleteSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static void OSMOfflineGeocodingService_setAutocomplete(long cPtr, OSMOfflineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void OSMOfflineGeocodingService_setAutocompleteSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void OSMOfflineGeocodingService_setLanguage(long cPtr, OSMOfflineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void OSMOfflineGeocodingService_setLanguageSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void OSMOfflineGeocodingService_setMaxResults(long cPtr, OSMOfflineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static void OSMOfflineGeocodingService_setMaxResultsSwigExplicitOSMOfflineGeocodingService(long cPtr, OSMOfflineGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static String OSMOfflineGeocodingService_swigGetClassName(long cPtr, OSMOfflineGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object OSMOfflineGeocodingService_swigGetDirectorObject(long cPtr, OSMOfflineGeocodingService self) { return NativeHeap.director(cPtr); }
    static long OSMOfflineGeocodingService_swigGetRawPtr(long cPtr, OSMOfflineGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_OSMOfflineGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_OSMOfflineGeocodingService(String path) throws IOException { return GeocodingEngine.offlineService("OSMOfflineGeocodingService", true, path); }
}
