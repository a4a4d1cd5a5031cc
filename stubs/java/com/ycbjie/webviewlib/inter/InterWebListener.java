package com.ycbjie.webviewlib.inter;

/**
 * Stand-in for ycbjie webviewlib's InterWebListener: hears a page's loading progress, its end, its
 * title and its load errors (see X5WebChromeClient, X5WebViewClient).
 */
public interface InterWebListener {
    void hindProgressBar();

    void showErrorView(int type);

    void showTitle(String title);

    void startProgress(int newProgress);
}
