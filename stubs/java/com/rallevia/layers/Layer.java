package com.rallevia.layers;

import com.rallevia.ui.MapView;

/** Stand-in for the map SDK's layer base: a layer can be hidden. */
public abstract class Layer {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        MapView.redrawAll();
    }
}
