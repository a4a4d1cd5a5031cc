package com.rallevia.styles;

import com.rallevia.graphics.Color;

/** Stand-in for the map SDK's style builder base; the colour is white unless set. */
public abstract class StyleBuilder {
    protected Color color = new Color(255, 255, 255, 255);

    public void setColor(Color color) {
        this.color = color;
    }
}
