/*
 * Drives MeasureToolView over a 400 x 400 MapView by clicking its buttons and sending taps, then
 * reads the Text labels out of the map's vector layers. A dynamic proxy stands behind
 * MeasureClickListener and records each callback in events. Covers the point, length and area
 * modes, undo and redo of running totals, the placement of area labels, length and area units, and
 * the end and clear buttons.
 */
package com.evmetix.library_cartomaptool.view;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evmetix.library_cartomaptool.R;
import com.evmetix.library_cartomaptool.common.Variable;
import com.evmetix.library_cartomaptool.entity.DrawEntity;
import com.evmetix.library_cartomaptool.listener.MeasureClickListener;
import com.evmetix.library_cartomaptool.util.ArcGisMeasure;
import com.rallevia.core.MapPos;
import com.rallevia.core.ScreenPos;
import com.rallevia.layers.VectorLayer;
import com.rallevia.ui.MapView;
import com.rallevia.vectorelements.Text;
import com.rallevia.vectorelements.VectorElementVector;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The measuring tool on a 400 x 400 px map at zoom 18 centred on the site; 100 px is 51.48 m
 * east-west there. Expected values were worked out apart from the app (spherical geometry, R 6371009 m).
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureToolViewTest {
    private MapView map;
    private MeasureToolView tool;
    /**
     * A no-argument callback is stored by method name, any other by its first argument.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        map = new MapView(activity);
        map.layout(0, 0, 400, 400);
        map.setZoom(18, 0);
        // Zero durations apply zoom and focus at once, so screen-to-map conversions are fixed from
        // the start.
        map.setFocusPos(new MapPos(115.043926, 30.3379733), 0);
        tool = new MeasureToolView(activity, null);
        tool.init(map, (MeasureClickListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MeasureClickListener.class}, (p, m, a) -> events.add(a == null ? m.getName() : a[0])));
        // Every test starts with the tool bar visible.
        tool.showMeasureLayout();
    }

    private void click(int id) {
        tool.findViewById(id).performClick();
    }

    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot 50 ms apart make one tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Labels come out in layer order and then element order; every layer is cast to VectorLayer.
     */
    private List<Text> texts() {
        List<Text> texts = new ArrayList<>();
        for (int i = 0; i < map.getLayers().count(); i++) {
            VectorElementVector all = ((VectorLayer) map.getLayers().get(i)).getDataSource().getAll();
            for (int j = 0; j < all.size(); j++) if (all.get(j) instanceof Text) texts.add((Text) all.get(j));
        }
        return texts;
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Text t : texts()) labels.add(t.getText());
        return labels;
    }

    @Test
    public void measuresAPointAndALengthThenCloses() {
        assertEquals(View.VISIBLE, tool.findViewById(R.id.measureLayout).getVisibility());
        tap(200, 200);
        // A tap before any mode is chosen adds no layer.
        assertEquals(0, map.getLayers().count());
        click(R.id.measure_point_layout);
        tap(200, 200);
        // Point mode labels the tapped spot with its P/H values.
        assertEquals(asList("P:5677,H:3110"), labels());
        click(R.id.measure_length_layout);
        tool.showMeasureLayout();
        tap(300, 200);
        tap(300, 100);
        // 100 px east adds 51.48 m and 100 px north adds another 51.48 m, so the totals read 51.48
        // and 102.96.
        assertEquals(asList("P:5677,H:3110", "51.48公尺", "102.96公尺"), labels());
        click(R.id.measure_close_layout);
        assertEquals(0, map.getLayers().count());
        assertEquals(View.GONE, tool.findViewById(R.id.measureLayout).getVisibility());
        // Each mode button and the close button report one callback each.
        assertEquals(asList("pointClick", "lengthClick", "closeClick"), events);
    }

    @Test
    public void runningTotalsFollowUndoAndRedo() {
        click(R.id.measure_length_layout);
        tap(200, 200);
        tap(300, 200);
        tap(300, 100);
        // Undo removes the last leg and its 102.96 label.
        click(R.id.measure_prev_layout);
        assertEquals(asList("51.48公尺"), labels());
        click(R.id.measure_next_layout);
        tap(200, 100);
        // Redo restores 102.96, and the tap 100 px west adds 51.48 more, giving 154.44.
        assertEquals(asList("51.48公尺", "102.96公尺", "154.44公尺"), labels());
        for (int i = 0; i < 3; i++) click(R.id.measure_prev_layout);
        // Three undos remove every leg, leaving no label.
        assertEquals(asList(), labels());
        for (int i = 0; i < 3; i++) click(R.id.measure_next_layout);
        tap(100, 100);
        assertEquals(asList("51.48公尺", "102.96公尺", "154.44公尺", "205.92公尺"), labels());
        // Each undo or redo reports a boolean: true while another step remains in that direction
        // and false on the last one, e.g. the three undos give true, true, false.
        assertEquals(asList("lengthClick", true, false, true, true, false, true, true, false), events);
    }

    @Test
    public void areaOfThreePointsIsLabelledAtTheirCentre() {
        click(R.id.measure_area_layout);
        tap(200, 200);
        tap(300, 200);
        click(R.id.measure_prev_layout);
        click(R.id.measure_next_layout);
        // Two points make no area, so no label appears, even after undo and redo.
        assertEquals(asList(), labels());
        tap(300, 100);
        // A right triangle with 51.48 m legs: 51.48 × 51.48 / 2 ≈ 1325.16 m².
        assertEquals(asList("1325.16平方公尺"), labels());
        ScreenPos at = map.mapToScreen(texts().get(0).getGeometry().getCenterPos());
        // (250, 150) is the centre of the triangle's bounds, not its centroid at about (266.7,
        // 166.7).
        assertEquals(250, at.getX(), 0.01);
        assertEquals(150, at.getY(), 0.01);
        click(R.id.measure_prev_layout);
        assertEquals(asList(), labels());
        click(R.id.measure_next_layout);
        assertEquals(asList("1325.16平方公尺"), labels());
        click(R.id.measure_area_layout);
        tap(100, 200);
        tap(300, 200);
        tap(300, 100);
        List<String> both = labels();
        for (int i = 0; i < 2; i++) click(R.id.measure_prev_layout);
        for (int i = 0; i < 2; i++) click(R.id.measure_next_layout);
        // Undoing and redoing two steps of the second area restores exactly the same labels.
        assertEquals(both, labels());
    }

    @Test
    public void lengthAndAreaInTheChosenUnits() {
        ArcGisMeasure measure = new ArcGisMeasure(map.getContext(), map);
        // Kilometres and hectares: 51.48 m shows as 0.05 km and 1325.16 m² as 0.13 ha.
        measure.setLengthType(Variable.Measure.KM);
        measure.setAreaType(Variable.Measure.HM2);
        measure.startMeasuredLength(map.screenToMap(new ScreenPos(200, 200)));
        measure.startMeasuredLength(map.screenToMap(new ScreenPos(300, 200)));
        // Ends the length shape so that the area points start a new shape.
        measure.endMeasure();
        measure.startMeasuredArea(map.screenToMap(new ScreenPos(200, 200)));
        measure.startMeasuredArea(map.screenToMap(new ScreenPos(300, 200)));
        measure.startMeasuredArea(map.screenToMap(new ScreenPos(300, 100)));
        assertEquals(asList("0.05公里", "0.13公顷"), labels());
    }

    @Test
    public void endKeepsTheShapeAndClearRemovesIt() {
        click(R.id.measure_length_layout);
        tap(200, 200);
        tap(300, 200);
        click(R.id.measure_end_layout);
        // events[0] is lengthClick, and events[1] is the entity passed when End is clicked: one
        // group of two points.
        DrawEntity ended = (DrawEntity) events.get(1);
        assertEquals(1, ended.getPointGroup().size());
        assertEquals(2, ended.getPointGroup().get(0).size());
        tap(300, 100);
        // The tap after End adds no label, and the ended shape stays on the map in 3 layers.
        assertEquals(3, map.getLayers().count());
        assertEquals(asList("51.48公尺"), labels());
        click(R.id.measure_clear_layout);
        assertEquals(1, ((DrawEntity) events.get(2)).getPointGroup().size());
        // Clear passes its own entity, and the one received at End still has two points.
        assertEquals(2, ended.getPointGroup().get(0).size());
        assertEquals(0, map.getLayers().count());
    }
}
