/*
 * Creates a reverse service record through GeocodingEngine and keeps only language as a named
 * field; lookups go to GeocodingEngine.reverseGeocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of ReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class ReverseGeocodingServiceModuleJNI {
    static long ReverseGeocodingService_calculateAddresses(long cPtr, ReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void ReverseGeocodingService_change_ownership(ReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static void ReverseGeocodingService_director_connect(ReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String ReverseGeocodingService_getLanguage(long cPtr, ReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void ReverseGeocodingService_setLanguage(long cPtr, ReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String ReverseGeocodingService_swigGetClassName(long cPtr, ReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object ReverseGeocodingService_swigGetDirectorObject(long cPtr, ReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long ReverseGeocodingService_swigGetRawPtr(long cPtr, ReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_ReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_ReverseGeocodingService() { return GeocodingEngine.reverseService("ReverseGeocodingService"); }
}
