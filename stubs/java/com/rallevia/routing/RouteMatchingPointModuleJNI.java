package com.rallevia.routing;

import com.rallevia.core.MapPos;
import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's native module of RouteMatchingPoint and its vector: plain Java over RoutingEngine and NativeHeap. */
class RouteMatchingPointModuleJNI {
    static long new_RouteMatchingPoint__SWIG_0() { return NativeHeap.create("RouteMatchingPoint", "pos", new MapPos(), "type", RouteMatchingPointType.ROUTE_MATCHING_POINT_UNMATCHED, "edgeIndex", -1); }
    static long new_RouteMatchingPoint__SWIG_1(long posPtr, MapPos pos, int type, int edgeIndex) { return NativeHeap.create("RouteMatchingPoint", "pos", NativeHeap.get(posPtr), "type", RouteMatchingPointType.swigToEnum(type), "edgeIndex", edgeIndex); }
    static void delete_RouteMatchingPoint(long cPtr) { NativeHeap.free(cPtr); }
    static long RouteMatchingPoint_getPos(long cPtr, RouteMatchingPoint self) { return NativeHeap.ref(cPtr, "pos"); }
    static int RouteMatchingPoint_getType(long cPtr, RouteMatchingPoint self) { return ((RouteMatchingPointType) NativeHeap.field(cPtr, "type")).swigValue(); }
    static int RouteMatchingPoint_getEdgeIndex(long cPtr, RouteMatchingPoint self) { return (Integer) NativeHeap.field(cPtr, "edgeIndex"); }
    static String RouteMatchingPoint_toString(long cPtr, RouteMatchingPoint self) { return NativeHeap.describe(cPtr); }
    static long RouteMatchingPoint_swigGetRawPtr(long cPtr, RouteMatchingPoint self) { return NativeHeap.rawPtr(cPtr); }
    static long new_RouteMatchingPointVector__SWIG_0() { return RoutingEngine.newVector("RouteMatchingPointVector", 0); }
    static long new_RouteMatchingPointVector__SWIG_1(long capacity) { return RoutingEngine.newVector("RouteMatchingPointVector", capacity); }
    static void delete_RouteMatchingPointVector(long cPtr) { NativeHeap.free(cPtr); }
    static long RouteMatchingPointVector_size(long cPtr, RouteMatchingPointVector self) { return RoutingEngine.size(cPtr); }
    static long RouteMatchingPointVector_capacity(long cPtr, RouteMatchingPointVector self) { return RoutingEngine.capacity(cPtr); }
    static void RouteMatchingPointVector_reserve(long cPtr, RouteMatchingPointVector self, long n) { RoutingEngine.reserve(cPtr, n); }
    static boolean RouteMatchingPointVector_isEmpty(long cPtr, RouteMatchingPointVector self) { return RoutingEngine.size(cPtr) == 0; }
    static void RouteMatchingPointVector_clear(long cPtr, RouteMatchingPointVector self) { NativeHeap.obj(cPtr).items.clear(); }
    static void RouteMatchingPointVector_add(long cPtr, RouteMatchingPointVector self, long valuePtr, RouteMatchingPoint value) { RoutingEngine.add(cPtr, valuePtr); }
    static long RouteMatchingPointVector_get(long cPtr, RouteMatchingPointVector self, int index) { return RoutingEngine.get(cPtr, index); }
    static void RouteMatchingPointVector_set(long cPtr, RouteMatchingPointVector self, int index, long valuePtr, RouteMatchingPoint value) { RoutingEngine.set(cPtr, index, valuePtr); }
    static long RouteMatchingPointVector_swigGetRawPtr(long cPtr, RouteMatchingPointVector self) { return NativeHeap.rawPtr(cPtr); }
}
