package com.rallevia.geocoding;

import com.rallevia.core.NativeHeap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's vector of geocoding results; the SWIG pointer names the engine's copy. */
public class GeocodingResultVector {
    private final List<GeocodingResult> items;

    GeocodingResultVector() {
        items = new ArrayList<>();
    }

    public GeocodingResultVector(long cPtr, boolean cMemoryOwn) {
        items = new ArrayList<>(((GeocodingResultVector) NativeHeap.take(cPtr, cMemoryOwn)).items);
    }

    public long size() {
        return items.size();
    }

    public GeocodingResult get(int index) {
        return items.get(index);
    }

    void add(GeocodingResult result) {
        items.add(result);
    }
}
