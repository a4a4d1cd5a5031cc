package com.rallevia.vectorelements;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's vector of vector elements (the same element objects, not copies). */
public class VectorElementVector {
    private final List<VectorElement> items = new ArrayList<>();

    public long size() {
        return items.size();
    }

    public VectorElement get(int index) {
        return items.get(index);
    }

    public void add(VectorElement element) {
        items.add(element);
    }
}
