package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

/**
 * Stand-in for MVVMHabit's BaseViewModel: a view model that asks its page (BaseActivity or BaseFragment)
 * to show or dismiss the progress dialog, start an activity or finish. The requests may come from any
 * thread.
 */
public class BaseViewModel extends AndroidViewModel {
    final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
    final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void showDialog() {
        showDialog("请稍后...");
    }

    public void showDialog(String title) {
        send(showDialogEvent, title);
    }

    public void dismissDialog() {
        send(dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        send(startActivityEvent, clz);
    }

    public void finish() {
        send(finishEvent, null);
    }

    /** Called when the page is destroyed. */
    public void onDestroy() {
    }

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }
}
