/*
 * Builds MainActivity under different sign-in states and checks where it goes. A face sign-in
 * means a person in SwConstantData.peopleInfo, and an account means a UserModel in Realm. With
 * both, the activity shows its two tabs and starts EmployeeVerifyTaskService. With either one
 * missing, it finishes and opens the matching sign-in screen instead. The stub servers run during
 * each test so the screens' requests get answers.
 */
package com.selsanex.ephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.ui.TabFragment;
import com.selsanex.ephoto.ui.login.LoginActivity;
import com.selsanex.ephoto.ui.swcartomap.SCMapFragment;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServers;

/** The main screen holds the work tab and the map tab and starts the review reminder service. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServers servers;

    @Before
    public void setUp() throws Exception {
        servers = StubServers.start();
        SwConstantData.peopleInfo.clear();
    }

    @After
    public void tearDown() {
        servers.stop();
    }

    /**
     * Sets up the two sign-in states independently: face adds a person in section 20B, and account
     * stores a Realm user with id 1001 inside a write transaction.
     */
    private static void signedIn(boolean face, boolean account) {
        if (face) {
            SwConstantData.peopleInfo.add(new Gson().fromJson("{\"workerName\":\"张建国\",\"bD\":\"20B\"}", GetPersonIfoBean.DataBean.class));
        }
        if (account) {
            Realm.getDefaultInstance().executeTransaction(r -> r.createObject(UserModel.class).setUserId(1001));
        }
    }

    @Test
    public void showsBothTabsAndStartsTheReminderService() {
        signedIn(true, true);
        // setup() takes the activity through create, start and resume, so the tabs or the redirect
        // are already in place when it returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // Two pages: the work tab and the map tab.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SCMapFragment));
        assertEquals(EmployeeVerifyTaskService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aMissingSignInOpensInsteadOfTheTabs() {
        // Here the account is missing, so the login screen opens.
        signedIn(true, false);
        assertOpens(LoginActivity.class);
        // The person from the first case is removed so that the second case has an account but no
        // face sign-in.
        SwConstantData.peopleInfo.clear();
        signedIn(false, true);
        assertOpens(FaceLivenessExpActivity.class);
    }

    /**
     * A redirecting main screen must finish itself, and the next activity it started must be the
     * expected sign-in screen.
     */
    private static void assertOpens(Class<? extends Activity> next) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
