package com.rallevia.datasources;

/** Stand-in for the map SDK's source asking a first source, then a second: it serves the zoom levels of both. */
public class OrderedTileDataSource extends TileDataSource {
    private final TileDataSource first;
    private final TileDataSource second;

    public OrderedTileDataSource(TileDataSource first, TileDataSource second) {
        super(Math.min(first.getMinZoom(), second.getMinZoom()), Math.max(first.getMaxZoom(), second.getMaxZoom()));
        this.first = first;
        this.second = second;
    }

    public TileDataSource getSecond() {
        return second;
    }
}
