package com.rallevia.layers;

import com.rallevia.datasources.LocalVectorDataSource;

/** Stand-in for the map SDK's vector layer: shows its data source's elements and reports clicks on them. */
public class VectorLayer extends Layer {
    private final LocalVectorDataSource dataSource;
    private VectorElementEventListener listener;

    public VectorLayer(LocalVectorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public LocalVectorDataSource getDataSource() {
        return dataSource;
    }

    public VectorElementEventListener getVectorElementEventListener() {
        return listener;
    }

    public void setVectorElementEventListener(VectorElementEventListener listener) {
        this.listener = listener;
    }
}
