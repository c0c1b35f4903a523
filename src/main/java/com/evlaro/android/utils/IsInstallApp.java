package com.evlaro.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * @Description: whether an app that the web pages hand over to is installed
 */
public class IsInstallApp {

    /**
     * 是否有应用能打开支付宝的 alipays:// 链接
     */
    public static boolean checkAliPayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
