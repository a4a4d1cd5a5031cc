package com.selsanex.ephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.ui.TabFragment;
import com.selsanex.ephoto.ui.swcartomap.SCMapFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/** J3: the main screen holds the work tab and the map tab and starts the review reminder service. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServers servers;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        SwConstantData.peopleInfo.clear();
        SwConstantData.peopleInfo.add(new Gson().fromJson("{\"workerName\":\"张建国\",\"bD\":\"20B\"}", GetPersonIfoBean.DataBean.class));
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    @Test
    public void showsBothTabsAndStartsTheReminderService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SCMapFragment));
        assertEquals(EmployeeVerifyTaskService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
