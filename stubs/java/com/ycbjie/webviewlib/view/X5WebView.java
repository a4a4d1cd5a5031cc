package com.ycbjie.webviewlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ycbjie.webviewlib.base.X5WebChromeClient;
import com.ycbjie.webviewlib.base.X5WebViewClient;

/**
 * Stand-in for ycbjie webviewlib's X5WebView, on the platform WebView (the X5 engine can't be had
 * here): a web view with JavaScript and DOM storage on, wired to its own chrome and view clients.
 */
public class X5WebView extends WebView {
    private final X5WebChromeClient x5WebChromeClient;
    private final X5WebViewClient x5WebViewClient;

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        x5WebChromeClient = new X5WebChromeClient(context);
        x5WebViewClient = new X5WebViewClient();
        setWebChromeClient(x5WebChromeClient);
        setWebViewClient(x5WebViewClient);
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public X5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }
}
