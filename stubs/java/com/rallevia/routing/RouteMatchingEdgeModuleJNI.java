package com.rallevia.routing;

import com.rallevia.core.NativeHeap;
import com.rallevia.core.StringVariantMap;

/** Stand-in for the map SDK's native module of RouteMatchingEdge and its vector: plain Java over RoutingEngine and NativeHeap. */
class RouteMatchingEdgeModuleJNI {
    static long new_RouteMatchingEdge__SWIG_0() { return NativeHeap.create("RouteMatchingEdge", "attributes", new StringVariantMap()); }
    static long new_RouteMatchingEdge__SWIG_1(long parametersPtr, StringVariantMap parameters) { return NativeHeap.create("RouteMatchingEdge", "attributes", new StringVariantMap(parametersPtr, false)); }
    static void delete_RouteMatchingEdge(long cPtr) { NativeHeap.free(cPtr); }
    static boolean RouteMatchingEdge_containsAttribute(long cPtr, RouteMatchingEdge self, String name) { return ((StringVariantMap) NativeHeap.field(cPtr, "attributes")).has_key(name); }
    static long RouteMatchingEdge_getAttribute(long cPtr, RouteMatchingEdge self, String name) { return NativeHeap.variant((StringVariantMap) NativeHeap.field(cPtr, "attributes"), name); }
    static String RouteMatchingEdge_toString(long cPtr, RouteMatchingEdge self) { return NativeHeap.describe(cPtr); }
    static long RouteMatchingEdge_swigGetRawPtr(long cPtr, RouteMatchingEdge self) { return NativeHeap.rawPtr(cPtr); }
    static long new_RouteMatchingEdgeVector__SWIG_0() { return RoutingEngine.newVector("RouteMatchingEdgeVector", 0); }
    static long new_RouteMatchingEdgeVector__SWIG_1(long capacity) { return RoutingEngine.newVector("RouteMatchingEdgeVector", capacity); }
    static void delete_RouteMatchingEdgeVector(long cPtr) { NativeHeap.free(cPtr); }
    static long RouteMatchingEdgeVector_size(long cPtr, RouteMatchingEdgeVector self) { return RoutingEngine.size(cPtr); }
    static long RouteMatchingEdgeVector_capacity(long cPtr, RouteMatchingEdgeVector self) { return RoutingEngine.capacity(cPtr); }
    static void RouteMatchingEdgeVector_reserve(long cPtr, RouteMatchingEdgeVector self, long n) { RoutingEngine.reserve(cPtr, n); }
    static boolean RouteMatchingEdgeVector_isEmpty(long cPtr, RouteMatchingEdgeVector self) { return RoutingEngine.size(cPtr) == 0; }
    static void RouteMatchingEdgeVector_clear(long cPtr, RouteMatchingEdgeVector self) { NativeHeap.obj(cPtr).items.clear(); }
    static void RouteMatchingEdgeVector_add(long cPtr, RouteMatchingEdgeVector self, long valuePtr, RouteMatchingEdge value) { RoutingEngine.add(cPtr, valuePtr); }
    static long RouteMatchingEdgeVector_get(long cPtr, RouteMatchingEdgeVector self, int index) { return RoutingEngine.get(cPtr, index); }
    static void RouteMatchingEdgeVector_set(long cPtr, RouteMatchingEdgeVector self, int index, long valuePtr, RouteMatchingEdge value) { RoutingEngine.set(cPtr, index, valuePtr); }
    static long RouteMatchingEdgeVector_swigGetRawPtr(long cPtr, RouteMatchingEdgeVector self) { return NativeHeap.rawPtr(cPtr); }
}
