package com.rallevia.datasources;

import com.rallevia.projections.Projection;
import com.rallevia.ui.MapView;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's in-memory vector data source: its elements in the order added. */
public class LocalVectorDataSource {
    private final Projection projection;
    private final List<VectorElement> elements = new ArrayList<>();

    public LocalVectorDataSource(Projection projection) {
        this.projection = projection;
    }

    public void add(VectorElement element) {
        elements.add(element);
        MapView.redrawAll();
    }

    public boolean remove(VectorElement element) {
        boolean removed = elements.remove(element);
        MapView.redrawAll();
        return removed;
    }

    public void clear() {
        elements.clear();
        MapView.redrawAll();
    }

    public VectorElementVector getAll() {
        VectorElementVector all = new VectorElementVector();
        for (VectorElement e : elements) all.add(e);
        return all;
    }
}
