/*
 * Runs the face liveness capture from the base activity, then turns the captured face into a
 * signed-in worker. onCreate fetches an access token into HttpData.ACCESSTOKEN,
 * onLivenessCompletion passes the image to faceSearch, the best match's user id leads
 * getPeopleInfo to the person records, and jumpTo opens MainActivity. The on-site records fill
 * SwConstantData.peopleInfo, callPhone and userName, which other code such as the review polling
 * service reads. faceSearch uses whatever token is stored when it runs, so it depends on the token
 * request having finished. Every failure goes through showOutStatus, whose dialog button closes
 * the activity.
 */
package com.selsanex.ephoto;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selsanex.ephoto.Bean.BaiduSearchBean;
import com.selsanex.ephoto.Bean.BaiduTokenBean;
import com.selsanex.ephoto.Bean.GetPersonIfoBean;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.RealmBean.WorkerModel;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.MaterialDialogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

/**
 * 活体检测页面 用于获取人脸数据
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Shown when the search starts and dismissed by showOutStatus or jumpTo, whichever ends the
     * flow.
     */
    private ProgressDialog progressDialog ;
    private WorkerModel workerBean = new WorkerModel();
    /**
     * Holds the base64 of the last source image seen in the completion callback.
     */
    String faceStrng ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        //baidu api 初始化
        HttpData.service.getAuth("client_credentials","YOUR_CLIENT_ID","YOUR_CLIENT_SECRET")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BaiduTokenBean>() {
                    @Override
                    public void accept(BaiduTokenBean baiduTokenBean) throws Exception {
                        HttpData.ACCESSTOKEN = baiduTokenBean.getAccess_token();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ResponseThrowable){
                            ToastUtils.showShort("密钥获取失败，部分功能失效，请检查网络"+((ResponseThrowable) throwable).message);
                        }
                    }
                });
        // Also asks Bugly to check for an app upgrade each time the page is created.
        Beta.checkUpgrade();
    }
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // Only a successful status with the base class's completion flag set starts the search; a
        // detection timeout instead shows mViewBg, and other statuses do nothing here.
        if (status == FaceStatusNewEnum.OK && mIsCompletion){
            XLog.e(status);
            // With several source images the loop keeps the last one in the map's iteration order;
            // an empty map leaves the field as it was.
            for (ImageInfo imageInfo : base64ImageSrcMap.values()) {
                faceStrng = imageInfo.getBase64();
            }
            faceSearch(faceStrng);
            XLog.e(currentLivenessCount);
        }else if(status == FaceStatusNewEnum.DetectRemindCodeTimeout){
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    private void faceSearch(String imageBase64){
        progressDialog.show();
        // Sends the stored access token, the base64 image and the remaining fixed arguments to the
        // face search; the two doOnSubscribe hooks are empty and change nothing.
        HttpData.service.faceSearch(HttpData.ACCESSTOKEN,"BASE64",imageBase64,"EZhou_2020",1,"NORMAL","NONE",11)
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
                    public void accept(BaiduSearchBean baiduSearchBean) throws Exception {
                        // A non-zero error code ends the flow with a dialog: two codes get
                        // specific messages, every other code a generic one.
                        if(baiduSearchBean.getError_code() != 0){
                            if(baiduSearchBean.getError_code() == 222202) {
                                showOutStatus("图片中没有人脸，请检查图片质量");
                            }else if(baiduSearchBean.getError_code() == 222207){
                                showOutStatus("未找到匹配用户，请确认人脸库中是否存在此用户");
                            }else {
                                showOutStatus("人脸不符合匹配要求："  );
                            }
                        }else {
                            if (baiduSearchBean.getResult().getFace_list().size() < 1) {
                                showOutStatus( "未检测到人脸的匹配数据");
                            } else {
                                // All users matched to the first face are kept, and the part of
                                // each user_id before the first underscore goes into userIDCard,
                                // so "123_abc" gives "123"; only the first user's id is looked up.
                                SwConstantData.user_list = baiduSearchBean.getResult().getFace_list().get(0).getUser_list();
                                XLog.e(SwConstantData.user_list.size());
                                SwConstantData.userIDCard.clear();
                                for (BaiduSearchBean.ResultBean.FaceListBean.UserListBean user : SwConstantData.user_list) {
                                    SwConstantData.userIDCard.add(user.getUser_id().split("_")[0]);
                                }
                                String user_id = SwConstantData.user_list.get(0).getUser_id().split("_")[0];
                                getPeopleInfo(user_id);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showOutStatus(throwable.getMessage());
                    }
                });
    }
    void getPeopleInfo(String id){
        HttpData.webService.getPersonIfoById(id)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<GetPersonIfoBean>() {
                    @Override
                    public void accept(GetPersonIfoBean getPersonIfoBean) throws Exception {
                        List<GetPersonIfoBean.DataBean> beanList = getPersonIfoBean.getData();
                        // A null or empty data list ends the flow before any shared list is
                        // cleared, so the previous sign-in data stays in place.
                        if(beanList == null || beanList.size() == 0){
                            showOutStatus("无人员信息");
                            return ;
                        }
                        // The three lists are cleared together and filled in step, so index i in
                        // each refers to the same person.
                        SwConstantData.peopleInfo.clear();
                        SwConstantData.callPhone.clear();
                        SwConstantData.userName.clear();
                        for (GetPersonIfoBean.DataBean dataBean:beanList){
                            //只取在场人员数据
                            if(dataBean.getStatus() == 1){
                                SwConstantData.peopleInfo.add(dataBean);
                                SwConstantData.callPhone.add(dataBean.getCellPhone());
                                SwConstantData.userName.add(dataBean.getWorkerName());
                            }
                        }
                        // The lists were cleared above, so only this response's on-site people pass.
                        if(SwConstantData.peopleInfo.size() < 1){
                            showOutStatus("人员不在场，无法使用");
                            return;
                        }
                        jumpTo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showOutStatus(throwable.getMessage());
                    }
                });
    }
    /**
     * Callbacks may arrive after the activity started finishing, so the dialog is shown only while
     * it is not; the dialog cannot be cancelled, so its positive button is the way out and
     * finishes the activity.
     */
    private void showOutStatus(String msg){
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if(!this.isFinishing()) {
            MaterialDialogUtils.showBasicDialogNoCancel(this, "温馨提示", msg)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (!FaceLivenessExpActivity.this.isFinishing()) {
                                dialog.dismiss();
                                try {
                                    FaceLivenessExpActivity.this.finish();
                                    Thread.sleep(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).show();
        }
    }
    /**
     * Reached only when peopleInfo has at least one entry, so get(0) has data; the first on-site
     * person's name is sent to MobclickAgent as the profile sign-in. FLAG_ACTIVITY_CLEAR_TOP
     * brings an existing MainActivity forward and closes activities above it, and this activity
     * finishes too.
     */
    private void jumpTo(){
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        MobclickAgent.onProfileSignIn("WorkFace",SwConstantData.peopleInfo.get(0).getWorkerName());
        Intent intent = new Intent();
        intent.setClass(FaceLivenessExpActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        FaceLivenessExpActivity.this.finish();
    }
}
