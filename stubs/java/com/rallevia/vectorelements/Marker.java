package com.rallevia.vectorelements;

import com.rallevia.core.MapPos;
import com.rallevia.geometry.PointGeometry;
import com.rallevia.styles.MarkerStyle;
import com.rallevia.ui.MapView;

/** Stand-in for the map SDK's marker: its style's bitmap centred at a position, turned by its rotation. */
public class Marker extends VectorElement {
    private final MarkerStyle style;
    private float rotation;

    public Marker(MapPos pos, MarkerStyle style) {
        super(new PointGeometry(pos));
        this.style = style;
    }

    public MapPos getPos() {
        return getGeometry().getCenterPos();
    }

    public void setPos(MapPos pos) {
        setGeometry(new PointGeometry(pos));
    }

    public MarkerStyle getStyle() {
        return style;
    }

    /** Degrees, counter-clockwise. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        MapView.redrawAll();
    }
}
