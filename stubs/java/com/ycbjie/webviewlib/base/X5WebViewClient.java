package com.ycbjie.webviewlib.base;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ycbjie.webviewlib.inter.InterWebListener;

/**
 * Stand-in for ycbjie webviewlib's X5WebViewClient, on the platform WebViewClient: tells the listener
 * when a page has finished loading, and the error code when the main page fails to load.
 */
public class X5WebViewClient extends WebViewClient {
    private InterWebListener webListener;

    public void setWebListener(InterWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) {
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (webListener != null && request.isForMainFrame()) {
            webListener.showErrorView(error.getErrorCode());
        }
    }
}
