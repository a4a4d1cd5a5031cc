/*
 * Holds the login form state, restores the last saved user from Realm and starts a background
 * lookup of the device's network IP. System login sends username, password and that IP to the web
 * service and parses a JSON list of SystemUserInfo. Tourist login goes through TestWs instead.
 * Both paths write the result into one UserModel record and open MainActivity. The Realm instance
 * opened in the constructor backs every transaction and is closed in onDestroy. `user` caches the
 * stored record, so each successful login updates it in place, and a new one is created only when
 * none was found.
 */
package com.selsanex.ephoto.ui.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.ycbjie.ycthreadpoollib.callback.AsyncCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.selsanex.ephoto.Bean.SystemUserInfo;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.Data.WebServiceResult;
import com.selsanex.ephoto.Data.WebServices.WebService;
import com.selsanex.ephoto.MApp;
import com.selsanex.ephoto.MainActivity;
import com.selsanex.ephoto.RealmBean.UserModel;
import com.selsanex.ephoto.Utils.RetrofitClient;
import com.selsanex.ephoto.Utils.Utils;
import com.selsanex.ephoto.WebService.RequestCallBack;
import com.selsanex.ephoto.WebServices.TestWs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.Callable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class LoginActivityViewModel extends BaseViewModel {
    /**
     * Stays null until getMyIP's callback succeeds; system login will not send a request while it
     * is null.
     */
    private String myIP;
    /**
     * Built from the shared RetrofitClient; getUserInfo returns an observable of
     * WebServiceResult<SystemUserInfo>.
     */
    public WebService webService = RetrofitClient.getInstance().create(WebService.class);
    //用户名
    public ObservableField<String> userName = new ObservableField<>("");
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Prefilled in the constructor from the stored user, if there is one.
     */
    public ObservableField<String> password = new ObservableField<>("");
    //UI事件
    public ObservableInt clearBtnVisibility = new ObservableInt();
    /**
     * Fired with call() and no payload; the activity's observer ignores the value and opens the
     * registration dialog.
     */
    public SingleLiveEvent<Boolean> userRegistration = new SingleLiveEvent<>();
    /**
     * Groups the events the activity observes to change the view directly.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
    }

    //清除账号
    public BindingCommand clearUserNameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            userName.set("");
        }
    });

    //密码开关
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand(new BindingAction() {
        // A null value counts as false, so the first press sets true and the activity shows the
        // password in plain text.
        @Override
        public void call() {
            //让ViewModel通过改变observable的值来控制界面的交互
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue()
            );
        }
    });

    //监听EditText的焦点变化
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean hasFocus) {
            // INVISIBLE hides the clear button but keeps its layout space, unlike GONE.
            if (hasFocus) {
                //清除按钮显示
                clearBtnVisibility.set(View.VISIBLE);
            } else {
                //清除按钮隐藏
                clearBtnVisibility.set(View.INVISIBLE);
            }
        }
    });

    //游客登录
    public BindingCommand TouristLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Tourist login takes the TestWs branch of login.
            login(false);
        }
    });
    //系统登录
    public BindingCommand systemLoginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // System login needs the device IP from getMyIP.
            login(true);
        }
    });
    //注册用户
    public BindingCommand registerOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            userRegistration.call();
        }
    });


    /**
     * Owned by this view model and used on the thread that created it; closed in onDestroy.
     */
    private Realm mRealm;
    /**
     * Null means no UserModel was stored yet; the first successful login assigns it inside a
     * transaction.
     */
    private UserModel user;
    public LoginActivityViewModel(@NonNull Application application) {
        super(application);
        mRealm = Realm.getDefaultInstance();
        user = mRealm.where(UserModel.class).findFirst();
        // Logs how many UserModel records exist.
        XLog.w(String.valueOf(mRealm.where(UserModel.class).findAll().size()));
        if (user != null) {
            userName.set(user.getUsername());
            password.set(user.getUserpassword());
        }
        // Started at once so the IP is usually ready before the user presses system login.
        getMyIP();
    }

    /**
     * Checks that both fields are filled, then picks the web-service path (true) or the TestWs
     * path (false). Each path shows a progress dialog, saves the user on success and opens
     * MainActivity.
     */
    private void login(boolean makeSystemLogin) {
        // TextUtils.isEmpty is true for both null and "", so an unset field also stops the login
        // here.
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.showShort("请输入账号！");
            return;
        }
        if (TextUtils.isEmpty(password.get())) {
            ToastUtils.showShort("请输入密码！");
            return;
        }

        if (makeSystemLogin) {
            // Without an IP, no request is sent; the lookup is restarted and the user is asked to
            // retry.
            if (myIP != null) {
                webService.getUserInfo(userName.get(), password.get(), myIP).

                        compose(RxUtils.schedulersTransformer()).
                        compose(RxUtils.exceptionTransformer()).

                        doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // The dialog appears on subscription, and each result and error
                                // path below dismisses it.
                                showDialog();
                            }
                        }).

                        subscribe(new Consumer<WebServiceResult<SystemUserInfo>>() {
                            @Override
                            public void accept(WebServiceResult<SystemUserInfo> systemUserInfoWebServiceResult) throws Exception {
                                // A result shorter than 10 characters counts as no match; for
                                // example "[]" (length 2) shows the failure toast and stops.
                                if (systemUserInfoWebServiceResult.getResult().length() < 10){
                                    dismissDialog();
                                    ToastUtils.showLong("账号不存在或密码错误");
                                    return;
                                }
                                // The result is a JSON array, and only its first entry is used.
                                List<SystemUserInfo> infoList = JSON.parseArray(systemUserInfoWebServiceResult.getResult(),SystemUserInfo.class);
                                SystemUserInfo systemUserInfo = infoList.get(0);
                                // executeTransaction runs synchronously, so the record is written
                                // before MainActivity starts.
                                mRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(@NonNull Realm realm) {
                                        if (user == null ) {
                                            XLog.e("mvmmvmmvvmvmvmvmmvmvmv");
                                            // `user` is pointed at the new object so later logins
                                            // in this view model update it instead of creating
                                            // another.
                                            UserModel newUser = user = mRealm.createObject(UserModel.class);

                                            XLog.d("create");
                                            newUser.setUsername(userName.get());
                                            newUser.setAliasName(systemUserInfo.getAliasName());
                                            newUser.setUserpassword(password.get());
                                            //具体系统信息
                                            newUser.setUserId(systemUserInfo.getUserId());
                                            newUser.setCompanyId(systemUserInfo.getCompanyId());
                                            newUser.setCompanyBM(systemUserInfo.getCompanyBM());
                                            newUser.setCompanyJC(systemUserInfo.getCompanyJC());
                                            newUser.setCompanyName(systemUserInfo.getCompanyName());
                                            newUser.setCompanyType(systemUserInfo.getCompanyType());
                                            // The QXInfo list is stored as one JSON string.
                                            newUser.setMangageInfo(JSONArray.toJSONString(systemUserInfo.getQXInfo()));

                                            newUser.setFlag(true);
                                            XLog.d("create2");
                                        } else {
                                            XLog.e("wwwwwwwwwwwwww");
                                            user.setUsername(userName.get());
                                            user.setAliasName(systemUserInfo.getAliasName());
                                            user.setUserpassword(password.get());
                                            //具体系统信息
                                            user.setUserId(systemUserInfo.getUserId());
                                            user.setCompanyId(systemUserInfo.getCompanyId());
                                            user.setCompanyBM(systemUserInfo.getCompanyBM());
                                            user.setCompanyJC(systemUserInfo.getCompanyJC());
                                            user.setCompanyName(systemUserInfo.getCompanyName());
                                            user.setCompanyType(systemUserInfo.getCompanyType());
                                            user.setMangageInfo(JSONArray.toJSONString(systemUserInfo.getQXInfo()));

                                            user.setFlag(true);
                                        }
                                    }

                                });
                                dismissDialog();
                                // Only company types "2" and "3" continue; for example type "1"
                                // saves the user but shows the download-dedicated-app toast and
                                // stays on this screen.
                                if (systemUserInfo.getCompanyType().equals("2") ||
                                        systemUserInfo.getCompanyType().equals("3")){
                                    startActivity(MainActivity.class);
                                    // Closes the login screen so back does not return to it.
                                    finish();
                                }else {
                                    ToastUtils.showLong("请下载专用APP");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                dismissDialog();
                                // The failure toast appends the throwable's cause.
                                ToastUtils.showLong("账号不存在或密码错误"+ throwable.getCause());
                            }
                        });
            } else {
                // 没有拿到 IP
                getMyIP();
                ToastUtils.showShort("请检查网络后重试");
            }
        } else {
            // TestWs calls onStart before the request, then onSuccess or onError, and always
            // onFinish.
            TestWs testWs = new TestWs(userName.get(), password.get());
            testWs.doRequest(new RequestCallBack() {
                @Override
                public void onSuccess(String data) {
                    XLog.w("onSuccess");

                    dismissDialog();
                    // Any "-1" in the response counts as failure. Otherwise the whole string is
                    // parsed as the user id, so "123" stores userId 123.
                    if (data.contains("-1")) {
                        ToastUtils.showShort("数据错误");
                    } else {
                        mRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(@NonNull Realm realm) {
                                if (user == null) {
                                    UserModel newUser = user = mRealm.createObject(UserModel.class);
                                    newUser.setUsername(userName.get());
                                    // This path gets no alias from the server, so the username is
                                    // used as the alias.
                                    newUser.setAliasName(userName.get());
                                    newUser.setUserpassword(password.get());
                                    newUser.setUserId(Integer.valueOf(data));
                                    newUser.setFlag(true);
                                } else {
                                    user.setUsername(userName.get());
                                    user.setAliasName(userName.get());
                                    user.setUserpassword(password.get());
                                    user.setUserId(Integer.valueOf(data));
                                    user.setFlag(true);
                                }
                            }

                        });
                        // Unlike the system path, this does not finish the login activity.
                        startActivity(MainActivity.class);
                    }
                }

                @Override
                public void onError(int errorNo, String strMsg) {
                    dismissDialog();
                    ToastUtils.showShort(strMsg);
                }

                @Override
                public void onStart() {
                    // Shows the progress dialog with a "requesting" message; onSuccess and onError
                    // dismiss it.
                    showDialog("正在请求...");
                    XLog.w("onStart");
                }

                @Override
                public void onFinish() {
                    XLog.w("onFinish");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Closed before super.onDestroy so the instance opened in the constructor is released
        // along with this view model.
        mRealm.close();
        super.onDestroy();
    }

    /**
     * Runs Utils.GetNetIp on the app's shared thread pool and delivers the result to
     * AsyncCallback. On success the IP goes into myIP for this screen and into
     * SwConstantData.userIP for other code.
     */
    private void getMyIP() {
        MApp.getInstance().getThreadPool().
                /**
                 * 1. 执行异步请求，方法带返回值
                 */
                        async(new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        Log.e("PoolThreadAsyncCallback", "耗时操作");
                        return Utils.GetNetIp();
                    }
                }, new AsyncCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        //执行成功
                        myIP = result;
                        // Shared static copy of the IP, readable outside this view model.
                        SwConstantData.userIP = result;
                        ToastUtils.showShort("获取地址成功");
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        //执行失败
                        ToastUtils.showShort("获取地址失败" + t.toString());
                    }

                    @Override
                    public void onStart(String threadName) {
                        //开始执行
                        ToastUtils.showShort("获取地址开始");
                    }
                });
    }
}
