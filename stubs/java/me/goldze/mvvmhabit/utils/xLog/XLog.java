package me.goldze.mvvmhabit.utils.xLog;

import android.util.Log;

/**
 * Stand-in for MVVMHabit's XLog: writes any object's text to android.util.Log under the tag "XLog".
 */
public class XLog {
    private static final String TAG = "XLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
