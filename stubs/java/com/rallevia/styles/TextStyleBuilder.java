package com.rallevia.styles;

/**
 * Stand-in for the map SDK's text style builder; unless set: size 20, scaled with DPI, centred. Scaling mode and
 * overlap settings are accepted and not used: the stand-in draws every text.
 */
public class TextStyleBuilder extends StyleBuilder {
    private float fontSize = 20;
    private boolean scaleWithDPI = true;
    private float anchorPointX;
    private float anchorPointY;

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setScaleWithDPI(boolean scaleWithDPI) {
        this.scaleWithDPI = scaleWithDPI;
    }

    public void setScalingMode(BillboardScaling scalingMode) {
    }

    public void setCausesOverlap(boolean causesOverlap) {
    }

    public void setHideIfOverlapped(boolean hideIfOverlapped) {
    }

    public void setAttachAnchorPoint(float x, float y) {
        anchorPointX = x;
        anchorPointY = y;
    }

    public TextStyle buildStyle() {
        return new TextStyle(color, fontSize, scaleWithDPI, anchorPointX, anchorPointY);
    }
}
