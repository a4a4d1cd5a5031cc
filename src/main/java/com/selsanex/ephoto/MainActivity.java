package com.selsanex.ephoto;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.ui.TabFragment;
import com.selsanex.ephoto.ui.login.LoginActivity;
import com.selsanex.ephoto.ui.swcartomap.SCMapFragment;

import io.realm.Realm;

/**
 * Main screen: the work tab and the map tab in a pager, and the review reminder service started once. The tabs read
 * the face sign-in's people and the stored account, so whichever sign-in is still missing opens instead.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The index in tabs matches the index in titles; the two arrays must stay the same length.
     */
    private final Fragment[] tabs = {new TabFragment(), new SCMapFragment()};
    private final String[] titles = {"工作", "地图"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Realm realm = Realm.getDefaultInstance();
        // The realm is only needed for this check and is closed right after.
        boolean noAccount = realm.where(UserModel.class).findFirst() == null;
        realm.close();
        // Face sign-in comes first: with no people loaded, the face screen opens even if an
        // account exists.
        if (SwConstantData.peopleInfo.isEmpty() || noAccount) {
            startActivity(new Intent(this, SwConstantData.peopleInfo.isEmpty() ? FaceLivenessExpActivity.class : LoginActivity.class));
            // Finished so that Back doesn't return to a main screen missing its data.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.pager);
        // SCMapFragment starts and stops location from setUserVisibleHint, so the pager keeps that behaviour.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The service is started only when it reports that it is not running, so reopening this
        // screen doesn't start it again.
        if (!EmployeeVerifyTaskService.isPersonVerifyTaskService()) {
            startService(new Intent(this, EmployeeVerifyTaskService.class));
        }
    }
}
