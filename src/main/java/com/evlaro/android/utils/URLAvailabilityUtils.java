package com.evlaro.android.utils;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

public class URLAvailabilityUtils {

    /**
     * 是否为 http/https 链接地址
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String trimmed = url.trim();
        return URLUtil.isNetworkUrl(trimmed) && Patterns.WEB_URL.matcher(trimmed).matches();
    }
}
