/*
 * Shows a tiled map screen whose tile address comes from a web service, with the device position,
 * a compass-driven user marker and an optional red line overlay. initData builds the data-choice
 * dialog, starts the address request and starts location. When the address arrives, iniMapView
 * configures the map, stacks its layers and registers the orientation sensor. The view model holds
 * the shared state: location client, vector layer and source, user marker, checkedItems and the
 * red line. Ticking the third dialog item controls whether showhxGraphics draws, shows or hides
 * that line, and onDestroy cancels the request, deletes the map and unregisters the sensor.
 */
package com.selsanex.ephoto.ui.swcartomap;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.selsanex.ephoto.Bean.MapAdressBean;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.MApp;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.Utils.AssetManagerUtils;
import com.selsanex.ephoto.databinding.SwCartoMapviewBinding;
import com.blankj.utilcode.util.ThreadUtils;
import com.rallevia.core.MapPos;
import com.rallevia.core.MapRange;
import com.rallevia.core.StringVariantMap;
import com.rallevia.datasources.HTTPTileDataSource;
import com.rallevia.datasources.MBTilesTileDataSource;
import com.rallevia.datasources.OrderedTileDataSource;
import com.rallevia.datasources.PersistentCacheTileDataSource;
import com.rallevia.geometry.Geometry;
import com.rallevia.geometry.LineGeometry;
import com.rallevia.geometry.WKTGeometryReader;
import com.rallevia.graphics.Bitmap;
import com.rallevia.layers.RasterTileLayer;
import com.rallevia.layers.VectorElementEventListener;
import com.rallevia.projections.EPSG4326;
import com.rallevia.styles.LineStyleBuilder;
import com.rallevia.ui.ClickType;
import com.rallevia.ui.MapView;
import com.rallevia.ui.VectorElementClickInfo;
import com.rallevia.utils.BitmapUtils;
import com.rallevia.vectorelements.Line;
import com.rallevia.vectorelements.VectorElement;
import com.evmetix.library_cartomaptool.entity.DrawEntity;
import com.evmetix.library_cartomaptool.listener.MeasureClickListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

/**
 * Fragment bound to the sw_carto_mapview layout; it reads and writes the view model's fields
 * directly rather than through method results.
 */
public class SCMapFragment extends BaseFragment<SwCartoMapviewBinding, SCMapViewModel> {
    /**
     * Same object as binding.mapView, cached in iniView so methods that run after the web request
     * can use it.
     */
    private MapView mMapView;
    /** The map address request, disposed in onDestroy so its answer never reaches a deleted map view. */
    private Disposable mapAdressRequest;
    /**
     * CartoCSS text for a layer named polylayer0: white one-pixel lines, clipped and simplified
     * with zhao-saalfeld, and radial-distance for line patterns.
     */
    private String cartoCss = "#polylayer0{\n" +
            "\tline-color: #FFF;\n" +
            "\tline-width: 1;\n" +
            "\tline-clip: true;\n" +
            "\tline-simplify: 1;\n" +
            "\tline-simplify-algorithm: zhao-saalfeld;\n" +
            "\tline-pattern-clip: true;\n" +
            "\tline-pattern-simplify: 1;\n" +
            "\tline-pattern-simplify-algorithm: radial-distance;\n" +
            "}";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the view model exists, so the method returns without
        // touching location in that case.
        if (null == viewModel) return;
        if (getUserVisibleHint()) {
            XLog.w("测试界面可见");

            // Both checks pass only after initLocationOption has set up the client and its
            // options; before that, visibility changes are ignored.
            if (viewModel.locationClient != null && viewModel.locationOption != null) {
                // 启动定位
                viewModel.locationClient.startLocation();
            }

        } else {
            XLog.w("测试界面不可见");

            if (viewModel.locationClient != null && viewModel.locationOption != null) {
                // 停止定位
                if (viewModel.locationClient.isStarted()) {
                    viewModel.locationClient.stopLocation();
                }

            }
        }
    }


    @Override
    public void initData() {
        // iniView must run first: it stores mMapView, which iniMapView later uses once the address
        // request answers. The startLocation call below has no null check, so it relies on
        // initLocationOption having created locationClient.
        super.initData();

        iniView();
        initBaseMap();


        //配置定位参数
        viewModel.initLocationOption();

        setlistener();


        viewModel.locationClient.startLocation();


    }

    /**
     * A Builder is kept instead of a dialog, so each show() builds a new dialog from the same
     * checkedItems array that the click listener writes into. Ticks therefore carry over between
     * openings, and dismissing redraws the red line from the current choice.
     */
    private void iniView() {
        mMapView = binding.mapView;
        alerDialog = new AlertDialog.Builder(Objects.requireNonNull(getContext())).setTitle("数据选择").setMultiChoiceItems(viewModel.multiChoiceItems, viewModel.checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                viewModel.checkedItems[i] = b;
            }
        });
        alerDialog.setOnDismissListener(dialog -> showhxGraphics());
        // Both observers are tied to this fragment's lifecycle, so the view model's events show
        // the dialog or redraw the red line only while the fragment is alive.
        viewModel.dataChoiceEvent.observe(this, v -> alerDialog.show());
        viewModel.redLineEvent.observe(this, v -> showhxGraphics());
    }

    /**
     * Decodes an Android drawable through the application's resources and converts it into the map
     * library's Bitmap type.
     */
    Bitmap createBitmap(int resId) {
        return BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(MApp.getApplication().getResources(), resId));
    }


    private void initBaseMap() {

        // The map is configured only after this answer arrives, so until then the map view keeps
        // its defaults and has no layers from this fragment.
        mapAdressRequest = HttpData.webService.getMapAdress("-mdate", "EZ")
                .compose(RxUtils.exceptionTransformer()).compose(RxUtils.schedulersTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                Log.e("mapAdressGet", s);

                // Only the first entry's mapUrl is used. An empty array makes get(0) throw inside
                // accept, and RxJava then routes that exception to the error consumer below, which
                // shows its message as a toast.
                List<MapAdressBean> mapAdressBeans = com.alibaba.fastjson.JSON.parseArray(s, MapAdressBean.class);
                Log.e("mapAdressGet", JSONArray.toJSONString(mapAdressBeans.get(0)));
                String url = mapAdressBeans.get(0).getMapUrl();

                iniMapView(url);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showLong(throwable.getMessage());
            }
        });


    }

    /**
     * Runs once per successful address answer. It fixes the view options, then clears and rebuilds
     * the layer stack: a base HTTP layer for zooms 1–19, a layer for the server URL for zooms
     * 13–18, and the view model's vector layer. Later layers draw over earlier ones, so server
     * tiles cover the base where they exist and vector elements sit on top.
     */
    private void iniMapView(String url) {
        mMapView.getOptions().setZoomGestures(true);

        mMapView.getOptions().setRotatable(false);

        mMapView.getOptions().setZoomRange(new MapRange(10, 25));
        // With EPSG4326 as the base projection, each MapPos is (longitude, latitude) in degrees,
        // so the focus below is longitude 115.04, latitude 30.34.
        mMapView.getOptions().setBaseProjection(new EPSG4326());
        // A duration of 0 applies zoom 13 at once, inside the 10–25 range set above.
        mMapView.setZoom(13F, 0);

        mMapView.setFocusPos(new MapPos(115.043926, 30.3379733), 0);

        // Three worker threads each for envelope and tile work limit how many loads run in
        // parallel.
        mMapView.getOptions().setEnvelopeThreadPoolSize(3);
        mMapView.getOptions().setTileThreadPoolSize(3);

        mMapView.getOptions().setSeamlessPanning(true);
        HTTPTileDataSource baseridsource = new HTTPTileDataSource(1, 19, "https://webst04.is.autonavi.com/appmaptile?style=6&x={x}&y={y}&z={z}");
        RasterTileLayer bitmapTileLayer = new RasterTileLayer(baseridsource);

        // A scale of 0 draws the watermark at no size.
        mMapView.getOptions().setWatermarkScale(0);
        binding.imageView.setVisibility(View.VISIBLE);
        //服务端返回地址的网络瓦片数据源
        HTTPTileDataSource httpTileDataSrouce = new HTTPTileDataSource(13, 18, url);

        //创建一个持久缓存图块数据源
        PersistentCacheTileDataSource cacheDataSource = new PersistentCacheTileDataSource(httpTileDataSrouce, getActivity().getExternalFilesDir(null) + "/mapcache1" + ".db");

        //按顺序组合缓存数据源和网络数据源
        OrderedTileDataSource orderedTileDataSource = new OrderedTileDataSource(cacheDataSource, httpTileDataSrouce);
        //使用创建的数据源创建新的栅格图块层（网络地图)
        RasterTileLayer rasterSQLiteCacheTileLayer = new RasterTileLayer(orderedTileDataSource);//持久缓存地图

        mMapView.getLayers().clear();
        mMapView.getLayers().add(bitmapTileLayer);

        mMapView.getLayers().add(rasterSQLiteCacheTileLayer);
        mMapView.getLayers().add(viewModel.basevectorLayer);
        // The marker is created after the vector layer is added, so it appears on a layer the map
        // already shows.
        viewModel.initMarker();
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // Registered here and removed in onDestroy; at SENSOR_DELAY_UI rate, each reading rotates
        // the user marker through mListener.
        sensorManager.registerListener(mListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);

        setMapViewListener();

        // Draws the red line at once if the third item is already ticked.
        showhxGraphics();
    }

    private void showhxGraphics() {

        // Index 2 of checkedItems is the dialog choice for the red line. When unticked, an
        // existing line is only hidden, never removed, so ticking again reuses it.
        if (viewModel.checkedItems[2]) {


            if (viewModel.redPolyline == null) {
                // With no polyline data yet, this only asks the view model to fetch it. The
                // redLineEvent observer calls back into this method, and a later call with
                // redPolyline filled in draws the line.
                viewModel.getProjectHongXian();
            } else {

                if (viewModel.hxline == null) {
                    XLog.e(viewModel.redPolyline);
                    //线样式
                    LineStyleBuilder builder = new LineStyleBuilder();
                    builder.setColor(com.evmetix.library_cartomaptool.Colors.toCartoColor(Color.RED));
                    builder.setWidth(1);
                    // The WKT text must describe a line geometry, because the result is cast to
                    // LineGeometry for the Line constructor below.
                    Geometry geometrys = new WKTGeometryReader().readGeometry(viewModel.redPolyline.getStr_Polyline());

                    viewModel.hxline = new Line((LineGeometry) geometrys, builder.buildStyle());
                    // The new Line is stored in the view model so later calls toggle its
                    // visibility instead of parsing the WKT again.
                    viewModel.baseSoure.add(viewModel.hxline);
                }
                else {
                    viewModel.hxline.setVisible(true);
                }


            }
        }
        else if (viewModel.hxline != null) {
            viewModel.hxline.setVisible(false);

        }




    }

    /**
     * 从assets复制mbtiles文件并创建栅格数据源
     */
    protected MBTilesTileDataSource createTileDataSource() {
        // The bundled out.mbtiles is copied to the external files directory before opening,
        // because the MBTiles source reads from a file path. Every metadata key and value is
        // logged, and an IOException during the copy makes the method return null.
        try {
            String dbFolder = getActivity().getExternalFilesDir(null).toString();
            AssetManagerUtils.copyAssetToSDCard(getActivity().getAssets(), "out.mbtiles", dbFolder);
            String file = dbFolder + "/out.mbtiles";
            // The source serves zoom levels 0 to 15 from the copied file.
            MBTilesTileDataSource dataSource = new MBTilesTileDataSource(0, 15, file);
            for (int i = 0; i < dataSource.getMetaData().size(); i++) {
                String key = dataSource.getMetaData().get_key(i);

                XLog.e("key"+key + " " + dataSource.getMetaData().get(key).toString());
            }
            return dataSource;
        } catch (IOException e) {

        }
        return null;
    }



    private void setMapViewListener() {
        // Of the measure-tool callbacks, only closeClick does anything: it hides the view and
        // view3 overlays that the measure button shows.
        binding.measureToolView.init(binding.mapView, new MeasureClickListener() {
            @Override
            public void lengthClick() {

            }

            @Override
            public void areaClick() {

            }

            @Override
            public void pointClick() {

            }

            @Override
            public void prevClick(boolean is_edit) {

            }

            @Override
            public void nextClick(boolean is_edit) {

            }

            @Override
            public void clearClick(DrawEntity entity) {

            }

            @Override
            public void endClick(DrawEntity entity) {

            }

            @Override
            public void closeClick() {
                binding.view.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onResume() {
        // The map view is resumed and paused along with the fragment, so its rendering follows the
        // fragment's lifecycle.
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposing first keeps a late answer from calling iniMapView on the map view deleted on
        // the next line.
        mapAdressRequest.dispose();
        binding.mapView.delete();
        ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }


    /**
     * 矢量元素长按监听器
     */
    public class MyVectorElementEventListener extends VectorElementEventListener {

        Thread thread;

        /**
         * 标记是否可以启动新的延时线程，启动后置为false，jumpTo执行后重新置为true
         */

        private boolean control = true;

        private List<VectorElement> vectorElementList = new ArrayList<>();

        MyVectorElementEventListener() {
        }

        /**
         * A long press on an element whose jumpEnable metadata is true adds that element to a
         * batch. The first one in a batch starts a 900 ms timer, and later ones within that window
         * join the same batch because control is false. Returning false lets the long press go on
         * to other elements under the finger; any other click type returns true.
         */
        @Override
        public boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {

            //如果是长按事件则进入子线程
            if (clickInfo.getClickType() == ClickType.CLICK_TYPE_LONG) {
                VectorElement vectorElement = clickInfo.getVectorElement();
                boolean isJumpEnable = vectorElement.getMetaDataElement("jumpEnable").getBool();//true代表可以跳转
                if (!isJumpEnable) return false;
                if (control) {
                    new Thread(delayedJump).start();
                    control = false;
                }

                vectorElementList.add(vectorElement);
                XLog.e(vectorElement.getMetaDataElement("id").getString());
                XLog.e(vectorElement.getMetaDataElement("type").getString());
                XLog.e(vectorElement.getMetaDataElement("name").getString());
                return false;

            } else {
                return true;
            }

        }

        Runnable delayedJump = new Runnable() {
            @Override
            public void run() {
                try {
                    // The 900 ms wait sets how long long presses are gathered into one batch
                    // before jumpTo runs.
                    Thread.sleep(900);//休眠多少ms长按跳转
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // jumpTo is posted to the UI thread, so the list and flag are reset there.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jumpTo();
                    }
                });

            }
        };

        public void jumpTo() {
            // An empty list means there is nothing to process and control stays as it is.
            if (vectorElementList == null || vectorElementList.isEmpty()) return;

            String[] names = new String[vectorElementList.size()];
            String[] ides = new String[vectorElementList.size()];
            String[] types = new String[vectorElementList.size()];

            // Each batched element must carry name, id and type metadata, read here into arrays
            // indexed like the list.
            for (int i = 0; i < vectorElementList.size(); i++) {
                StringVariantMap stringVariantMap = vectorElementList.get(i).getMetaData();
                names[i] = stringVariantMap.get("name").getString();
                ides[i] = stringVariantMap.get("id").getString();
                types[i] = stringVariantMap.get("type").getString();
            }
            vectorElementList.clear();
            // Clearing the list and setting control back to true lets the next qualifying long
            // press start a new timer.
            control = true;

        }
    }

    //**********************生成Dialog相关**************************
    private AlertDialog.Builder alerDialog;


    private void setlistener() {

        binding.zoomInLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom in is animated over 0.3 s and zoom out over 0.5 s, one level each; the
                // limits come from the 10–25 zoom range.
                mMapView.setZoom(mMapView.getZoom() + 1, 0.3f);
            }
        });

        binding.zoomOutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMapView.setZoom(mMapView.getZoom() - 1, 0.5f);

            }
        });


        binding.measure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.measureToolView.showMeasureLayout();
                binding.view.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);


            }
        });

        binding.dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A longitude of exactly 0 is treated as no fix yet, so the tap does nothing until
                // the view model has a position.
                if (viewModel.longitude == 0) {
                    return;
                }
                mMapView.setFocusPos(new MapPos(viewModel.longitude, viewModel.latitude), 0f);
                // Each tap centres on the user and then switches between zoom 19 and zoom 13 using
                // isFirstLocate. For example, the first tap zooms to 19, the second to 13, and the
                // third to 19 again.
                if (isFirstLocate) {
                    mMapView.setZoom(19, 1);
                    isFirstLocate = false;
                } else {
                    mMapView.setZoom(13, 1);
                    isFirstLocate = true;
                }


            }
        });


    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sw_carto_mapview;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    /**
     * Starts true so that the first tap on the locate button zooms in close.
     */
    private boolean isFirstLocate = true;
    /**
     * Uses TYPE_ORIENTATION, where values[0] is the azimuth in degrees. Its negation is applied to
     * the user marker, so a heading of 90 gives a rotation of -90. predegree keeps the last value
     * as the start angle for the next RotateAnimation.
     */
    SensorEventListener mListener = new SensorEventListener() {
        private float predegree = 0;

        @Override
        public void onSensorChanged(SensorEvent event) {
            float degree = -event.values[0];

            RotateAnimation rotateAnimation = new RotateAnimation(predegree, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(200);

            viewModel.userMarker.setRotation(degree);
            predegree = degree;


        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };


}
