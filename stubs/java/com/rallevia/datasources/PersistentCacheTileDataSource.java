package com.rallevia.datasources;

/** Stand-in for the map SDK's tile cache over another source: it keeps the source and the cache file path. */
public class PersistentCacheTileDataSource extends TileDataSource {
    private final TileDataSource dataSource;
    private final String databasePath;

    public PersistentCacheTileDataSource(TileDataSource dataSource, String databasePath) {
        super(dataSource.getMinZoom(), dataSource.getMaxZoom());
        this.dataSource = dataSource;
        this.databasePath = databasePath;
    }
}
