package com.rallevia.vectorelements;

import com.rallevia.core.StringVariantMap;
import com.rallevia.core.Variant;
import com.rallevia.geometry.Geometry;
import com.rallevia.ui.MapView;

/** Stand-in for the map SDK's vector element base: geometry, visibility and meta data. */
public abstract class VectorElement {
    private Geometry geometry;
    private boolean visible = true;
    private final StringVariantMap metaData = new StringVariantMap();

    protected VectorElement(Geometry geometry) {
        this.geometry = geometry;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    protected void setGeometry(Geometry geometry) {
        this.geometry = geometry;
        MapView.redrawAll();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        MapView.redrawAll();
    }

    public StringVariantMap getMetaData() {
        return metaData;
    }

    /** The value under key, or an empty Variant when there is none. */
    public Variant getMetaDataElement(String key) {
        return metaData.has_key(key) ? metaData.get(key) : new Variant();
    }
}
