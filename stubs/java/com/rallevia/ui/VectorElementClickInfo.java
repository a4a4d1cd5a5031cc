package com.rallevia.ui;

import com.rallevia.core.MapPos;
import com.rallevia.layers.VectorLayer;
import com.rallevia.vectorelements.VectorElement;

/** Stand-in for the map SDK's click on a vector element: type, map position, element and its layer. */
public class VectorElementClickInfo {
    private final ClickType clickType;
    private final MapPos clickPos;
    private final VectorElement vectorElement;
    private final VectorLayer layer;

    public VectorElementClickInfo(ClickType clickType, MapPos clickPos, VectorElement vectorElement, VectorLayer layer) {
        this.clickType = clickType;
        this.clickPos = clickPos;
        this.vectorElement = vectorElement;
        this.layer = layer;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public MapPos getClickPos() {
        return clickPos;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }

    public VectorLayer getLayer() {
        return layer;
    }
}
