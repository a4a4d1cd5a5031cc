package com.rallevia.layers;

import com.rallevia.ui.MapView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's layer list of a map view; later layers are drawn on top. */
public class Layers {
    private final List<Layer> layers = new ArrayList<>();

    public void add(Layer layer) {
        if (layer == null) throw new NullPointerException("Null layer");
        layers.add(layer);
        MapView.redrawAll();
    }

    public boolean remove(Layer layer) {
        boolean removed = layers.remove(layer);
        MapView.redrawAll();
        return removed;
    }

    public void clear() {
        layers.clear();
        MapView.redrawAll();
    }

    public int count() {
        return layers.size();
    }

    public Layer get(int index) {
        return layers.get(index);
    }
}
