/*
 * Checks whether a package is installed and launches a WeChat mini program through the WeChat
 * OpenSDK; both are static helpers that share no state.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatUtils {

    /**
     * Returns true only when the package manager finds application info for the name. An empty or
     * null name returns false at once, and a missing package is logged and reported as false.
     */
    public static boolean checkApkExist(Context ctx, String packageName)
    {
        if (TextUtils.isEmpty(packageName))
            return false;
        try
        {
            LogUtils.e("check apk ", "check apk exist" + ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES).toString());
            return true;
        } catch (PackageManager.NameNotFoundException e)
        {
            LogUtils.e("check apk ", "check apk exist error" + e.toString());
            return false;
        }
    }

    public static void gotoWxMiniProgram(Context ctx, String appid, String username, String path, int miniProgramType) {
        // A new API object is made for the given appid on each call, and the request fields are
        // sent unchanged.
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        req.path = path;
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
    }
}
