package com.rallevia.ui;

import com.rallevia.vectorelements.VectorElement;

/**
 * Stand-in for the map SDK's click on a vector element: its type and the element. The app registers no
 * vector element listener, so the stand-in map view never makes one.
 */
public class VectorElementClickInfo {
    private ClickType clickType;
    private VectorElement vectorElement;

    public ClickType getClickType() {
        return clickType;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }
}
