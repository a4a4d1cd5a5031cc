package com.rallevia.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.rallevia.core.MapPos;
import com.rallevia.core.MapPosVector;
import com.rallevia.core.MapRange;
import com.rallevia.core.ScreenPos;
import com.rallevia.layers.Layer;
import com.rallevia.layers.Layers;
import com.rallevia.layers.RasterTileLayer;
import com.rallevia.layers.VectorLayer;
import com.rallevia.styles.LineStyle;
import com.rallevia.styles.MarkerStyle;
import com.rallevia.styles.PolygonStyle;
import com.rallevia.styles.TextStyle;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.Marker;
import com.rallevia.vectorelements.Point;
import com.rallevia.vectorelements.Polygon;
import com.rallevia.vectorelements.Text;
import com.rallevia.vectorelements.VectorElement;
import com.rallevia.vectorelements.VectorElementVector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the map SDK's map view (its GL renderer is not here): a plain View. Positions are
 * longitude/latitude (EPSG4326) shown in a web-mercator-like plane of 256 * 2^zoom pixels, the focus
 * position at the view's centre. It draws its vector layers' points, lines, polygons, texts and
 * markers with android.graphics, and a flat background for a raster tile layer (tiles are not
 * fetched: no network). A tap or long press goes to the map event listener; a drag pans, a pinch
 * zooms. Moves take effect at once (animation durations are ignored).
 */
public class MapView extends View {
    private static final int TILE_BACKGROUND = 0xFFF2EFE9;
    private static final Set<MapView> SHOWN = Collections.newSetFromMap(new WeakHashMap<MapView, Boolean>());

    private final Options options = new Options();
    private final Layers layers = new Layers();
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private MapEventListener mapEventListener;
    private MapPos focusPos = new MapPos(0, 0);
    private float zoom;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                click(ClickType.CLICK_TYPE_SINGLE, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                click(ClickType.CLICK_TYPE_LONG, e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                setFocusPos(screenToMap(new ScreenPos(getWidth() / 2f + dx, getHeight() / 2f + dy)), 0);
                return true;
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!options.isZoomGestures()) return false;
                setZoom(getZoom() + (float) (Math.log(detector.getScaleFactor()) / Math.log(2)), 0);
                return true;
            }
        });
    }

    /** Has every map view on screen drawn again: the stand-in's engine calls it after a change. */
    public static void redrawAll() {
        synchronized (SHOWN) {
            for (MapView view : SHOWN) view.postInvalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        synchronized (SHOWN) {
            SHOWN.add(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        synchronized (SHOWN) {
            SHOWN.remove(this);
        }
        super.onDetachedFromWindow();
    }

    public Options getOptions() {
        return options;
    }

    public Layers getLayers() {
        return layers;
    }

    public void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    /** The zoom, kept inside the options' zoom range. */
    public float getZoom() {
        MapRange range = options.getZoomRange();
        return Math.max(range.getMin(), Math.min(range.getMax(), zoom));
    }

    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = zoom;
        moved();
    }

    public MapPos getFocusPos() {
        return focusPos;
    }

    public void setFocusPos(MapPos pos, float durationSeconds) {
        focusPos = pos;
        moved();
    }

    public MapPos screenToMap(ScreenPos screenPos) {
        double[] focus = toWorld(focusPos);
        double size = worldSize();
        double x = focus[0] + screenPos.getX() - getWidth() / 2.0;
        double y = focus[1] + screenPos.getY() - getHeight() / 2.0;
        return new MapPos(x / size * 360 - 180, Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))));
    }

    public ScreenPos mapToScreen(MapPos mapPos) {
        double[] focus = toWorld(focusPos);
        double[] world = toWorld(mapPos);
        return new ScreenPos((float) (world[0] - focus[0] + getWidth() / 2.0), (float) (world[1] - focus[1] + getHeight() / 2.0));
    }

    /** Nothing to resume: the stand-in has no render thread. */
    public void onResume() {
    }

    /** Nothing to pause: the stand-in has no render thread. */
    public void onPause() {
    }

    /** Releases the map: its layers and listener are dropped. */
    public void delete() {
        layers.clear();
        mapEventListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pinch.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private double worldSize() {
        return 256 * Math.pow(2, getZoom());
    }

    private double[] toWorld(MapPos pos) {
        double size = worldSize();
        double lat = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, pos.getY())));
        return new double[] {(pos.getX() + 180) / 360 * size, (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * size};
    }

    private void moved() {
        postInvalidate();
        if (mapEventListener != null) {
            mapEventListener.onMapMoved();
            mapEventListener.onMapStable();
        }
    }

    private void click(ClickType type, float x, float y) {
        if (mapEventListener != null) mapEventListener.onMapClicked(new MapClickInfo(type, screenToMap(new ScreenPos(x, y))));
    }

    private List<PointF> screenPoints(VectorElement element) {
        List<PointF> points = new ArrayList<>();
        MapPosVector poses = element instanceof Line ? ((Line) element).getPoses()
                : element instanceof Polygon ? ((Polygon) element).getPoses() : null;
        if (poses == null) {
            poses = new MapPosVector();
            poses.add(element.getGeometry().getCenterPos());
        }
        for (int i = 0; i < poses.size(); i++) {
            ScreenPos s = mapToScreen(poses.get(i));
            points.add(new PointF(s.getX(), s.getY()));
        }
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < layers.count(); i++) {
            Layer layer = layers.get(i);
            if (layer instanceof RasterTileLayer) canvas.drawColor(TILE_BACKGROUND);
            if (!(layer instanceof VectorLayer)) continue;
            VectorElementVector all = ((VectorLayer) layer).getDataSource().getAll();
            for (int j = 0; j < all.size(); j++) {
                if (all.get(j).isVisible()) draw(canvas, all.get(j));
            }
        }
        if (mapEventListener != null) mapEventListener.onMapIdle();
    }

    private void draw(Canvas canvas, VectorElement element) {
        float density = getResources().getDisplayMetrics().density;
        List<PointF> points = screenPoints(element);
        if (points.isEmpty()) return;
        PointF p = points.get(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (element instanceof Point) {
            paint.setColor(((Point) element).getStyle().getColor().getARGB());
            canvas.drawCircle(p.x, p.y, ((Point) element).getStyle().getSize() * density / 2, paint);
        } else if (element instanceof Line) {
            stroke(canvas, points, false, ((Line) element).getStyle(), density);
        } else if (element instanceof Polygon) {
            PolygonStyle style = ((Polygon) element).getStyle();
            paint.setColor(style.getColor().getARGB());
            canvas.drawPath(path(points, true), paint);
            if (style.getLineStyle() != null) stroke(canvas, points, true, style.getLineStyle(), density);
        } else if (element instanceof Text) {
            TextStyle style = ((Text) element).getStyle();
            String text = ((Text) element).getText();
            paint.setColor(style.getColor().getARGB());
            paint.setTextSize(style.getFontSize() * (style.isScaleWithDPI() ? density : 1));
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float width = paint.measureText(text), height = metrics.descent - metrics.ascent;
            float left = p.x - (style.getAttachAnchorPointX() + 1) / 2 * width;
            float top = p.y - (1 - style.getAttachAnchorPointY()) / 2 * height;
            canvas.drawText(text, left, top - metrics.ascent, paint);
        } else if (element instanceof Marker) {
            MarkerStyle style = ((Marker) element).getStyle();
            float size = style.getSize() * density;
            canvas.save();
            canvas.rotate(-((Marker) element).getRotation(), p.x, p.y);
            paint.setColor(style.getColor().getARGB());
            canvas.drawCircle(p.x, p.y, size / 2, paint);
            canvas.restore();
        }
    }

    private static void stroke(Canvas canvas, List<PointF> points, boolean closed, LineStyle style, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(style.getWidth() * density);
        paint.setColor(style.getColor().getARGB());
        canvas.drawPath(path(points, closed), paint);
    }

    private static Path path(List<PointF> points, boolean closed) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (int i = 1; i < points.size(); i++) path.lineTo(points.get(i).x, points.get(i).y);
        if (closed) path.close();
        return path;
    }
}
