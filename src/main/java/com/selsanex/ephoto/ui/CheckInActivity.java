/*
 * Runs a repeating high-accuracy location client and tests each successful fix against the areas
 * passed in the intent. It shows an error or out-of-area message until a fix lands inside. That
 * fix starts StaffCheckInActivity with the forwarded extras and the coordinates, then this
 * activity finishes. onDestroy stops the client.
 */
package com.selsanex.ephoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.ui.staffcheckin.StaffCheckInActivity;

/**
 * Step between the work tab and the face check-in: locates the worker and lets only a position inside one of the
 * section's clock-in areas ("result", or "redLine" while the areas are still loading) through to StaffCheckInActivity.
 */
public class CheckInActivity extends AppCompatActivity {
    private AMapLocationClient locationClient;
    private TextView status;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            // A failed fix only shows the error text; the 2000 ms interval brings the next
            // attempt.
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                status.setText(location.getErrorInfo());
                return;
            }
            String areas = getIntent().getStringExtra("result");
            // result wins whenever present, even when redLine is also set.
            if (!inArea(areas != null ? areas : getIntent().getStringExtra("redLine"), location.getLatitude(), location.getLongitude())) {
                status.setText(R.string.check_in_outside);
                return;
            }
            Intent intent = new Intent(CheckInActivity.this, StaffCheckInActivity.class);
            intent.putExtra("mangageBD", getIntent().getStringExtra("mangageBD"));
            intent.putExtra("name", getIntent().getStringExtra("name"));
            // Coordinates are forwarded as strings, not doubles.
            intent.putExtra("latitude", String.valueOf(location.getLatitude()));
            intent.putExtra("longitude", String.valueOf(location.getLongitude()));
            startActivity(intent);
            // Finishing drops this step from the back stack and leads to onDestroy, which stops
            // locating.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_in_activity);
        ((TextView) findViewById(R.id.checkInTitle)).setText(getIntent().getIntExtra("attendanceStatue", 1) == 2 ? R.string.work_end : R.string.work_start);
        status = findViewById(R.id.checkInStatus);
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        locationClient.stopLocation();
        super.onDestroy();
    }

    /** Whether the point lies inside one of the areas, each a ring of latitude/longitude points (even-odd rule). */
    private static boolean inArea(String areas, double lat, double lon) {
        // Areas are tried in order and the first one containing the point returns true. A ring
        // with no points never contains it.
        for (Object area : JSONArray.parseArray(areas)) {
            JSONArray ring = ((JSONObject) area).getJSONArray("data");
            boolean inside = false;
            // j trails i by one vertex, starting at the last, so the edge from the last vertex to
            // vertex 0 closes the ring.
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                JSONObject a = ring.getJSONObject(i), b = ring.getJSONObject(j);
                double aLat = a.getDoubleValue("latitude"), aLon = a.getDoubleValue("longitude");
                double bLat = b.getDoubleValue("latitude"), bLon = b.getDoubleValue("longitude");
                // The first test means aLat differs from bLat, and && skips the division
                // otherwise, so it never divides by zero. The flag toggles when an edge crosses
                // the point's latitude east of it. For a unit square, point (0.5, 0.5) sees only
                // the edge at longitude 1, toggles once and is inside. Point (0.5, 1.5) sees none
                // and is outside.
                if ((aLat > lat) != (bLat > lat) && lon < aLon + (bLon - aLon) * (lat - aLat) / (bLat - aLat)) {
                    inside = !inside;
                }
            }
            if (inside) {
                return true;
            }
        }
        return false;
    }
}
