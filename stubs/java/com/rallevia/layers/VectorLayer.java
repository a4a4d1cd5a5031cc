package com.rallevia.layers;

import com.rallevia.datasources.LocalVectorDataSource;

/** Stand-in for the map SDK's vector layer: shows its data source's elements. */
public class VectorLayer extends Layer {
    private final LocalVectorDataSource dataSource;

    public VectorLayer(LocalVectorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public LocalVectorDataSource getDataSource() {
        return dataSource;
    }
}
