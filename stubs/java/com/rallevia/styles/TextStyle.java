package com.rallevia.styles;

import com.rallevia.graphics.Color;

/**
 * Stand-in for the map SDK's text style. The anchor point (-1..1 on each axis, x to the right,
 * y upwards) is the point of the text's box placed at the text's position.
 */
public class TextStyle extends Style {
    private final float fontSize;
    private final boolean scaleWithDPI;
    private final float anchorPointX;
    private final float anchorPointY;

    TextStyle(Color color, float fontSize, boolean scaleWithDPI, float anchorPointX, float anchorPointY) {
        super(color);
        this.fontSize = fontSize;
        this.scaleWithDPI = scaleWithDPI;
        this.anchorPointX = anchorPointX;
        this.anchorPointY = anchorPointY;
    }

    public float getFontSize() {
        return fontSize;
    }

    public boolean isScaleWithDPI() {
        return scaleWithDPI;
    }

    public float getAttachAnchorPointX() {
        return anchorPointX;
    }

    public float getAttachAnchorPointY() {
        return anchorPointY;
    }
}
