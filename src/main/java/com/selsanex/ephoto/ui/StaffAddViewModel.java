/*
 * Provides the toolbar for the web page screen: it sets a default title, which the activity
 * replaces with the intent title, and shows a right-hand text button whose click fires openLink.
 */
package com.selsanex.ephoto.ui;

import android.app.Application;
import android.view.View;

import com.selsanex.ephoto.ui.base.ToolbarViewModel;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class StaffAddViewModel extends ToolbarViewModel {

    SingleLiveEvent<Integer> openLink = new SingleLiveEvent<>();


    public StaffAddViewModel(Application application) {
        super(application);
        titleText.set("人员录入");
        rightText.set("浏览器");
        rightTextVisibleObservable.set(View.VISIBLE);
    }

    @Override
    protected void rightTextOnClick() {
        super.rightTextOnClick();
        // The value 0 carries no meaning; the observer ignores it and only reacts to the event
        // itself.
        openLink.setValue(0);
    }
}
