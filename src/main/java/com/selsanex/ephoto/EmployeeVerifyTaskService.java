/*
 * Keeps a foreground service running that, about every five minutes, asks the web service for the
 * people still awaiting review under each leader phone in SwConstantData.callPhone. It posts a
 * notification when a phone's list first appears or when it changes. onCreate builds the
 * persistent notification and starts the polling loop on the app thread pool. The loop calls
 * verifyPeople once per phone, and its main-thread callback compares the answer with that phone's
 * stored list in oldPersonDataByPhone and calls notifyLog. onDestroy sets the flag and interrupts
 * the loop's sleep so polling stops with the service.
 */
package com.selsanex.ephoto;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.alibaba.fastjson.JSON;
import com.selsanex.ephoto.Bean.PersonVerifyBean;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.ui.person.verify.PersonVerifyFragment;
import com.blankj.utilcode.util.ServiceUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class EmployeeVerifyTaskService extends Service {
    /** The last reported list of each leader phone, so each answer is compared with its own phone's. */
    Map<String,List<PersonVerifyBean>> oldPersonDataByPhone = new HashMap<>();
    /** The answer being handled; each callback sets it before reading it, one at a time on the main thread. */
    List<PersonVerifyBean> newPersonData = null;
    /**
     * Id for the next alert notification: it starts at 10000 and rises by one per alert, so each
     * alert shows alongside earlier ones instead of replacing them and never meets the foreground
     * notification's id 6666.
     */
    int notyfyId =10000;
    /** Set in onDestroy, which also interrupts the polling thread's wait, so the loop ends with the service. */
    private volatile boolean destroyed;
    /**
     * The pool thread running the polling loop, recorded so onDestroy can interrupt it; it stays
     * null until the loop starts.
     */
    private volatile Thread pollingThread;
    public EmployeeVerifyTaskService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        XLog.e("EmployeeVerifyTaskService");
        Notification notification;
        // On Android O and later a notification needs its channel to exist, so the channel is
        // created with the same id the builder names; older versions build without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext(), "EmployeeVerifyTaskService")
                    .setChannelId("EmployeeVerifyTaskService");
            NotificationChannel notificationChannel = new NotificationChannel("EmployeeVerifyTaskService",
                    "EmployeeVerifyTaskService", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            // Tapping the notification opens ContainerActivity hosting PersonVerifyFragment with
            // the bundle flags isServiceToMe and showType 1; the same intent is built in the other
            // branch and in notifyLog.
            Intent intent = new Intent(this.getApplicationContext(), ContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isServiceToMe", true);
            bundle.putInt("showType", 1);
            intent.putExtra("bundle", bundle);
            intent.putExtra("fragment", PersonVerifyFragment.class.getCanonicalName());

            // Request code 0 with FLAG_UPDATE_CURRENT on an equal intent means this and notifyLog
            // share one PendingIntent, whose extras are refreshed each time it is built.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = builder
                    .setContentTitle("下级人员审核提醒服务")
                    .setContentText("正在后台运行中...")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.crash_ic_notify)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.crash_ic_notify))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            Notification.Builder builder = new Notification.Builder(this.getApplicationContext());
            Intent intent = new Intent(this.getApplicationContext(), ContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isServiceToMe", true);
            bundle.putInt("showType", 1);
            intent.putExtra("bundle", bundle);
            intent.putExtra("fragment", PersonVerifyFragment.class.getCanonicalName());

            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = builder.setContentTitle("下级人员审核提醒服务")
                    .setContentText("正在后台运行中...")
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.crash_ic_notify)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getApplicationContext().getResources(), R.drawable.crash_ic_notify))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // Only on O and later is the service moved to the foreground under id 6666; below O the
        // notification built above is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForeground(6666 , notification);
        // Runs on the app's thread pool until the service is destroyed.
        MApp.getInstance().getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Recorded before the loop; if onDestroy runs before this point, destroyed is
                // already true and the loop body never runs.
                pollingThread = Thread.currentThread();
                while (!destroyed){
                    try {
                        Map<String,Object> paramMap = new HashMap<>();
                        // The request reads its map later on the io thread, so each gets its own
                        // copy; callPhone is copied too, as the face sign-in adds to it meanwhile.
                        paramMap.put("omit","faceImage,healthImg,modifyTime,creatTime,corpCode,covidProve");
                        paramMap.put("is2PM","0");
                        // Each phone gets one request per round; an empty set sends nothing and
                        // goes straight to the five-minute wait.
                        for(String phone:new HashSet<>(SwConstantData.callPhone)){
                            paramMap.put("leaderPhoneNum", phone);
                            verifyPeople(new HashMap<>(paramMap));
                            // One second between phones, then 300000 ms (five minutes) before the
                            // next round; onDestroy's interrupt ends the wait and the loop.
                            Thread.sleep(1000);
                        }
                        Thread.sleep(300000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Posts one alert with msg as its text on a lower-importance channel separate from the
     * foreground one; any exception while building or posting is printed and swallowed, so a
     * failed alert never reaches the Rx callback that called it.
     */
    private void notifyLog(String msg){
        try{
            Intent intent = new Intent(this.getApplicationContext(), ContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isServiceToMe", true);
            bundle.putInt("showType", 1);
            intent.putExtra("bundle", bundle);
            intent.putExtra("fragment", PersonVerifyFragment.class.getCanonicalName());

            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The builder's channel id is the id of the channel created below; keep the two in
                // step when either is renamed.
                builder = new Notification.Builder(getApplicationContext(),"EmployeeVerifyTaskServiceNotification");
            } else {
                builder = new Notification.Builder(getApplicationContext());
            }
            Notification notification = builder
                    .setContentTitle("下级人员审核提醒：")
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.crash_ic_notify)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.crash_ic_notify))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            // The channel is created before notify posts to it; creating it again with the same id
            // on later alerts adds no second channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("EmployeeVerifyTaskServiceNotification", "EmployeeVerifyTaskServiceNotification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.YELLOW);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(this.notyfyId, notification);
            this.notyfyId += 1;
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Asynchronous: it returns at once and the response arrives later on the main thread, where it
     * is compared with the last list of its own leader phone and its own 标段 names are gathered.
     */
    public void verifyPeople(Map<String,Object> paramMap){
        // Captured before the call so the callback files the answer under the phone this request
        // was for, even while several requests are in flight.
        String phone = (String) paramMap.get("leaderPhoneNum");
        HttpData.webService.getPeopleInfobyPage(paramMap)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) throws Exception {
                        // null means no non-empty list has yet been stored for this phone.
                        List<PersonVerifyBean> oldPersonData = oldPersonDataByPhone.get(phone);
                        HashSet<String> bdInfo = new HashSet<>();
                        // "[]".contains(response) is true for "[]", "[", "]" and the empty string, so all
                        // of those count as no pending people and leave the stored lists
                        // untouched.
                        if(!"[]".contains(response)){
                            // First non-empty response for this phone: notify unconditionally and
                            // store it as its baseline.
                            if(oldPersonData == null){
                                newPersonData = JSON.parseArray(response, PersonVerifyBean.class);
                                for (PersonVerifyBean bean:newPersonData){
                                    bdInfo.add(bean.getBDName());
                                }
                                // The message depends on the number of distinct 标段 names: three or
                                // more show the first two plus the counts, e.g. names A, B, C over
                                // 5 people give "A,B等3个标段有5人员未审核"; one or two list every name.
                                // Names come in HashSet order, not response order, and zero names
                                // posts nothing though the baseline is still stored.
                                if(bdInfo.size()>2){
                                    Object[] bdNames = bdInfo.toArray();
                                    String msg = String.format("%s,%s等%d个标段有%d人员未审核",String.valueOf(bdNames[0]),String.valueOf(bdNames[1]),bdInfo.size(),newPersonData.size());
                                    notifyLog(msg);
                                }else if(bdInfo.size() == 1){
                                    Object[] bdNames = bdInfo.toArray();
                                    String msg = String.format("%s标段有%d人员未审核",String.valueOf(bdNames[0]),newPersonData.size());
                                    notifyLog(msg);
                                }else if(bdInfo.size() == 2){
                                    Object[] bdNames = bdInfo.toArray();
                                    String msg = String.format("%s,%s标段有%d人员未审核",String.valueOf(bdNames[0]),String.valueOf(bdNames[1]),newPersonData.size());
                                    notifyLog(msg);
                                }
                                // Parsed again rather than reusing newPersonData, so the stored
                                // list is a separate object from the shared field.
                                oldPersonDataByPhone.put(phone, JSON.parseArray(response, PersonVerifyBean.class));
                            }else{
                                newPersonData = JSON.parseArray(response, PersonVerifyBean.class);
                                // A change is detected only by size or by the worker name of the
                                // first or last entry; a list with equal size and equal ends
                                // counts as unchanged and is neither notified nor stored.
                                if(oldPersonData.size() != newPersonData.size() || (!oldPersonData.get(0).getWorkerName().equals(newPersonData.get(0).getWorkerName())) || (!oldPersonData.get(oldPersonData.size()-1).getWorkerName().equals(newPersonData.get(newPersonData.size()-1).getWorkerName()))){
                                    for (PersonVerifyBean bean:newPersonData){
                                        bdInfo.add(bean.getBDName());
                                    }
                                    if(bdInfo.size()>2){
                                        Object[] bdNames = bdInfo.toArray();
                                        String msg = String.format("%s,%s等%d个标段有%d人员未审核",String.valueOf(bdNames[0]),String.valueOf(bdNames[1]),bdInfo.size(),newPersonData.size());
                                        notifyLog(msg);
                                    }else if(bdInfo.size() == 1){
                                        Object[] bdNames = bdInfo.toArray();
                                        String msg = String.format("%s标段有%d人员未审核",String.valueOf(bdNames[0]),newPersonData.size());
                                        notifyLog(msg);
                                    }else if(bdInfo.size() == 2){
                                        Object[] bdNames = bdInfo.toArray();
                                        String msg = String.format("%s,%s标段有%d人员未审核",String.valueOf(bdNames[0]),String.valueOf(bdNames[1]),newPersonData.size());
                                        notifyLog(msg);
                                    }
                                    // Stored only after a detected change, so the next round
                                    // compares with the last list that was notified.
                                    oldPersonDataByPhone.put(phone, JSON.parseArray(response, PersonVerifyBean.class));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request errors are dropped; the phone's stored list stays as it was and the
                    // next round asks again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }
    /**
     * Asks ServiceUtils whether this service class is currently running.
     */
    public static boolean isPersonVerifyTaskService(){
        return ServiceUtils.isServiceRunning(EmployeeVerifyTaskService.class);
    }
    @Override
    public void onDestroy() {
        // The flag is set before the interrupt so the woken loop sees it and exits instead of
        // starting another round.
        destroyed = true;
        if (pollingThread != null) {
            pollingThread.interrupt();
        }
        super.onDestroy();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
