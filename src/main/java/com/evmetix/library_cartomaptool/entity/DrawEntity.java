/*
 * Holds the vector layers drawn for a measurement, with one list each for lines, points, texts and
 * polygons, plus the map positions of every finished shape. The layer lists can only be set from
 * outside, while the point groups can also be read back.
 */
package com.evmetix.library_cartomaptool.entity;

import com.rallevia.core.MapPos;
import com.rallevia.layers.VectorLayer;

import java.util.List;

/**
 * 繪圖資料: the layers drawn for lines, points, texts and polygons, and the points of each finished
 * shape.
 */
public class DrawEntity {
    private List<VectorLayer> lineGraphic;
    private List<VectorLayer> pointGraphic;
    private List<VectorLayer> textGraphic;
    private List<VectorLayer> polygonGraphic;
    /**
     * The outer list has one entry per finished shape, and each inner list holds that shape's
     * positions in drawing order.
     */
    private List<List<MapPos>> pointGroup;

    public void setLineGraphic(List<VectorLayer> lineGraphic) {
        this.lineGraphic = lineGraphic;
    }

    public void setPointGraphic(List<VectorLayer> pointGraphic) {
        this.pointGraphic = pointGraphic;
    }

    public void setTextGraphic(List<VectorLayer> textGraphic) {
        this.textGraphic = textGraphic;
    }

    public void setPolygonGraphic(List<VectorLayer> polygonGraphic) {
        this.polygonGraphic = polygonGraphic;
    }

    public List<List<MapPos>> getPointGroup() {
        return pointGroup;
    }

    public void setPointGroup(List<List<MapPos>> pointGroup) {
        this.pointGroup = pointGroup;
    }
}
