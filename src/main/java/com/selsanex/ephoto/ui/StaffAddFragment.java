/*
 * Shows a web page in an X5 web view, with the URL and toolbar title taken from the launching
 * intent's "url" and "title" extras. initParam reads the extras, and initData then sets up the
 * progress bar, loads the page and sets the title on the view model. A single listener forwards
 * page progress to the progress bar and hides it when loading ends. The view model's openLink
 * event passes the same URL to WebTools. File chooser results are routed back to the chrome
 * client, and the web view is resumed and destroyed along with the activity.
 */
package com.selsanex.ephoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.selsanex.ephoto.R;
import com.selsanex.ephoto.Utils.WebTools;
import com.selsanex.ephoto.databinding.StaffAddFragmentBinding;
import com.ycbjie.webviewlib.base.X5WebChromeClient;
import com.ycbjie.webviewlib.inter.InterWebListener;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class StaffAddFragment extends BaseActivity<StaffAddFragmentBinding,StaffAddViewModel> {
    private String url;
    private String title;

    @Override
    public void initParam() {
        super.initParam();
        // TabFragment supplies both extras when it opens the employee review page; initData runs
        // afterwards and relies on these fields.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        XLog.e(url + title);
    }

    @Override
    public void initData() {
        super.initData();
        XLog.e(url + title);
        // The bar is shown before loading starts so that startProgress updates are visible, and
        // hindProgressBar hides it at the end.
        binding.progress.show();
        binding.progress.setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorPrimaryDark));
        // Cache and history are cleared before loadUrl, so the page is fetched fresh and back
        // navigation cannot return to a previously loaded page.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.webView.loadUrl(url);
        viewModel.titleText.set(title);
        // The same listener object is registered on both the chrome client and the view client, so
        // progress and hide callbacks from either one reach the single progress bar.
        binding.webView.getX5WebChromeClient().setWebListener(interWebListener);
        binding.webView.getX5WebViewClient().setWebListener(interWebListener);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.openLink.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // This passes the URL from the intent, not the page currently shown, so after
                // in-page navigation the original address is still the one handed on.
                WebTools.openLink(getApplication(), url);
            }
        });
    }

    private InterWebListener interWebListener = new InterWebListener() {
        @Override
        public void hindProgressBar() {
            binding.progress.hide();
        }

        @Override
        public void showErrorView(int type) {
            switch (type) {
                default:
                    return;
            }
        }

        @Override
        public void showTitle(String title) {

        }

        @Override
        public void startProgress(int newProgress) {
            binding.progress.setWebProgress(newProgress);
        }
    };

    @Override
    public void onResume() {
        // The web view is resumed before the base class handles onResume.
        binding.webView.onResume();
        super.onResume();
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onDestroy() {
        // A failure while destroying the web view is logged instead of propagating, so
        // super.onDestroy still runs.
        try {
            if (binding.webView != null)
                binding.webView.destroy();
        } catch (Exception e) {
            Log.e("X5WebViewActivity", e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        XLog.e(requestCode + "" + resultCode);
        // Each of the two chooser request codes goes to its own upload method, together with the
        // result intent and code, so the page's pending file input receives the selection.
        if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE) {
            binding.webView.getX5WebChromeClient().uploadMessage(intent, resultCode);
        } else if (requestCode == X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5) {
            binding.webView.getX5WebChromeClient().uploadMessageForAndroid5(intent, resultCode);
        }
        // The base class still receives every result, including the chooser results handled above.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.staff_add_fragment;
    }
}
