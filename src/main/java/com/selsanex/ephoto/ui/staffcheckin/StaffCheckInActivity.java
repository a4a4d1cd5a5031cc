/*
 * Runs staff attendance check-in by face on the front camera. After the first layout pass the
 * camera preview starts, and each tap of the toggle button arms recognition of one preview frame.
 * That frame is stopped, encoded as base64 and sent to a face search service. A match yields an ID
 * card number that drives four requests: the day's attendance direction, an optional link between
 * the ID card and the logged-in user, the company name lookup, and two attendance uploads. The
 * shared flags recognizeNextFrame, realNameUnlinked and attendanceStatue, the progress dialog and
 * the camera's stop/start state tie these asynchronous steps together.
 */
package com.selsanex.ephoto.ui.staffcheckin;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selsanex.ephoto.ArcfaceManage.util.DrawHelper;
import com.selsanex.ephoto.ArcfaceManage.util.camera.CameraHelper;
import com.selsanex.ephoto.ArcfaceManage.util.camera.CameraListener;
import com.selsanex.ephoto.ArcfaceManage.widget.FaceRectView;
import com.selsanex.ephoto.Bean.BaiduSearchBean;
import com.selsanex.ephoto.Bean.CooperatorCompany;
import com.selsanex.ephoto.Bean.LocationData;
import com.selsanex.ephoto.Bean.ResponseBody;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.ZhuangZhuang.ZhuangzhuangConfig;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.Utils.Utils;
import com.selsanex.ephoto.util.EncryptUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

/**
 * Registers itself as a global layout listener so the camera is set up only once the preview view
 * has a measured size.
 */
public class StaffCheckInActivity extends AppCompatActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "FaceAttrPreviewActivity";
    /**
     * Preview surface handed to CameraHelper; its measured width and height size the camera
     * preview and the DrawHelper.
     */
    private View previewView;
    private FaceRectView faceRectView;
    private Integer rgbCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private CameraHelper cameraHelper;
    private DrawHelper drawHelper;
    /**
     * Set in onCameraOpened and read by onPreview, which needs the real preview dimensions to turn
     * the NV21 frame into a bitmap.
     */
    private Camera.Size previewSize;
    /**
     * Intent extra used as the project key for PROJECT_ID, as part of deviceSn and as the first
     * argument of addLocation.
     */
    String mangageBD;
    String name;
    /**
     * Longitude and latitude arrive as strings from the intent and are passed on unchanged to both
     * attendance uploads.
     */
    String Lon;
    String Lat;
    boolean mTrack106 = false;
    private int afCode = -1;
    private TextView faceinfo;//输出状态
    /**
     * Armed or disarmed by switchCamera and consumed by onPreview, so at most one frame is sent
     * per arming.
     */
    private boolean recognizeNextFrame = false;//检测
    /**
     * Stays false until getRealNameState finds no linked ID card; when true, a recognised face
     * whose name matches triggers uploadRealName.
     */
    private boolean realNameUnlinked = false;//身份证关联没有还是有

    /**
     * Shown when a frame is taken for recognition and dismissed by the failure paths of faceSearch
     * or by the upload callbacks.
     */
    private ProgressDialog progressDialog;
    private int userId;

    /**
     * 返回方法
     */
    public void finish(View view) {
        // Click handler for the back control; it closes the activity, and onDestroy then releases
        // the camera.
        this.finish();
    }

    /**
     * Sets up the window and reads the intent extras, then registers the layout listener. It also
     * loads the stored user's id and starts the ID card link check in the background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.face_attr_preview_fragment);
        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //设置黑色状态栏
        try {
            // API 21 and 22 get a black status bar colour, while API 23 and above get the light
            // status bar flag instead. Any failure here is only printed, so the screen still
            // opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Window window = this.getWindow();
                //需要设置这个才能设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0以后可以对状态栏文字颜色和图标进行修改
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing extra leaves these fields null, and name is later used with contains() and as
        // the device name.
        mangageBD = getIntent().getStringExtra("mangageBD");
        name = getIntent().getStringExtra("name");

        Lat = getIntent().getStringExtra("latitude");
        Lon = getIntent().getStringExtra("longitude");

        //锁定当前屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        faceinfo = findViewById(R.id.faceinfo);
        previewView = findViewById(R.id.texture_preview);
        faceRectView = findViewById(R.id.face_rect_view);

        //在布局结束后才做初始化操作
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        progressDialog = new ProgressDialog(this);
        //     获取当前用户信息
        Realm realm = Realm.getDefaultInstance();
        UserModel user = realm.where(UserModel.class).findFirst();
        userId = user.getUserId();
        realm.close();
        //通过当前用户ID查询身份证关联状态
        getRealNameState(userId);
    }

    /**
     * 判断是否关联身份证
     *
     * @param swuserid
     */

    private void getRealNameState(int swuserid) {
        // Asks the web service for the ID card linked to this user id. A reply of exactly "[]"
        // means no link. Otherwise the first array element's userIDCard decides, and an empty
        // string also counts as unlinked. Errors are swallowed, so the flag keeps its previous
        // value.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("swuserid", swuserid);
        HttpData.webService.getPersonrela(requestBodyMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String string) throws Exception {
                if (string.equals("[]")) {
                    realNameUnlinked = true;
                } else {
                    JSONObject jobject = JSONArray.parseArray(string).getJSONObject(0);
                    String idCardNumber = jobject.getString("userIDCard");
                    realNameUnlinked = idCardNumber.isEmpty();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }

        });
    }


    /**
     * -1 means no direction is known yet; saveCardRecord then falls back to a direction based on
     * the hour.
     */
    private int attendanceStatue = -1;//用于记录考勤状态
    //    先上班1，再下班2

    /**
     * 查询当天的考勤记录以确定考勤方向
     *
     * @param idCardNumber
     */
    private void getAttendInfo(String idCardNumber) {
        // Queries today's location records for this ID card, from midnight up to now. At 14:35:10
        // the window is that day's 00:00:00 to 14:35:10. With response code 1, a non-empty list
        // whose first personName is longer than one character sets direction 2 (out). Any other
        // code-1 reply sets 1 (in).
        Map<String, Object> requestBodyMap = new HashMap<>();
        // The pattern's literal zeros pin the start to midnight of the current day; java.sql.Date
        // still carries the full millisecond time for the end value below.
        requestBodyMap.put("locationTime", new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(new java.sql.Date(System.currentTimeMillis())));
        requestBodyMap.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.sql.Date(System.currentTimeMillis())));
        //日期查询登记状态
        requestBodyMap.put("personIDCard", idCardNumber);
        requestBodyMap.put("locationType", "1");
        HttpData.webService.queryNewLocationByTerm(requestBodyMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        //订阅
                    }
                })
                .subscribe(new Consumer<ResponseBody<LocationData>>() {
                               @Override
                               public void accept(final ResponseBody<LocationData> responseBody) throws Exception {
                                   // Only code 1 is treated as a valid answer; any other code
                                   // shows a data error toast and leaves attendanceStatue
                                   // unchanged.
                                   switch (responseBody.getCode()) {
                                       case 1:
                                           if (!responseBody.getData().isEmpty() && responseBody.getData().get(0).getPersonName().length() > 1) {
                                               attendanceStatue = 2;
                                           } else {
                                               attendanceStatue = 1;
                                           }

                                           break;
                                       default:
                                           ToastUtils.showShort("数据错误");
                                           break;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only ResponseThrowable errors reach the user as a toast; other
                                // throwables are dropped silently.
                                if (throwable instanceof ResponseThrowable) {
                                    XLog.w(throwable.getCause());
                                    // 联网失败
                                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                                }
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Releases the camera and drops the helper reference, so later checks such as the null test
     * here see no camera.
     */
    @Override
    protected void onDestroy() {
        if (cameraHelper != null) {
            cameraHelper.release();
            cameraHelper = null;
        }
        super.onDestroy();
    }

    /**
     * Removes itself before calling initCamera, because global layout fires on every later layout
     * pass and would otherwise build a second camera.
     */
    @Override
    public void onGlobalLayout() {
        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        initCamera();

    }

    /**
     * Builds the camera listener, then configures CameraHelper with the preview view's measured
     * size, the display rotation and the front camera id. Initialising and starting it begins
     * frame delivery to onPreview.
     */
    private void initCamera() {

        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                Log.i(TAG, "onCameraOpened: " + cameraId + "  " + displayOrientation + " " + isMirror);
                // The actual preview size is taken from the opened camera, so the DrawHelper and
                // later NV21 conversion use what the device chose.
                previewSize = camera.getParameters().getPreviewSize();
                drawHelper = new DrawHelper(previewSize.width,
                        previewSize.height,
                        previewView.getWidth(),
                        previewView.getHeight(),
                        displayOrientation,
                        cameraId,
                        isMirror,
                        false,
                        false);

            }

            @Override
            public void onPreview(final byte[] nv21, Camera camera) {

                //TODO 帧回调
                if (faceRectView != null) {
                    faceRectView.clearFaceInfo();
                }

                // An empty access token ends the activity, since the face search request cannot be
                // sent without it.
                if (HttpData.ACCESSTOKEN.isEmpty()) {
                    finish();
                    return;
                }
                if (!recognizeNextFrame) {
                    return;
                }
                // Cleared before any work so the next frames return early, even while this frame's
                // request is still running.
                recognizeNextFrame = false;

                progressDialog.show();
                // The preview stays stopped until a failure path, an unrecognised face or
                // switchCamera restarts it.
                cameraHelper.stop();

                //TODO 请求
                Bitmap bitmap = Utils.nv21ToBitmap(nv21, previewSize.width, previewSize.height);
                String imgbase64 = Utils.base64(bitmap, 50);
                faceSearch(imgbase64);

            }

            @Override
            public void onCameraClosed() {
                Log.i(TAG, "onCameraClosed: ");
            }

            @Override
            public void onCameraError(Exception e) {
                Log.i(TAG, "onCameraError: " + e.getMessage());
            }

            @Override
            public void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
                // The DrawHelper exists only after onCameraOpened, so a configuration change
                // before that is just logged.
                if (drawHelper != null) {
                    drawHelper.setCameraDisplayOrientation(displayOrientation);
                }
                Log.i(TAG, "onCameraConfigurationChanged: " + cameraID + "  " + displayOrientation);
            }
        };
        cameraHelper = new CameraHelper.Builder()
                .previewViewSize(new Point(previewView.getMeasuredWidth(), previewView.getMeasuredHeight()))
                .rotation(getWindowManager().getDefaultDisplay().getRotation())
                .specificCameraId(rgbCameraId != null ? rgbCameraId : Camera.CameraInfo.CAMERA_FACING_BACK)
                .isMirror(false)
                .previewOn(previewView)
                .cameraListener(cameraListener)
                .build();
        cameraHelper.init();
        cameraHelper.start();

    }

    /**
     * Sends the frame to the face search service and handles the best match. Error code 0 means a
     * match. The first user of the first face gives the ID card number and a JSON info object. The
     * labelled text is built from that object, and the direction, ID link, company lookup and
     * uploads start from it. A non-zero code or a failure dismisses the dialog, restarts the
     * preview and, for a non-zero code, shows a hint.
     */
    private void faceSearch(String imgbase64) {
        HttpData.service.faceSearch(HttpData.ACCESSTOKEN, "BASE64", imgbase64, "EZhou_2020", 1, "NORMAL", "NONE", 11)
                .compose(RxUtils.schedulersTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaiduSearchBean>() {
                    @Override
                    public void accept(BaiduSearchBean baseResponse) throws Exception {
                        StringBuilder userinfo = new StringBuilder();

                        if (baseResponse.getError_code() == 0) {
                            //识别结果
                            List<BaiduSearchBean.ResultBean.FaceListBean.UserListBean> userList = baseResponse.getResult().getFace_list().get(0).getUser_list();
                            XLog.e(userList.size());
                            for (int o = 0; o < userList.size(); o++) {
                            }
                            // The ID card number is the part of user_id before the first
                            // underscore, so "A_B" gives "A"; an id with no underscore is used
                            // whole.
                            String idCardNumber = userList.get(0).getUser_id().split("_")[0];
                            JSONObject jsonObject = JSON.parseObject(userList.get(0).getUser_info());
                            // Each label in the format string is filled from the numbered key in
                            // user_info. The value under key "4" also serves as the worker name
                            // later on, and the unit label is left open for getCompanyName to
                            // fill.
                            userinfo.append(String.format("姓名：%s \r\n民族：%s \r\n手机号：%s\r\n单位：", jsonObject.getString("4"), jsonObject.getString("11"), jsonObject.getString("13")));
                            String corpid = jsonObject.getString("2");
                            XLog.e("userId" + userId + realNameUnlinked);
                            // Fires the direction query without waiting, so attendanceStatue holds
                            // whatever value is set when saveCardRecord later reads it.
                            getAttendInfo(idCardNumber);

                            // 通过身份证是否关联来确定是否绑定数据
                            if (name.contains(jsonObject.getString("4")) && realNameUnlinked) {
                                uploadRealName(jsonObject.getString("4"), userId, idCardNumber);
                            }

                            //获取单位名称并上传考勤记录
                            getCompanyName(userinfo, jsonObject, corpid, idCardNumber);

                            // userinfo already holds the labelled fields at this point, so the
                            // text view shows them while the company lookup later adds the unit
                            // name.
                            if (userinfo.length() == 0) {
                                cameraHelper.start();
                            } else {
                                faceinfo.setVisibility(View.VISIBLE);
                                faceinfo.setText(userinfo.toString());
                            }

                        } else {
                            progressDialog.dismiss();
                            cameraHelper.start();
                            faceinfo.setVisibility(View.VISIBLE);
                            faceinfo.setText("人员未识别：\r\n请保证面部正视屏幕，五官清晰未遮挡；\r\n保证人员正常录入；");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing failure dismisses the dialog and restarts the
                        // preview, so the user can arm another attempt.
                        progressDialog.dismiss();
                        cameraHelper.start();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });
    }


    /**
     * 将人员身份证信息和人员信息关联上传
     *
     * @param cardNumber
     */
    private void uploadRealName(String userName, int userId, String cardNumber) {

        // Posts the matched name, the logged-in user id and the ID card number to link them; the
        // response is only logged and errors are ignored.
        Map<String, Object> requestBodyMap = new HashMap<>();
        requestBodyMap.put("swusername", userName);
        requestBodyMap.put("swuserid", userId);
        requestBodyMap.put("userIDCard", cardNumber);
        XLog.d("requestBodyMap" + requestBodyMap.toString());
        HttpData.webService.postPersonrela(requestBodyMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String response) throws Exception {
                XLog.d("obect" + response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Looks up the matched person's company, then starts both attendance uploads. The payload
     * {projectCode: value under key "16"} is serialised, encoded and AES-encrypted with the key
     * string. The sign is the MD5 of interface path, time, cono, encrypted data and the same key,
     * in that order. Any change to that order or to the itype value must be mirrored in the string
     * that is signed.
     */
    private void getCompanyName(StringBuilder userinfo, JSONObject jsonObject, String corpId, String idCardNumber) {
        Map<String, String> getCooperatorParams = new HashMap<>();
        String time = EncryptUtils.getRequestTime();
        Map<String, Object> data = new HashMap<>();
        data.put("projectCode", jsonObject.getString("16"));
        String encrypt_data = EncryptUtils.aesEncrypt("YOUR_SECRET_KEY", EncryptUtils.encode(new JSONObject(data).toString()));
        String cono = ZhuangzhuangConfig.CONO;
        String sign = EncryptUtils.md5Encrypt("/person/cooperator/list" + time + cono + encrypt_data + "YOUR_SECRET_KEY");
        getCooperatorParams.put("itype", "/person/cooperator/list");
        getCooperatorParams.put("time", time);
        getCooperatorParams.put("cono", cono);
        getCooperatorParams.put("data", encrypt_data);
        getCooperatorParams.put("etype", "1");
        getCooperatorParams.put("sign", sign);
        getCooperatorParams.put("dtype", "1");

        HttpData.openApiSmz.getCooperator(getCooperatorParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<CooperatorCompany>() {
                               @Override
                               public void accept(CooperatorCompany cooperatorCompany) throws Exception {
                                   String companyName = "";
                                   // Keeps the name of the last item whose corpId equals the
                                   // numeric corpId from the face info; with no match the name
                                   // stays empty.
                                   for (CooperatorCompany.DataBean item : cooperatorCompany.getData()) {
                                       if (Integer.valueOf(corpId).intValue() == item.getCorpId()) {
                                           companyName = item.getCorpName();
                                       }
                                   }
                                   // Completes the unit line of the displayed text before both
                                   // uploads start.
                                   userinfo.append(companyName);
                                   faceinfo.setText(userinfo.toString());
                                   faceinfo.setVisibility(View.VISIBLE);
                                   saveCardRecordToSW(idCardNumber, companyName, jsonObject.getString("4"));

                                   saveCardRecord(idCardNumber);

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    XLog.e(throwable.getMessage());
                                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                                }
                                // A failed lookup still records attendance, sending an empty
                                // company name that saveCardRecordToSW turns into "-1".
                                saveCardRecordToSW(idCardNumber, "", jsonObject.getString("4"));
                                saveCardRecord(idCardNumber);
                            }
                        });
    }


    //    上传考勤记录
    public void saveCardRecordToSW(String idCardNumber, String companyName, String workerName) {
        // Posts one location-type attendance record with the project key, worker name,
        // coordinates, ID card number and current time. An empty company name is sent as "-1". The
        // result JSON's success field must read "true" for the success message; any other value
        // shows the retry hint. Both this and saveCardRecord dismiss the progress dialog.
        HttpData.webService
                .addLocation(mangageBD,
                        workerName,
                        Lat,
                        Lon,
                        idCardNumber,
                        EncryptUtils.getDateTime(),
                        "1",
                        companyName.isEmpty() ? "-1" : companyName,
                        "1"
                )
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String result) throws Exception {
                                   progressDialog.dismiss();
                                   JSONObject jsoncons = JSONObject.parseObject(result);
                                   // A reply with no success field makes get() return null, and
                                   // toString() then throws inside this consumer.
                                   String success = jsoncons.get("success").toString();
                                   XLog.e(success);
                                   if ("true".equals(success)) {
                                       showOutStatus("考勤打卡成功");
                                   } else {
                                       showOutStatus("录入人脸不清晰或此人不存在项目中，请检查后重试");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    XLog.e(throwable.getMessage());
                                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                                }
                                progressDialog.dismiss();
                            }
                        });
    }

    /**
     * 执行成功，调用人员考勤记录接口
     *
     * @param cardNumber
     */
    public void saveCardRecord(String cardNumber) {

        // Uploads a face attendance record to the open API. The direction comes from getAttendInfo
        // if it has answered. Otherwise hours 0 to 12 give 1 and later hours give 2, so 12:40
        // gives 1 and 13:05 gives 2.
        XLog.e(mangageBD + "name" + name);
        java.util.Date currentTime = new java.util.Date();
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(currentTime));
        int currentStatue;
        if (hour >= 0 && hour <= 12) {//上午
            currentStatue = 1;//上午
        } else {
            currentStatue = 2;//下午
        }
        // Once set here, attendanceStatue keeps this value for the rest of the activity's life,
        // because nothing resets it to -1.
        attendanceStatue = attendanceStatue != -1 ? attendanceStatue : currentStatue;
        XLog.d(attendanceStatue);
        String date = EncryptUtils.getDateTime();
        Map<String, Object> data = new HashMap<>();
        // The project code is looked up in PROJECT_ID by the intent's project key and is null if
        // that key is absent.
        data.put("projectCode", ZhuangzhuangConfig.PROJECT_ID.get(mangageBD));//项目ID
        data.put("idCardNumber", cardNumber); //身份证
        // The device serial is the device name followed by the project key, so "Gate" with "P01"
        // gives "GatePO1" with no separator.
        data.put("deviceSn", name + mangageBD);//唯一标识，设备名称 ，项目id
        data.put("deviceName", name);//和设备名称一致就行
        data.put("date", date);
        data.put("direction", String.valueOf(attendanceStatue)); //考勤出入方向 进1 出2 默认 1
        data.put("attendType", 2);//考勤类型  1、刷卡 2、刷脸 3、刷指纹 默认1
        data.put("lon", Lon);
        data.put("lat", Lat);

        String data_cont = new JSONObject(data).toString();
        XLog.d(data_cont);
        // Uses the same encode, AES and sign scheme as getCompanyName, but with the card record
        // path as itype.
        String encrypt_data = EncryptUtils.aesEncrypt("YOUR_SECRET_KEY", EncryptUtils.encode(data_cont));

        String time = EncryptUtils.getRequestTime();
        String cono = ZhuangzhuangConfig.CONO;
        String sign = EncryptUtils.md5Encrypt("/person/cardRecord/save" + time + cono + encrypt_data + "YOUR_SECRET_KEY");
        Map<String, Object> params = new HashMap<>();
        params.put("itype", "/person/cardRecord/save");
        params.put("time", time);
        params.put("cono", cono);
        params.put("data", encrypt_data);
        params.put("sign", sign);
        params.put("etype", "1");
        params.put("dtype", "1");
        XLog.e(JSON.toJSONString(params));
        HttpData.openApiSmz.workerSave(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String result) throws Exception {
                                   // Both this callback and saveCardRecordToSW's can open a result
                                   // dialog, and whichever runs first dismisses the progress
                                   // dialog.
                                   progressDialog.dismiss();
                                   JSONObject jsoncons = JSONObject.parseObject(result);
                                   String success = jsoncons.get("success").toString();
                                   XLog.e(success);
                                   if ("true".equals(success)) {
                                       showOutStatus("考勤打卡成功");
                                   } else {
                                       showOutStatus("录入人脸不清晰或此人不存在项目中，请检查后重试");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    XLog.e(throwable.getMessage());
                                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                                }
                                progressDialog.dismiss();
                            }
                        });
    }

    /**
     * Shows the result in a dialog whose positive button closes the activity, which ends the
     * check-in session.
     */
    private void showOutStatus(String message) {
        //弹出警告提示框
        MaterialDialogUtils.showBasicDialogNoCancel(StaffCheckInActivity.this,
                "温馨提示", message
        )
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();

    }

    /**
     * Each tap flips recognizeNextFrame, so two taps before a frame arrives cancel each other. If
     * the preview was stopped by a previous recognition, it is restarted and the last result text
     * is hidden.
     */
    public void switchCamera(View view) {
        //切换是否对下一帧进行识别
        recognizeNextFrame = !recognizeNextFrame;
        if (cameraHelper.isStopped()) {
            cameraHelper.start();
            faceinfo.setVisibility(View.GONE);

        }
    }

}
