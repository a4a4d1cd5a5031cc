/*
 * Opens a url in whichever app handles ACTION_VIEW, starting it as a new task.
 */
package com.selsanex.ephoto.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebTools {

    /**
     * 用浏览器打开链接(可从非Activity的Context调用)
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Throws ActivityNotFoundException when no installed app can view the url.
        context.startActivity(intent);
    }
}
