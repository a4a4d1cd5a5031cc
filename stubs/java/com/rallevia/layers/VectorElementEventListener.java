package com.rallevia.layers;

import com.rallevia.ui.VectorElementClickInfo;

/** Stand-in for the map SDK's listener of clicks on a vector layer's elements. */
public class VectorElementEventListener {

    /** True stops the click from reaching the elements underneath. */
    public boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {
        return false;
    }
}
