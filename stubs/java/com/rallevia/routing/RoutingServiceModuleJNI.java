package com.rallevia.routing;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of RoutingService: plain Java over RoutingEngine and NativeHeap. */
class RoutingServiceModuleJNI {
    static long new_RoutingService() { return NativeHeap.create("RoutingService", "profile", ""); }
    static void delete_RoutingService(long cPtr) { NativeHeap.free(cPtr); }
    static void RoutingService_director_connect(RoutingService self, long cPtr, boolean memOwn, boolean weakGlobal) { NativeHeap.connect(cPtr, self, weakGlobal); }
    static void RoutingService_change_ownership(RoutingService self, long cPtr, boolean javaOwns) { NativeHeap.changeOwnership(cPtr, self, javaOwns); }
    static String RoutingService_getProfile(long cPtr, RoutingService self) { return (String) NativeHeap.field(cPtr, "profile"); }
    static void RoutingService_setProfile(long cPtr, RoutingService self, String profile) { NativeHeap.set(cPtr, "profile", profile); }
    static long RoutingService_calculateRoute(long cPtr, RoutingService self, long requestPtr, RoutingRequest request) { return RoutingEngine.route(cPtr, requestPtr); }
    static long RoutingService_matchRoute(long cPtr, RoutingService self, long requestPtr, RouteMatchingRequest request) { return RoutingEngine.match(cPtr, requestPtr); }
    static String RoutingService_swigGetClassName(long cPtr, RoutingService self) { return NativeHeap.className(cPtr); }
    static Object RoutingService_swigGetDirectorObject(long cPtr, RoutingService self) { return NativeHeap.director(cPtr); }
    static long RoutingService_swigGetRawPtr(long cPtr, RoutingService self) { return NativeHeap.rawPtr(cPtr); }
}
