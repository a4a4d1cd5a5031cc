package com.ycbjie.webviewlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * Stand-in for ycbjie webviewlib's X5WebChromeClient, on the platform WebChromeClient (the X5 engine
 * can't be had here): reports progress and title to the listener, and runs a page's file chooser
 * through the activity, whose onActivityResult hands the chosen file back (uploadMessage for the old
 * chooser, uploadMessageForAndroid5 for the Android 5+ one).
 */
public class X5WebChromeClient extends WebChromeClient {
    public static final int FILE_CHOOSER_RESULT_CODE = 1;
    public static final int FILE_CHOOSER_RESULT_CODE_5 = 2;
    private final Context context;
    private InterWebListener webListener;
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessageForAndroid5;

    public X5WebChromeClient(Context context) {
        this.context = context;
    }

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener != null) {
            webListener.startProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) {
            webListener.showTitle(title);
        }
    }

    /** The chooser hook of WebViews before Android 5. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mUploadMessage = uploadMsg;
        startChooser(FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mUploadMessageForAndroid5 = filePathCallback;
        return startChooser(FILE_CHOOSER_RESULT_CODE_5);
    }

    private boolean startChooser(int requestCode) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        ((Activity) context).startActivityForResult(Intent.createChooser(intent, null), requestCode);
        return true;
    }

    public void uploadMessage(Intent intent, int resultCode) {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
            mUploadMessage = null;
        }
    }

    public void uploadMessageForAndroid5(Intent intent, int resultCode) {
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
            mUploadMessageForAndroid5 = null;
        }
    }
}
