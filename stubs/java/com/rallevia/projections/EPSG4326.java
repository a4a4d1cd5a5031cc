package com.rallevia.projections;

import com.rallevia.core.NativeHeap;

/** Stand-in for the map SDK's EPSG4326 projection: positions are longitude, latitude in degrees. */
public class EPSG4326 extends Projection {

    public EPSG4326(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public EPSG4326() {
        this(NativeHeap.create("EPSG4326"), true);
    }
}
