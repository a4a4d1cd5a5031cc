/*
 * Inflates a measuring toolbar whose panel stays hidden until showMeasureLayout is called, and
 * routes all eight buttons through one shared click listener that sets the current draw type,
 * highlights the chosen mode button and calls an ArcGisMeasure helper before notifying an optional
 * MeasureClickListener. One of the init overloads must run before any button or map click, because
 * it creates that helper and installs the map's event listener. Single map clicks and the screen
 * centre (through showMeasureLayout) both reach drawMapPos, which starts a point, length or area
 * measurement according to drawType. Map events are then passed on to an optional caller-supplied
 * MapEventListener.
 */
package com.evmetix.library_cartomaptool.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rallevia.core.MapPos;
import com.rallevia.core.ScreenPos;
import com.rallevia.ui.MapClickInfo;
import com.rallevia.ui.MapEventListener;
import com.rallevia.ui.MapView;
import com.evmetix.library_cartomaptool.R;
import com.evmetix.library_cartomaptool.common.Variable;
import com.evmetix.library_cartomaptool.entity.DrawEntity;
import com.evmetix.library_cartomaptool.listener.MeasureClickListener;
import com.evmetix.library_cartomaptool.util.ArcGisMeasure;

/**
 * MeasureToolView ，內建量測工具
 */

public class MeasureToolView extends LinearLayout {

    private Context context;

    /**
     * Created only in init(MapView), and every button branch dereferences it, so init must come
     * before any click.
     */
    private ArcGisMeasure arcgisMeasure;

    private LinearLayout measurePrevlayout;
    private LinearLayout measureNextlayout;
    private LinearLayout measurePointLayout;
    private LinearLayout measureLengthLayout;
    private LinearLayout measureAreaLayout;
    private LinearLayout measureClearLayout;
    private LinearLayout measureEndLayout;
    private LinearLayout measureCloseLayout;

    //繪製類型
    private Variable.DrawType drawType = null;

    private MapView mMapView;


    private MeasureClickListener measureClickListener;//量測工具點擊監聽

    private MapEventListener mapListener;//基本map監聽，與事件分開

    //量測工具按下物件的監聽
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id; each branch updates this view's state first and
            // then notifies measureClickListener only if one was supplied.
            if (v.getId() == R.id.measure_prev_layout) {
                // The boolean returned by prevDraw is passed unchanged to the callback; the next
                // branch does the same with nextDraw.
                boolean isPrev = arcgisMeasure.prevDraw();
                if (measureClickListener != null)
                    measureClickListener.prevClick(isPrev);
            } else if (v.getId() == R.id.measure_next_layout) {
                boolean isNext = arcgisMeasure.nextDraw();
                if (measureClickListener != null)
                    measureClickListener.nextClick(isNext);
            } else if (v.getId() == R.id.measure_end_layout) {
                // End clears the mode and removes the highlight from all three mode buttons, then
                // hands the DrawEntity returned by endMeasure to the callback.
                drawType = null;
                DrawEntity drawEntity = arcgisMeasure.endMeasure();
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (measureClickListener != null)
                    measureClickListener.endClick(drawEntity);
            } else if (v.getId() == R.id.measure_point_layout) {
                drawType = Variable.DrawType.POINT;
                // Any measurement under way is ended before switching modes; the entity it returns
                // is discarded here, unlike in the End branch.
                arcgisMeasure.endMeasure();
                // The chosen mode button gets the black_1a background and the other two are reset
                // to transparent, so at most one mode appears selected.
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.black_1a));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (measureClickListener != null)
                    measureClickListener.pointClick();
            } else if (v.getId() == R.id.measure_length_layout) {
                drawType = Variable.DrawType.LINE;
                arcgisMeasure.endMeasure();
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.black_1a));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (measureClickListener != null)
                    measureClickListener.lengthClick();
            } else if (v.getId() == R.id.measure_area_layout) {
                drawType = Variable.DrawType.POLYGON;
                arcgisMeasure.endMeasure();
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.black_1a));
                if (measureClickListener != null)
                    measureClickListener.areaClick();
            } else if (v.getId() == R.id.measure_clear_layout) {
                // Clear resets the mode and highlights like End, but reports the entity returned
                // by clearMeasure.
                drawType = null;
                DrawEntity drawEntity = arcgisMeasure.clearMeasure();
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (measureClickListener != null)
                    measureClickListener.clearClick(drawEntity);
            } else if (v.getId() == R.id.measure_close_layout) {
                // Close clears the measurement and hides the panel; the next showMeasureLayout
                // call makes it visible again.
                drawType = null;
                arcgisMeasure.clearMeasure();
                findViewById(R.id.measureLayout).setVisibility(View.GONE);
                measurePointLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureLengthLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                measureAreaLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (measureClickListener != null)
                    measureClickListener.closeClick();
            }
        }
    };

    public MeasureToolView(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0.
        this(context, attrs, 0);
    }

    public MeasureToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates into this view as parent, so initView, which runs next, can find the layout's
        // children by id.
        LayoutInflater.from(context).inflate(R.layout.measure_tool_view, this);
        initView();
        //要建立才顯示
        findViewById(R.id.measureLayout).setVisibility(GONE);
    }


    /**
     * The overloads only store listeners and then call init(map); a listener not passed keeps
     * whatever value it already had, null by default.
     */
    public void init(MapView map, MapEventListener mapListener) {
        this.mapListener = mapListener;
        init(map);
    }

    public void init(MapView map, MeasureClickListener measureClickListener) {
        this.measureClickListener = measureClickListener;
        init(map);
    }

    public void init(MapView map, MeasureClickListener measureClickListener, MapEventListener mapListener) {
        this.measureClickListener = measureClickListener;
        this.mapListener = mapListener;

        init(map);
    }

    public void init(MapView map) {
        this.mMapView = map;
        // A new helper is created on each call, so any measurement held by a previous helper is no
        // longer reached from this view.
        arcgisMeasure = new ArcGisMeasure(context, map);
        // Sets the map's event listener, replacing any listener set on the map before; callers
        // that still need map events pass their own mapListener instead.
        map.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(MapClickInfo mapClickInfo) {
                super.onMapClicked(mapClickInfo);
                // Only single clicks add a measurement position; other click types are just
                // forwarded.
                switch (mapClickInfo.getClickType()) {
                    case CLICK_TYPE_SINGLE:
                        drawMapPos(mapClickInfo.getClickPos());
                        break;
                }
                // Forwarding happens after the click has been drawn.
                if (mapListener != null)
                    mapListener.onMapClicked(mapClickInfo);
            }

            @Override
            public void onMapIdle() {
                // Here the caller's listener runs before super, whereas the other callbacks call
                // super first.
                if (mapListener != null)
                    mapListener.onMapIdle();
                super.onMapIdle();
            }

            @Override
            public void onMapMoved() {
                super.onMapMoved();
                if (mapListener != null)
                    mapListener.onMapMoved();
            }

            @Override
            public void onMapStable() {
                super.onMapStable();
                if (mapListener != null)
                    mapListener.onMapStable();
            }
        });
    }

    /**
     * All eight buttons share one listener, which tells them apart by view id.
     */
    private void initView() {
        measurePrevlayout = findViewById(R.id.measure_prev_layout);
        measureNextlayout = findViewById(R.id.measure_next_layout);
        measurePointLayout = findViewById(R.id.measure_point_layout);
        measureLengthLayout = findViewById(R.id.measure_length_layout);
        measureAreaLayout = findViewById(R.id.measure_area_layout);
        measureClearLayout = findViewById(R.id.measure_clear_layout);
        measureEndLayout = findViewById(R.id.measure_end_layout);
        measureCloseLayout = findViewById(R.id.measure_close_layout);

        measurePrevlayout.setOnClickListener(listener);
        measureNextlayout.setOnClickListener(listener);
        measurePointLayout.setOnClickListener(listener);
        measureLengthLayout.setOnClickListener(listener);
        measureAreaLayout.setOnClickListener(listener);
        measureClearLayout.setOnClickListener(listener);
        measureEndLayout.setOnClickListener(listener);
        measureCloseLayout.setOnClickListener(listener);
    }

    /**
     * 開啟量測工具
     */
    public void showMeasureLayout() {
        // When the panel is hidden (INVISIBLE or GONE) this call only shows it; a call while it is
        // already visible adds the map centre as a measurement position.
        if (findViewById(R.id.measureLayout).getVisibility() == View.INVISIBLE ||
                findViewById(R.id.measureLayout).getVisibility() == View.GONE) {
            findViewById(R.id.measureLayout).setVisibility(View.VISIBLE);
        } else {
            addMapPos();
        }
    }

    /**
     * 用mapview繪製中心點
     */
    public void addMapPos() {
        // For a 1080×1920 map view the centre is screen position (540, 960); integer division
        // truncates for odd sizes, e.g. 1081 gives 540.
        Point p = new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        drawMapPos(mMapView.screenToMap(new ScreenPos(p.x, p.y)));
    }

    private void drawMapPos(MapPos mapPos) {
        // Chooses the helper method from drawType; with no mode selected the position is ignored.
        if (drawType == Variable.DrawType.POINT) {
            arcgisMeasure.startMeasuredPoint(mapPos);
        } else if (drawType == Variable.DrawType.LINE) {
            arcgisMeasure.startMeasuredLength(mapPos);
        } else if (drawType == Variable.DrawType.POLYGON) {
            arcgisMeasure.startMeasuredArea(mapPos);
        }
    }

}
