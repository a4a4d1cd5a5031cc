/*
 * Holds the map tab's state: a vector layer with a blue marker for the user, the latest AMap
 * location, the P/H text shown through data binding, the three data-choice toggles and the project
 * red line. initLocationOption configures the AMap client to send a high-accuracy location every 2
 * s to locationListener. initMarker places the marker at whatever longitude/latitude are held at
 * that moment. Each later successful location moves the marker and rewrites the P/H text.
 * getProjectHongXian saves the fetched WKT to Realm as a new RedLineWKT, assigns it to redPolyline
 * and only then raises redLineEvent.
 */
package com.selsanex.ephoto.ui.swcartomap;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evmetix.library_cartomaptool.Colors;
import com.evmetix.library_cartomaptool.util.CoordinateUtils;
import com.rallevia.core.MapPos;
import com.rallevia.datasources.LocalVectorDataSource;
import com.rallevia.layers.VectorLayer;
import com.rallevia.projections.EPSG4326;
import com.rallevia.styles.MarkerStyleBuilder;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.Marker;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.RealmBean.RedLineWKT;
import com.selsanex.ephoto.util.Wgs84ToPH;

import java.text.DecimalFormat;

import io.realm.Realm;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Map tab: the user's position (AMap location, shown as a marker and as P/H text), the data choice and the
 * project red line, kept in Realm once fetched.
 */
public class SCMapViewModel extends BaseViewModel {
    /**
     * Holds text such as "P:5677,H:3110", rewritten on each successful location; empty until the
     * first one arrives.
     */
    public ObservableField<String> PHCoordObservableField = new ObservableField<>("");
    /** Fires when the data-choice dialog is asked for, and when the red line has been fetched. */
    public SingleLiveEvent<Void> dataChoiceEvent = new SingleLiveEvent<>();
    /**
     * Raised only after a fetched red line has been committed to Realm and assigned to
     * redPolyline, so observers can read the field straight away.
     */
    public SingleLiveEvent<Void> redLineEvent = new SingleLiveEvent<>();
    /**
     * The click only raises dataChoiceEvent; the observer of that event shows the choice dialog.
     */
    public BindingCommand buttonItemOnClickCommand = new BindingCommand(() -> dataChoiceEvent.call());
    /**
     * The labels are satellite imagery, project base map and project red line, matched to
     * checkedItems by index.
     */
    public String[] multiChoiceItems = {"卫星影像", "项目底图", "项目红线"};
    /**
     * Parallel to multiChoiceItems; all three start checked, and the two arrays must keep the same
     * length.
     */
    public boolean[] checkedItems = {true, true, true};
    /**
     * EPSG:4326 takes positions as longitude/latitude degrees, which is why the marker is given
     * MapPos(longitude, latitude) directly.
     */
    public LocalVectorDataSource baseSoure = new LocalVectorDataSource(new EPSG4326());
    public VectorLayer basevectorLayer = new VectorLayer(baseSoure);
    /**
     * Null until initMarker runs, which is why the listener checks it before moving it.
     */
    public Marker userMarker;
    /**
     * The first RedLineWKT stored in Realm, or null if none has been saved yet; a successful fetch
     * replaces it.
     */
    public RedLineWKT redPolyline;
    public Line hxline;
    /**
     * GCJ-02 degrees from the last successful location; both stay 0 until one arrives.
     */
    public double longitude;
    public double latitude;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // Null or failed locations are dropped, so the previous coordinates, marker position
            // and P/H text stay as they were.
            if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            if (userMarker != null) {
                // Moving the existing marker is enough; it is already in baseSoure.
                userMarker.setPos(new MapPos(longitude, latitude));
            }
            // AMap gives GCJ-02; P/H is computed from WGS84.
            double[] wgs = CoordinateUtils.gcj02ToWGS84(longitude, latitude);
            Wgs84ToPH ph = new Wgs84ToPH(wgs[1], wgs[0]);
            // The "#" pattern keeps whole numbers with no grouping and rounds half-even, e.g.
            // 3110.5 becomes 3110 and 3111.5 becomes 3112.
            DecimalFormat format = new DecimalFormat("#");
            PHCoordObservableField.set("P:" + format.format(ph.valueP) + ",H:" + format.format(ph.valueH));
        }
    };

    public SCMapViewModel(@NonNull Application application) {
        super(application);
        // Only the first stored line is read, so lines added by later fetches are not picked up
        // here.
        redPolyline = Realm.getDefaultInstance().where(RedLineWKT.class).findFirst();
    }

    public void initLocationOption() {
        locationClient = new AMapLocationClient(getApplication());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One location request every 2000 ms, each delivered to locationListener.
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    public void initMarker() {
        MarkerStyleBuilder builder = new MarkerStyleBuilder();
        builder.setColor(Colors.toCartoColor(Color.BLUE));
        builder.setSize(20);
        // With no location received yet the marker starts at (0, 0); the listener moves it later.
        userMarker = new Marker(new MapPos(longitude, latitude), builder.buildStyle());
        // Adding it to baseSoure is what makes it visible through basevectorLayer.
        baseSoure.add(userMarker);
    }

    public void getProjectHongXian() {
        // The response body arrives as the WKT string; any error in the chain ends in the failure
        // toast.
        HttpData.webService.getProjectHongXian("")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(wkt -> {
                    Realm realm = Realm.getDefaultInstance();
                    // createObject must run inside a write transaction; each successful call adds
                    // one more RedLineWKT.
                    realm.executeTransaction(r -> {
                        RedLineWKT line = r.createObject(RedLineWKT.class);
                        line.setType("LINESTRING");
                        line.setStr_Polyline(wkt);
                        redPolyline = line;
                    });
                    // Called after executeTransaction returns, so the new line is already
                    // committed.
                    redLineEvent.call();
                }, throwable -> ToastUtils.showShort("红线获取失败"));
    }
}
