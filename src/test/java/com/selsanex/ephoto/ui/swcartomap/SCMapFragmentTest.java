/*
 * Builds MainActivity with a shadow orientation sensor, moves its ViewPager to page 1 and takes
 * the SCMapFragment there, together with its data binding and SCMapViewModel. setUp waits until
 * the view model's red line exists, so every test starts from a loaded site. The tests feed
 * AMapLocation fixes straight into the view model's listener, click the bound views and check the
 * MapView's layers, zoom, focus and marker. One test swaps in a recording location client, and one
 * builds a second activity while the server is held.
 */
package com.selsanex.ephoto.ui.swcartomap;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.rallevia.datasources.HTTPTileDataSource;
import com.rallevia.datasources.OrderedTileDataSource;
import com.rallevia.layers.RasterTileLayer;
import com.rallevia.ui.MapView;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.MainActivity;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.RealmBean.RedLineWKT;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.TestSupport;
import com.selsanex.ephoto.databinding.SwCartoMapviewBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import stubserver.StubServers;

/** The map tab in MainActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class SCMapFragmentTest {
    private StubServers servers;
    private ViewPager pager;
    private SCMapFragment fragment;
    private SwCartoMapviewBinding binding;
    private SCMapViewModel vm;
    private ActivityController<MainActivity> controller;
    /**
     * This orientation sensor is added to the shadow SensorManager so that the fragment has a
     * compass to listen to.
     */
    private final Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        SwConstantData.peopleInfo.clear();
        SwConstantData.peopleInfo.add(new Gson().fromJson("{\"bD\":\"20B\"}", GetPersonIfoBean.DataBean.class));
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(UserModel.class).setUserId(1001));
        shadowOf(sensors()).addSensor(compass);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        pager = activity.findViewById(R.id.pager);
        // The second fragment is taken as the map, which assumes the fragment manager lists
        // fragments in page order.
        pager.setCurrentItem(1);
        fragment = (SCMapFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // bind on an already inflated view returns the binding the fragment created, so its view
        // model is the live one.
        binding = DataBindingUtil.bind(fragment.getView());
        vm = binding.getViewModel();
        TestSupport.waitUntil(() -> vm.hxline != null);
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private void fix(double lat, double lon, int error) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        // A non-zero error code, such as 12 in the locate test, leaves the coordinate text empty
        // and stops locate from moving to that fix.
        location.setErrorCode(error);
        vm.locationListener.onLocationChanged(location);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void showsTheSiteWithPositionCompassAndTools() {
        // The real AMap client keeps process-wide state across tests (its GPS requests show only in the
        // first), so the fragment's start/stop calls on it are recorded instead.
        List<String> calls = new ArrayList<>();
        vm.locationClient = new AMapLocationClient(RuntimeEnvironment.getApplication()) {
            private boolean on = true;

            @Override
            public void startLocation() {
                // List.add always returns true, so start sets on to true and stop sets it to false
                // through the negation.
                on = calls.add("start");
            }

            @Override
            public void stopLocation() {
                on = !calls.add("stop");
            }

            @Override
            public boolean isStarted() {
                return on;
            }
        };
        pager.setCurrentItem(0);
        TestSupport.waitUntil(() -> true);
        // Leaving the map page and coming back must call stop and then start, in that order.
        pager.setCurrentItem(1);
        TestSupport.waitUntil(() -> true);
        assertEquals(asList("stop", "start"), calls);

        MapView mapView = binding.mapView;
        // Three layers are expected: index 1 is the site tiles and index 2 is the view model's
        // base vector layer.
        assertEquals(3, mapView.getLayers().count());
        OrderedTileDataSource site = (OrderedTileDataSource) ((RasterTileLayer) mapView.getLayers().get(1)).getDataSource();
        // The site's second tile source points at the stub tile server with the usual {z}/{x}/{y}
        // template.
        assertEquals("http://127.0.0.1:5062/tiles/EZ/2020/{z}/{x}/{y}.png", ((HTTPTileDataSource) site.getSecond()).getBaseURL());
        assertEquals(vm.basevectorLayer, mapView.getLayers().get(2));
        binding.zoomInLayout.performClick();
        // Each zoom button moves the map by one level from 13, up to 14 and back down.
        assertEquals(14, mapView.getZoom(), 0);
        binding.zoomOutLayout.performClick();
        assertEquals(13, mapView.getZoom(), 0);

        fix(30.34, 115.05, 0);
        TestSupport.waitUntil(() -> true);
        // GCJ-02 fix -> WGS84 (one-step inverse) -> P/H, worked out apart from the app
        assertEquals("P:5998,H:2575", binding.tvCoordinator.getText().toString());
        assertEquals(115.05, vm.userMarker.getPos().getX(), 0);
        assertEquals(30.34, vm.userMarker.getPos().getY(), 0);
        assertTrue(shadowOf(sensors()).hasListener(fragment.mListener));
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[] {30, 0, 0}).build());
        // The marker's rotation is the negated azimuth, so a heading of 30 gives -30.
        assertEquals(-30, vm.userMarker.getRotation(), 0);

        binding.measure.performClick();
        assertEquals(View.VISIBLE, binding.measureToolView.findViewById(com.evmetix.library_cartomaptool.R.id.measureLayout).getVisibility());
        assertEquals(View.VISIBLE, binding.view.getVisibility());
        TestSupport.waitUntil(() -> true);
        Rect locate = new Rect(), tool = new Rect();
        binding.dingwei.getHitRect(locate);
        // getHitRect works in parent coordinates, so the locate button's rectangle is shifted by
        // linearLayout's position before it is compared with the tool's rectangle.
        locate.offset(binding.linearLayout.getLeft(), binding.linearLayout.getTop());
        binding.measureToolView.getHitRect(tool);
        assertFalse(locate + " under " + tool, Rect.intersects(locate, tool));
        binding.measureToolView.findViewById(com.evmetix.library_cartomaptool.R.id.measure_close_layout).performClick();
        assertEquals(View.GONE, binding.view3.getVisibility());

        controller.destroy();
        // Destroying the activity must unregister the compass listener.
        assertFalse(shadowOf(sensors()).hasListener(fragment.mListener));
    }

    @Test
    public void locateTogglesCloseAndOverviewAtTheFixAndWaitsForOne() {
        MapView mapView = binding.mapView;
        fix(30.34, 115.05, 12);
        binding.dingwei.performClick();
        assertEquals(13, mapView.getZoom(), 0);
        // The failed fix is ignored, so locate shows the overview at zoom 13 around the site's
        // focus, not around the fix.
        assertEquals(115.043926, mapView.getFocusPos().getX(), 0);
        assertEquals("", binding.tvCoordinator.getText().toString());
        fix(30.34, 115.05, 0);
        binding.dingwei.performClick();
        // Once a good fix exists, locate zooms to 19 on it, and each further click alternates
        // between 19 and 13.
        assertEquals(19, mapView.getZoom(), 0);
        assertEquals(115.05, mapView.getFocusPos().getX(), 0);
        assertEquals(30.34, mapView.getFocusPos().getY(), 0);
        binding.dingwei.performClick();
        assertEquals(13, mapView.getZoom(), 0);
        binding.dingwei.performClick();
        assertEquals(19, mapView.getZoom(), 0);
    }

    @Test
    public void leavingBeforeTheMapAddressArrivesLeavesTheDeletedMapAlone() {
        SwCartoMapviewBinding early;
        synchronized (servers) { // the map address request waits until the screen is gone
            ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewPager) second.get().findViewById(R.id.pager)).setCurrentItem(1);
            early = DataBindingUtil.bind(second.get().getSupportFragmentManager().getFragments().get(1).getView());
            // The second screen is destroyed while the map address reply is still being held.
            second.destroy();
        }
        long end = System.currentTimeMillis() + 1000;
        // This waits one second so that a late reply has time to arrive after the map was deleted.
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        // The deleted map's focus stays at 0, showing the late reply never moved it.
        assertEquals(0, early.mapView.getFocusPos().getX(), 0);
    }

    @Test
    public void dataChoiceHidesAndShowsTheStoredRedLine() {
        // The red line string stored in Realm equals the server's "redLine", and it parses to five
        // points.
        assertEquals(servers.data.getString("redLine"), Realm.getDefaultInstance().where(RedLineWKT.class).findFirst().getStr_Polyline());
        assertEquals(5, vm.hxline.getPoses().size());
        assertEquals(115.03875313, vm.hxline.getPoses().get(0).getX(), 0);
        assertTrue(vm.baseSoure.getAll().size() == 2 && vm.hxline.isVisible());
        for (boolean shown : new boolean[] {false, true}) {
            binding.button5.performClick();
            TestSupport.waitUntil(() -> true);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("数据选择", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // List item 2 toggles the red line. The first pass hides it and the second pass shows
            // it again.
            dialog.getListView().performItemClick(null, 2, 2);
            assertEquals(shown, vm.checkedItems[2]);
            dialog.dismiss();
            TestSupport.waitUntil(() -> true);
            assertEquals(shown, vm.hxline.isVisible());
        }
        // Hiding and showing the red line leaves the two base sources in place.
        assertEquals(2, vm.baseSoure.getAll().size());
    }
}
