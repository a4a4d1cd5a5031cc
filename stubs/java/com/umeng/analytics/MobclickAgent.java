package com.umeng.analytics;

import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent: the served umeng common 9.5.6 jar holds MobclickAgent bytecode
 * without stack map frames, which this JVM refuses to load. onProfileSignIn writes the account sign-in event
 * it would report to the log.
 */
public class MobclickAgent {
    public static void onProfileSignIn(String provider, String puid) {
        Log.i("MobclickAgent", "profile sign-in " + provider + ": " + puid);
    }
}
