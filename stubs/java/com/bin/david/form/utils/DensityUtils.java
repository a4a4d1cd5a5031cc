package com.bin.david.form.utils;

import android.content.Context;

/**
 * Stand-in for SmartTable's DensityUtils: dp to px by the screen density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
