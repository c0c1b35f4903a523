/*
 * Opens a URL in whatever app handles ACTION_VIEW. It adds an http scheme when none was typed and
 * shows a toast when nothing can open the link; empty input does nothing.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

/**
 * @Description: open a link in the system browser
 */
public class BrowserUtils {

    public static void openBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // A link typed without a scheme (www.example.com) is opened as http.
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The flag is needed when context is not an Activity, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未找到可以打开链接的浏览器");
        }
    }
}
