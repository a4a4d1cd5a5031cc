package com.rallevia.styles;

/** Stand-in for the map SDK's text style builder; unless set: size 20, scaled with DPI, centred. */
public class TextStyleBuilder extends StyleBuilder {
    private float fontSize = 20;
    private boolean scaleWithDPI = true;
    private BillboardScaling scalingMode = BillboardScaling.BILLBOARD_SCALING_SCREEN_SIZE;
    private boolean causesOverlap = true;
    private boolean hideIfOverlapped = true;
    private float anchorPointX;
    private float anchorPointY;

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setScaleWithDPI(boolean scaleWithDPI) {
        this.scaleWithDPI = scaleWithDPI;
    }

    public void setScalingMode(BillboardScaling scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setCausesOverlap(boolean causesOverlap) {
        this.causesOverlap = causesOverlap;
    }

    public void setHideIfOverlapped(boolean hideIfOverlapped) {
        this.hideIfOverlapped = hideIfOverlapped;
    }

    public void setAttachAnchorPoint(float x, float y) {
        anchorPointX = x;
        anchorPointY = y;
    }

    public TextStyle buildStyle() {
        return new TextStyle(color, fontSize, scaleWithDPI, scalingMode, causesOverlap, hideIfOverlapped, anchorPointX, anchorPointY);
    }
}
