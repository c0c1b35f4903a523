/*
 * Exposes a smaller JavaScript bridge for pages shown in WebContentRewriteActivity:
 * bridgeAndroidMethod takes a command name plus one argument and forwards it to that activity,
 * ignoring unknown commands.
 */
package com.evlaro.android.ui;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

import android.content.res.Configuration;
import android.webkit.JavascriptInterface;

import com.evlaro.android.ui.activity.WebContentRewriteActivity;
import com.evlaro.android.utils.LogUtils;

/**
 * 外链JS交互接口
 */

public class WebRewriteInterface {
     /**
      * Target of every command, and the Context for the orientation check.
      */
     WebContentRewriteActivity webContentRewriteActivity;
    /**
     * This tag matches WebInterface's, so log lines from both bridges share it.
     */
    private static final String TAG = "WebInterface";

    public WebRewriteInterface(WebContentRewriteActivity webContentRewriteActivity) {
        this.webContentRewriteActivity = webContentRewriteActivity;
    }

    /**
     * H5 调用移动端的接口
     */
    @JavascriptInterface
    public void bridgeAndroidMethod(String params, String params2) {
        LogUtils.e(TAG, "htmlTransferAndroidView" +
                "=======H5调用了android界面,params: " + params + "," + "params2:" + params2);
        // Runs on the calling thread, not posted to the UI thread. params2 is used only by
        // OPEN_ALBUM and CALL_PHONE.
        switch (params) {

            case "FINISH_H5_VIEW"://关闭H5界面
               // Finishes directly, with no notification refresh or online-type check, unlike
               // FINISH_H5_VIEW in WebInterface.
               webContentRewriteActivity.finish();
                break;
            case "OPEN_ALBUM"://选图片
                webContentRewriteActivity.selectPicture(params2);
                break;
            case "SHOW_CROSS_SCREEN":
                // 竖屏时切换成横屏
                if (webContentRewriteActivity.getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The change is only requested from portrait, so a repeated call while already
                    // in landscape does nothing.
                    webContentRewriteActivity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case "LOCATION"://获取定位 经纬度
                webContentRewriteActivity.getCurrentPosition();
                break;

            case "CALL_PHONE"://拨打电话
                webContentRewriteActivity.callPhone(params2);
                break;
            case "RECORD_VIDEO"://录制视频
                webContentRewriteActivity.takeVideo();
                break;
            default:
                break;

        }
    }

}
