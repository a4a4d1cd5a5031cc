/*
 * Shows a splash layout, then walks the user through a chain of runtime permission requests
 * (camera, fine location, coarse location, external storage), each granted callback starting the
 * next request. Any denial finishes the activity with a toast. Once the last permission is
 * granted, start() checks for an app upgrade and, after a one-second delay, configures and
 * initializes the face SDK, opens the face liveness screen and finishes itself. The liveness
 * actions handed to the SDK are always blink and open mouth plus one head movement drawn at
 * random.
 */
package com.selsanex.ephoto.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.selsanex.ephoto.FaceLivenessExpActivity;
import com.selsanex.ephoto.R;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tencent.bugly.beta.Beta;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class HelloActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds that start() waits before initializing the SDK and leaving this
     * screen.
     */
    private final int SPLASH_DISPLAY_LENGHT = 1000;
    /**
     * Opened and closed only inside the delayed task in start().
     */
    private Realm mRealm;

    private String string;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //隐藏ActionBar：
            actionBar.hide();
        }
        setContentView(R.layout.activity_helloswzs);
        // Starts the permission chain; nothing else happens on this screen until the chain reaches
        // start() or a denial finishes the activity.
        requestCemera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * First link of the permission chain: a grant moves on to requestFineLocation(), and a denial
     * ends the splash screen so no later step runs.
     */
    private void requestCemera() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "没有摄像头权限会闪退", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                requestFineLocation();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝了访问摄像头", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Second link; a grant moves on to the coarse-location request.
     */
    private void requestFineLocation() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "没有GPS权限会闪退", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                requestCoarseLocation();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝访问位置信息", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Third link; a grant moves on to the storage request.
     */
    private void requestCoarseLocation() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "没有GPS权限会闪退", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                rwStorage();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Last link of the chain begun in onCreate; a grant calls start(), which leaves this screen.
     */
    private void rwStorage() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "没有GPS权限会闪退", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                start();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * On grant moves on to callPhone(); a denial finishes the activity like the other links.
     */
    private void readPhone() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "读取手机设备信息", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                callPhone();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * On grant goes straight to start(), the same exit the storage request uses.
     */
    private void callPhone() {
        PermissionsUtil.TipInfo info = new PermissionsUtil.TipInfo("注意:", "拨打电话权限", "拒绝", "打开权限");
        PermissionsUtil.requestPermission(getApplication(), new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                start();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                finish();
                Toast.makeText(HelloActivity.this, "用户拒绝", Toast.LENGTH_LONG).show();
            }
        }, Manifest.permission.CALL_PHONE);
    }

    private void start() {
        // The upgrade check runs at once, before the one-second delay, so it overlaps the splash
        // display.
        Beta.checkUpgrade();
        //延迟进入主页
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("CheckResult")
            public void run() {
                // Any exception from SDK setup, Realm or starting the next screen lands in the
                // catch below, which keeps this screen open instead of finishing it.
                try {
                    // The next screen is started as soon as initialize() returns; it does not wait
                    // for initSuccess(), whose callback only logs.
                    initLicense();

                    //跳转到主页面
                    Intent mintent = new Intent();
                    // The default Realm instance is opened here and closed right after
                    // startActivity, so it is held only for this short window.
                    mRealm = Realm.getDefaultInstance();

                    mintent.setClass(HelloActivity.this, FaceLivenessExpActivity.class);

                    //若目标页面已在栈中，清除其上的Activity
                    mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mintent);

                    // The isClosed() guard keeps an already closed instance from being closed a
                    // second time.
                    if (!mRealm.isClosed()) {
                        mRealm.close();
                    }
                    //销毁当前activity


                    HelloActivity.this.finish();
                } catch (Exception e) {
                    // On failure the activity is not finished; the user stays on the splash layout
                    // and a second upgrade check is triggered.
                    ToastUtils.showLong("暂不支持本设备活体检测");
                    Beta.checkUpgrade();
                }
            }
        }, SPLASH_DISPLAY_LENGHT);
    }


    /**
     * 激活证书
     */
    private void initLicense() {
        //通过该配置类，可以自行修改人脸SDK所需的设置
        setFaceConfig();
        // The config must be in place before initialize(), which is why setFaceConfig() runs
        // first. Both callbacks move to the UI thread and only log the outcome, so a failed
        // initialization does not stop the flow in start().
        FaceSDKManager.getInstance().initialize(getApplicationContext(), "YOUR_LICENSE_ID",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "初始化成功");

                            }
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("TAG", "初始化失败 = " + errCode + " " + errMsg);
                            }
                        });
                    }
                });
    }

    /**
     * 配置类
     */
    private void setFaceConfig() {

        // The SDK's current config object is fetched, adjusted field by field, and written back to
        // the SDK singleton at the end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        //设置最小人脸尺寸
        config.setMinFaceSize(200);
        //可根据实际情况进行调节
        config.setNotFaceValue(0.6f);
        config.setBlurnessValue(0.3f);
        //设置 光照范围 (0-255) 推荐大于40
        config.setBrightnessValue(82);
        //设置 遮挡范围(0-1) 推荐小于0.5
        config.setOcclusionValue(0.5f);
        //设置头部姿态角度
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        //设置闭眼阈值(0-1)
        config.setEyeClosedValue(0.7f);

        //设置缓存图片数量
        config.setCacheImageNum(3);
        //设置佩戴口罩开关
        config.setOpenMask(true);
        //设置佩戴口罩阈值
        config.setMaskValue(0.7f);

        //设置活体动作
        List<LivenessTypeEnum> livenessList = getActionLive();
        // The three-action list from getActionLive(); setLivenessRandom(true) below asks the SDK
        // to randomize these actions.
        config.setLivenessTypeList(livenessList);
        //设置动作活体是否随机
        config.setLivenessRandom(true);

        //设置开启提示音
        config.setSound(true);

        //设置人脸检测缩放系数(0-1) 推荐0.85
        config.setScale(1f);
        // 设置最低人脸照片高度（480-1080）
        config.setCropHeight(640);

        //设置 扩大检测框比例(1-2) 推荐1.5
        config.setEnlargeRatio(1.5f);
        // 设置是否加密
        config.setSecType(0);
        // Stores the adjusted config on the SDK singleton before initLicense() goes on to call
        // initialize().
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Builds the liveness action list. The seven candidate actions go into all; Eye (index 5) and
     * Mouth (index 6) are always taken, followed by one head action at index num1, which is drawn
     * from 0 to 4. Example: num1 = 2 gives [Eye, Mouth, HeadUp], and num1 = 4 gives [Eye, Mouth,
     * HeadLeftOrRight].
     */
    private List<LivenessTypeEnum> getActionLive() {
        List<LivenessTypeEnum> currentConfig;
        List<LivenessTypeEnum> all = new ArrayList<>();
        currentConfig = new ArrayList<>();
        all.clear();
        all.add(LivenessTypeEnum.HeadRight);
        all.add(LivenessTypeEnum.HeadLeft);
        all.add(LivenessTypeEnum.HeadUp);
        all.add(LivenessTypeEnum.HeadDown);
        all.add(LivenessTypeEnum.HeadLeftOrRight);
        all.add(LivenessTypeEnum.Eye);
        all.add(LivenessTypeEnum.Mouth);
        int num1 = 0;
        int num2 = 0;
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so only the five head actions can be picked, never Eye or
        // Mouth a second time.
        num1 = random.nextInt(5);
        num2 = random.nextInt(5);
        while ( num1 == num2) {
            num2 = random.nextInt(5);
        }
        //眨眼、张嘴，再加一个随机的头部动作
        currentConfig.add(all.get(5));
        currentConfig.add(all.get(6));
        currentConfig.add(all.get(num1));
        return currentConfig;
    }
}
