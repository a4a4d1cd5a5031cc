/*
 * Builds and shows the dialog in the constructor, so each showWait or show call opens a new
 * dialog. A wait dialog can't be cancelled by the user. A SUCCESS or ERROR tip can be cancelled,
 * and it is also dismissed by a main-thread handler after TIP_TIME.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Kongzue DialogV3's TipDialog, on a plain android.app.Dialog: showWait shows a spinner
 * with the message until doDismiss; show shows the type's mark with the message and closes itself
 * after 1.5 s.
 */
public class TipDialog {
    private static final long TIP_TIME = 1500;
    private final Dialog dialog;

    public enum TYPE {
        SUCCESS, ERROR
    }

    private TipDialog(AppCompatActivity activity, String message, TYPE type) {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        if (type == null) {
            box.addView(new ProgressBar(activity));
        } else {
            TextView mark = new TextView(activity);
            mark.setText(type == TYPE.SUCCESS ? "✓" : "✕");
            mark.setTextSize(40);
            box.addView(mark);
        }
        if (message != null && !message.isEmpty()) {
            TextView text = new TextView(activity);
            text.setText(message);
            box.addView(text);
        }
        dialog = new Dialog(activity);
        dialog.setContentView(box);
        dialog.setCancelable(type != null);
        dialog.show();
        if (type != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doDismiss();
                }
            }, TIP_TIME);
        }
    }

    public static TipDialog showWait(AppCompatActivity activity, String message) {
        return new TipDialog(activity, message, null);
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        return new TipDialog(activity, message, type);
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
