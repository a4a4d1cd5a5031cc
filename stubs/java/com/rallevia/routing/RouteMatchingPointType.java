package com.rallevia.routing;

/** Stand-in for the map SDK's route matching point type. */
public enum RouteMatchingPointType {
    ROUTE_MATCHING_POINT_UNMATCHED,
    ROUTE_MATCHING_POINT_MATCHED;

    public final int swigValue() {
        return ordinal();
    }

    public static RouteMatchingPointType swigToEnum(int swigValue) {
        for (RouteMatchingPointType t : values()) {
            if (t.swigValue() == swigValue) return t;
        }
        throw new IllegalArgumentException("No enum " + RouteMatchingPointType.class + " with value " + swigValue);
    }
}
