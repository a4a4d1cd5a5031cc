package com.rallevia.utils;

/** Stand-in for the map SDK's log: writes to the Android log. */
public class Log {
    private static final String TAG = "rallevia";

    public static void error(String text) {
        android.util.Log.e(TAG, text);
    }
}
