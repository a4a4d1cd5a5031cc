package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Kongzue DialogV3's CustomDialog, on a plain android.app.Dialog: show puts the given view
 * in a dialog at its own (wrap-content) size, lets the OnBindView set it up, and shows it.
 */
public class CustomDialog {
    private final Dialog dialog;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(AppCompatActivity activity, View view) {
        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static CustomDialog show(AppCompatActivity activity, View view, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, view);
        if (onBindView != null) {
            onBindView.onBind(customDialog, view);
        }
        return customDialog.show();
    }

    public CustomDialog show() {
        dialog.show();
        return this;
    }

    public void doDismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
