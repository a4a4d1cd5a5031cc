/*
 * Loads people awaiting approval, fetches one person's face image, and submits approvals,
 * reporting to the fragment through three single-shot events. Each request runs through the
 * project's scheduler and exception transformers and, on reply or error, posts integer codes on
 * tipDialogsingleLiveEvent to open and close dialogs; lists and images go out on their own events.
 * verifyPeople sends one request per leader phone, spaced two seconds apart by the shared isFirst
 * and delaySeconds state, and each non-empty reply is emitted as its own list. The submit button
 * in the toolbar sends code 4, and the fragment answers it by calling passPerson.
 */
package com.selsanex.ephoto.ui.person.verify;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.selsanex.ephoto.Bean.PersonVerifyBean;
import com.selsanex.ephoto.Bean.VerifyPeople;
import com.selsanex.ephoto.Data.HttpData;
import com.selsanex.ephoto.Data.SwConstantData;
import com.selsanex.ephoto.ui.base.ToolbarViewModel;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class PersonVerifyViewModel extends ToolbarViewModel {
    public SingleLiveEvent<List<PersonVerifyBean>> listSingleLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> tipDialogsingleLiveEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Bitmap> bitmapSingleLiveEvent = new SingleLiveEvent<>();
    /**
     * Set by verifyPeople and cleared by the first getPeopleInfo call of a round, so the delays
     * restart at 0 for each round.
     */
    boolean isFirst=true;
    /**
     * Delay for the next request within a round: 0, 2, 4 and so on, in seconds.
     */
    private int delaySeconds;
    public PersonVerifyViewModel(Application application) {
        super(application);
    }
    public void verifyPeople(){
        isFirst=true;
        // Code 0 opens the wait dialog; each reply or error below sends 1 to close it.
        tipDialogsingleLiveEvent.setValue(0);
        Map<String,Object> map=new HashMap<>();
        // This list request leaves out faceImage among other fields; verifyPeoplePicture fetches
        // the image separately for one person.
        map.put("omit","faceImage,healthImg,modifyTime,creatTime,corpCode,covidProve");
        map.put("is2PM","0");
        // Sends one request per leader phone. The request reads its map later on the io thread,
        // so each call gets its own copy of the mutated map.
        for(String item: SwConstantData.callPhone){
            XLog.e(String.valueOf(item));
            map.put("leaderPhoneNum",item);
            getPeopleInfo(new HashMap<>(map));
        }

    }

    private void getPeopleInfo(Map<String, Object> map) {
        XLog.e(JSON.toJSONString(map));
        // Every request after the first of a round subscribes 2 seconds after the one before it,
        // on a timer rather than on the calling thread. This spaces out the per-phone requests.
        if(isFirst) {
            isFirst=false;
            delaySeconds=0;
        }
        else{
            delaySeconds+=2;
        }
        HttpData.webService.getPeopleInfobyPage(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).delaySubscription(delaySeconds, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                XLog.e(s);
                // A body that "[]" contains, such as "[]" itself, means no people: only the wait
                // dialog is closed, and the submit button is left as it was.
                if("[]".contains(s)){
                    tipDialogsingleLiveEvent.setValue(1);
                }
                else{
                    // A non-empty reply shows the submit button and passes the parsed rows on, and
                    // the fragment builds or extends its table from them.
                    rightText.set("提交审核");
                    rightTextVisibleObservable.set(View.VISIBLE);
                    List<PersonVerifyBean> personVerifyBeans=JSON.parseArray(s,PersonVerifyBean.class);
                    listSingleLiveEvent.setValue(personVerifyBeans);
                    tipDialogsingleLiveEvent.setValue(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // setValue delivers to the observer at once, so the fragment closes the wait
                // dialog before it shows the error tip.
                tipDialogsingleLiveEvent.setValue(1);
                tipDialogsingleLiveEvent.setValue(3);
            }
        });
    }

    public void verifyPeoplePicture(String idcard) {
        tipDialogsingleLiveEvent.setValue(0);
        Map<String,Object> map=new HashMap<>();
        // Omits only healthImg, so the reply carries faceImage; the first record is taken, and its
        // Base64 text is decoded to bytes and then to a Bitmap.
        map.put("omit","healthImg");
        map.put("is2PM","0");
        map.put("idCardNumber",idcard);
        HttpData.webService. getPeopleInfobyPage(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                XLog.e(s);
                tipDialogsingleLiveEvent.setValue(1);
                List<VerifyPeople> verifyPeopleList= JSON.parseArray(s,VerifyPeople.class);
                byte[] imageByte=Base64.decode(verifyPeopleList.get(0).getFaceImage(),Base64.DEFAULT);
                Bitmap bitmap=BitmapFactory.decodeByteArray(imageByte,0,imageByte.length);
                bitmapSingleLiveEvent.setValue(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                tipDialogsingleLiveEvent.setValue(1);
                tipDialogsingleLiveEvent.setValue(3);
            }
        });
    }


    public void passPerson(String idCardNumbers) {
        tipDialogsingleLiveEvent.setValue(0);
        // The approver name is the first entry of the logged-in user's peopleInfo. idCardNumbers is
        // the comma-joined list of ID card numbers.
        HttpData.webService.passPerson(idCardNumbers,SwConstantData.peopleInfo.get(0).getWorkerName()).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                XLog.e(s);
                // Success means any status containing "success": the dialog closes, the success
                // tip shows, then code 5 removes the ticked rows from the table. Any other status
                // shows the error tip.
                if(JSON.parseObject(s).getString("status").contains("success")){
                    tipDialogsingleLiveEvent.setValue(1);
                    tipDialogsingleLiveEvent.setValue(2);
                    tipDialogsingleLiveEvent.setValue(5);
                }
                else{
                    tipDialogsingleLiveEvent.setValue(1);
                    tipDialogsingleLiveEvent.setValue(3);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                XLog.e(throwable);
                tipDialogsingleLiveEvent.setValue(1);
                tipDialogsingleLiveEvent.setValue(3);
            }
        });

    }

    @Override
    protected void rightTextOnClick() {
        // Code 4 makes the fragment gather the ticked ID card numbers and call passPerson.
        tipDialogsingleLiveEvent.setValue(4);
        super.rightTextOnClick();
    }
}
