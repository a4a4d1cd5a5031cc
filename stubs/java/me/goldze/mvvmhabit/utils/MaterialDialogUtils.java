package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stand-in for MVVMHabit's MaterialDialogUtils.
 */
public class MaterialDialogUtils {
    /** A message dialog with only a confirm button, which neither back nor a touch outside closes. */
    public static MaterialDialog.Builder showBasicDialogNoCancel(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .cancelable(false);
    }
}
