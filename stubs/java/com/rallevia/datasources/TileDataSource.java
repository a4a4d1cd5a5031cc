package com.rallevia.datasources;

/** Stand-in for the map SDK's tile data source base: the zoom levels it serves. */
public abstract class TileDataSource {
    private final int minZoom;
    private final int maxZoom;

    protected TileDataSource(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public int getMaxZoom() {
        return maxZoom;
    }
}
