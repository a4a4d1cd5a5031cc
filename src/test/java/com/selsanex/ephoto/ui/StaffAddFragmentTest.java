/*
 * Starts the StaffAddFragment activity with a url and a title in its intent, then plays the web
 * engine's callbacks by hand. It checks that the url is loaded and the title is shown. It also
 * checks that the progress bar is drawn to the reported progress and hidden when the page
 * finishes. Finally, it checks that the 浏览器 button hands the url to an outside viewer.
 */
package com.selsanex.ephoto.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.selsanex.ephoto.R;
import com.ycbjie.webviewlib.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The web page screen loads its url with progress and title, and "浏览器" opens the url outside. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaffAddFragmentTest {
    /**
     * Native graphics mode is needed so that drawing the progress bar produces real pixels to read
     * back.
     */
    @Test
    public void loadsTheUrlAndOpensItInTheBrowser() {
        String url = "http://127.0.0.1:9210/userCode/userInfo.html?prjCode=1002760&corpId=117&BD=20B";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StaffAddFragment.class)
                .putExtra("url", url).putExtra("title", "人员审核");
        StaffAddFragment activity = Robolectric.buildActivity(StaffAddFragment.class, start).setup().get();
        X5WebView web = activity.findViewById(R.id.web_view);
        View progress = activity.findViewById(R.id.progress);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("人员审核", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The web engine's part: progress, then the end of the load, which hides the bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        // At 60 percent the bar's second pixel row is set halfway across and empty at seven tenths
        // of its width; the bar's size comes from the layout done by setup().
        Bitmap bar = Bitmap.createBitmap(progress.getWidth(), progress.getHeight(), Bitmap.Config.ARGB_8888);
        progress.draw(new Canvas(bar));
        assertNotEquals(0, bar.getPixel(bar.getWidth() / 2, 1));
        assertEquals(0, bar.getPixel(bar.getWidth() * 7 / 10, 1));
        // Only the end of the load hides the bar; progress updates alone leave it showing.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());

        TextView browser = activity.findViewById(R.id.tvRightText);
        assertEquals("浏览器", browser.getText().toString());
        // The click sends an ACTION_VIEW intent carrying the same url.
        browser.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
    }
}
