package com.rallevia.layers;

import com.rallevia.datasources.TileDataSource;

/** Stand-in for the map SDK's raster tile layer; its tiles are not fetched here (no network). */
public class RasterTileLayer extends Layer {
    private final TileDataSource dataSource;

    public RasterTileLayer(TileDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public TileDataSource getDataSource() {
        return dataSource;
    }
}
