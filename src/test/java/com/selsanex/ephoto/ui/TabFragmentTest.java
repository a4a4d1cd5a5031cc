/*
 * Opens MainActivity with a person in a chosen section, takes its first fragment as the work tab,
 * and waits for the tab to finish loading its clock-in areas. The tab's buttons start
 * CheckInActivity for starting and ending work, and StaffAddFragment for review, passing the
 * section, the areas and the red line in the intent. The tests feed CheckInActivity's location
 * listener positions directly. They check that only a successful fix inside the areas, or inside
 * the red line when the intent carries no areas, leads on to StaffCheckInActivity with the
 * position. setUp fills the user name, the phone and a Realm user, because the main screen needs
 * both sign-ins.
 */
package com.selsanex.ephoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.MainActivity;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.TestSupport;
import com.selsanex.ephoto.ui.staffcheckin.StaffCheckInActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServers;

/**
 * The work tab inside the main screen loads the section's clock-in areas and opens check-in and review; check-in
 * lets only a position inside those areas through to the face check-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {
    /**
     * Shared queue of started activities; each getNextStartedActivity call removes the intent it
     * returns.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private StubServers servers;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        SwConstantData.userName.clear();
        SwConstantData.callPhone.clear();
        SwConstantData.userName.add("张建国");
        SwConstantData.callPhone.add("13900000001");
        // A stored account keeps MainActivity from redirecting to the login screen.
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(UserModel.class).setUserId(1001));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    private TabFragment open(String bd) {
        // Replaces the signed-in person so that the section in bD decides which areas the tab
        // loads.
        SwConstantData.peopleInfo.clear();
        SwConstantData.peopleInfo.add(new Gson().fromJson("{\"workerName\":\"张建国\",\"bD\":\"" + bd + "\"}", GetPersonIfoBean.DataBean.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The work tab is the first fragment the main screen adds.
        TabFragment tab = (TabFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The tab loads its areas in the background; waiting until its private result field is set
        // keeps the clicks from racing the load.
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(tab, "result") != null);
        return tab;
    }

    private Intent click(TabFragment tab, int id) {
        tab.requireView().findViewById(id).performClick();
        // Returns the activity the click started, or null if the click started none.
        return app.getNextStartedActivity();
    }

    @Test
    public void buttonsOpenCheckInAndReviewAndPeopleAreListed() {
        TabFragment tab = open("20B");
        Intent start = click(tab, R.id.startWork);
        assertEquals(CheckInActivity.class.getName(), start.getComponent().getClassName());
        // attendanceStatue is 1 for starting work and 2 for ending it.
        assertEquals(1, start.getIntExtra("attendanceStatue", 0));
        assertEquals("20B", start.getStringExtra("mangageBD"));
        assertTrue(start.getStringExtra("result").contains("20标段施工区"));
        assertTrue(start.getStringExtra("redLine").contains("机场红线扩范围考勤"));
        assertEquals("张建国", start.getStringExtra("name"));
        Intent end = click(tab, R.id.endWork);
        assertEquals(CheckInActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(2, end.getIntExtra("attendanceStatue", 0));
        // Both buttons send the same loaded areas.
        assertEquals(start.getStringExtra("result"), end.getStringExtra("result"));
        Intent verify = click(tab, R.id.employeeVerify);
        assertEquals(StaffAddFragment.class.getName(), verify.getComponent().getClassName());
        // The review button's url ends with the tab's section, BD=20B, and comes with the title
        // shown on the page screen.
        assertEquals("http://127.0.0.1:9210/userCode/userInfo.html?prjCode=1002760&corpId=117&BD=20B", verify.getStringExtra("url"));
        assertEquals("人员审核", verify.getStringExtra("title"));
        // The name and the phone come from the lists filled in setUp.
        assertEquals("用户：张建国\n\n手机号：13900000001\n\n", ((TextView) tab.requireView().findViewById(R.id.userInfo)).getText().toString());
    }

    @Test
    public void sectionWithoutAreasFallsBackToTheRedLine() {
        // Section 99B has no clock-in areas in the stub data, so result falls back to the red line
        // text.
        Intent start = click(open("99B"), R.id.startWork);
        assertEquals(start.getStringExtra("redLine"), start.getStringExtra("result"));
    }

    /**
     * Builds a location fix and hands it straight to the activity's listener; any error code other
     * than 0 marks a failed fix, whose error info the screen shows.
     */
    private static void fix(CheckInActivity checkIn, double lat, double lon, int error) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setErrorCode(error);
        location.setErrorInfo(error == 0 ? "success" : "定位失败");
        checkIn.locationListener.onLocationChanged(location);
    }

    @Test
    public void checkInLetsOnlyAFixInsideTheClockInAreasThrough() {
        TabFragment tab = open("20B");
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class, click(tab, R.id.startWork)).setup().get();
        TextView status = checkIn.findViewById(R.id.checkInStatus);
        assertEquals("上班打卡", ((TextView) checkIn.findViewById(R.id.checkInTitle)).getText().toString());
        fix(checkIn, 30.338, 115.044, 12);
        // A non-zero error code is a failed fix, so the status shows the error info set in fix.
        assertTrue(status.getText().toString().startsWith("定位失败"));
        // Inside the red line, but north of the section's area.
        fix(checkIn, 30.350, 115.045, 0);
        assertEquals("当前位置不在打卡范围内", status.getText().toString());
        assertFalse(checkIn.isFinishing());
        // A refused position starts nothing and keeps the screen open.
        assertNull(app.getNextStartedActivity());
        fix(checkIn, 30.338, 115.044, 0);
        Intent face = app.getNextStartedActivity();
        assertEquals(StaffCheckInActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("20B", face.getStringExtra("mangageBD"));
        assertEquals("张建国", face.getStringExtra("name"));
        // The position is passed on as strings of the fix's values.
        assertEquals("30.338", face.getStringExtra("latitude"));
        assertEquals("115.044", face.getStringExtra("longitude"));
        assertTrue(checkIn.isFinishing());

        // While the areas are still loading, the red line decides.
        Intent end = click(tab, R.id.endWork);
        // Without the result extra the screen has no areas, as while they are still loading, so
        // the red line alone decides.
        end.removeExtra("result");
        checkIn = Robolectric.buildActivity(CheckInActivity.class, end).setup().get();
        assertEquals("下班打卡", ((TextView) checkIn.findViewById(R.id.checkInTitle)).getText().toString());
        // The point refused above lies inside the red line, so with no areas it now passes.
        fix(checkIn, 30.350, 115.045, 0);
        assertEquals(StaffCheckInActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
