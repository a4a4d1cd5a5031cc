package com.rallevia.datasources;

/** Stand-in for the map SDK's HTTP tile source: it keeps its URL template and fetches nothing. */
public class HTTPTileDataSource extends TileDataSource {
    private final String baseURL;

    public HTTPTileDataSource(int minZoom, int maxZoom, String baseURL) {
        super(minZoom, maxZoom);
        this.baseURL = baseURL;
    }

    public String getBaseURL() {
        return baseURL;
    }
}
