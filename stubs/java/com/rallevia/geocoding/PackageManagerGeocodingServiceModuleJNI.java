/*
 * Builds the service from the package manager object that NativeHeap holds for the given handle,
 * then serves language, result limit and autocomplete as named fields of its record and sends
 * lookups to GeocodingEngine.geocode.
 */
package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;
import com.rallevia.packagemanager.PackageManager;

/** Stand-in for the map SDK's native module of PackageManagerGeocodingService: plain Java over GeocodingEngine and NativeHeap. */
class PackageManagerGeocodingServiceModuleJNI {
    static long PackageManagerGeocodingService_calculateAddresses(long cPtr, PackageManagerGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    /**
     * Runs the same lookup as the plain entry, whereas SWIG's explicit variant calls the base
     * implementation without going through the director.
     */
    static long PackageManagerGeocodingService_calculateAddressesSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self, long requestPtr, GeocodingRequest request) { return GeocodingEngine.geocode(cPtr, requestPtr); }
    static void PackageManagerGeocodingService_change_ownership(PackageManagerGeocodingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static void PackageManagerGeocodingService_director_connect(PackageManagerGeocodingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static String PackageManagerGeocodingService_getLanguage(long cPtr, PackageManagerGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static String PackageManagerGeocodingService_getLanguageSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self) { return (String) NativeHeap.field(cPtr, "language"); }
    static int PackageManagerGeocodingService_getMaxResults(long cPtr, PackageManagerGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static int PackageManagerGeocodingService_getMaxResultsSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self) { return (Integer) NativeHeap.field(cPtr, "maxResults"); }
    static boolean PackageManagerGeocodingService_isAutocomplete(long cPtr, PackageManagerGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static boolean PackageManagerGeocodingService_isAutocompleteSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self) { return (Boolean) NativeHeap.field(cPtr, "autocomplete"); }
    static void PackageManagerGeocodingService_setAutocomplete(long cPtr, PackageManagerGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void PackageManagerGeocodingService_setAutocompleteSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self, boolean value) { NativeHeap.set(cPtr, "autocomplete", value); }
    static void PackageManagerGeocodingService_setLanguage(long cPtr, PackageManagerGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PackageManagerGeocodingService_setLanguageSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self, String value) { NativeHeap.set(cPtr, "language", value); }
    static void PackageManagerGeocodingService_setMaxResults(long cPtr, PackageManagerGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static void PackageManagerGeocodingService_setMaxResultsSwigExplicitPackageManagerGeocodingService(long cPtr, PackageManagerGeocodingService self, int value) { NativeHeap.set(cPtr, "maxResults", value); }
    static String PackageManagerGeocodingService_swigGetClassName(long cPtr, PackageManagerGeocodingService self) { return NativeHeap.className(cPtr); }
    static Object PackageManagerGeocodingService_swigGetDirectorObject(long cPtr, PackageManagerGeocodingService self) { return NativeHeap.director(cPtr); }
    static long PackageManagerGeocodingService_swigGetRawPtr(long cPtr, PackageManagerGeocodingService self) { return NativeHeap.rawPtr(cPtr); }
    static void delete_PackageManagerGeocodingService(long cPtr) { NativeHeap.free(cPtr); }
    static long new_PackageManagerGeocodingService(long packageManagerPtr, PackageManager packageManager) { return GeocodingEngine.forwardService("PackageManagerGeocodingService", "packageManager", NativeHeap.get(packageManagerPtr)); }
}
