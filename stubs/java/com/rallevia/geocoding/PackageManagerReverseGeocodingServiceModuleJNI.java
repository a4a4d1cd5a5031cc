/*
 * Builds a reverse service from the package manager object NativeHeap holds for the handle;
 * language is a named record field, and lookups go to GeocodingEngine.reverseGeocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;
import com.rallevia.packagemanager.PackageManager;

/** Stand-in for the map SDK's native module of PackageManagerReverseGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class PackageManagerReverseGeocodingServiceModuleJNI {
    static long PackageManagerReverseGeocodingService_calculateAddresses(long cPtr, PackageManagerReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static long PackageManagerReverseGeocodingService_calculateAddressesSwigExplicitPackageManagerReverseGeocodingService(long cPtr, PackageManagerReverseGeocodingService self, long requestPtr, ReverseGeocodingRequest request) { return GeocodingEngine.reverseGeocode(cPtr, requestPtr); }
    static void PackageManagerReverseGeocodingService_change_ownership(PackageManagerReverseGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    /**
     * memOwn is ignored here, while SWIG's director connect also weighs it when choosing a weak
     * reference.
     */
    static void PackageManagerReverseGeocodingService_director_connect(PackageManagerReverseGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String PackageManagerReverseGeocodingService_getLanguage(long cPtr, PackageManagerReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String PackageManagerReverseGeocodingService_getLanguageSwigExplicitPackageManagerReverseGeocodingService(long cPtr, PackageManagerReverseGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static void PackageManagerReverseGeocodingService_setLanguage(long cPtr, PackageManagerReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PackageManagerReverseGeocodingService_setLanguageSwigExplicitPackageManagerReverseGeocodingService(long cPtr, PackageManagerReverseGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static String PackageManagerReverseGeocodingService_swigGetClassName(long cPtr, PackageManagerReverseGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object PackageManagerReverseGeocodingService_swigGetDirectorObject(long cPtr, PackageManagerReverseGeocodingService self) { return NativeHeap.director(cPtr); }
    static long PackageManagerReverseGeocodingService_swigGetRawPtr(long cPtr, PackageManagerReverseGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_PackageManagerReverseGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_PackageManagerReverseGeocodingService(long packageManagerPtr, PackageManager packageManager) { return GeocodingEngine.reverseService("PackageManagerReverseGeocodingService", "packageManager", NativeHeap.get(packageManagerPtr)); }
}
