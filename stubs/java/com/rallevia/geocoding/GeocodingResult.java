package com.rallevia.geocoding;

import com.rallevia.core.MapPos;

/** Stand-in for the map SDK's geocoding result: a location and its address text. */
public class GeocodingResult {
    private final MapPos location;
    private final String address;

    GeocodingResult(MapPos location, String address) {
        this.location = location;
        this.address = address;
    }

    public MapPos getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "GeocodingResult [address=" + address + ", location=" + location + "]";
    }
}
