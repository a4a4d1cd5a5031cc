package com.rallevia.ui;

import com.rallevia.core.MapRange;
import com.rallevia.projections.EPSG4326;
import com.rallevia.projections.Projection;

/**
 * Stand-in for the map SDK's map view options. The zoom range and the zoom gestures (pinch) act
 * here; the view has no rotation gesture, thread pools, wrapping pan or watermark, and only keeps
 * those settings.
 */
public class Options {
    private boolean zoomGestures;
    private boolean rotatable = true;
    private MapRange zoomRange = new MapRange(0, 24);
    private Projection baseProjection = new EPSG4326();
    private int envelopeThreadPoolSize = 1;
    private int tileThreadPoolSize = 1;
    private boolean seamlessPanning = true;
    private float watermarkScale = 1;

    public boolean isZoomGestures() { return zoomGestures; }
    public void setZoomGestures(boolean zoomGestures) { this.zoomGestures = zoomGestures; }
    public void setRotatable(boolean rotatable) { this.rotatable = rotatable; }
    public MapRange getZoomRange() { return zoomRange; }
    public void setZoomRange(MapRange zoomRange) { this.zoomRange = zoomRange; }
    public void setBaseProjection(Projection baseProjection) { this.baseProjection = baseProjection; }
    public void setEnvelopeThreadPoolSize(int size) { envelopeThreadPoolSize = size; }
    public void setTileThreadPoolSize(int size) { tileThreadPoolSize = size; }
    public void setSeamlessPanning(boolean seamlessPanning) { this.seamlessPanning = seamlessPanning; }
    public void setWatermarkScale(float watermarkScale) { this.watermarkScale = watermarkScale; }
}
