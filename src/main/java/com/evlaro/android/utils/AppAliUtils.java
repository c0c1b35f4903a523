/*
 * Static display helpers: converting between dp and px using the context's display density, and
 * reading the screen size in pixels from the window manager's default display.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppAliUtils {

    /**
     * Dp 转 像素点
     */
    public static int dp2px(Context context, final float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds positive values to the nearest whole number.
            // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. If the resources cannot
            // be read, the input is returned truncated and unconverted.
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    /**
     * 像素点转Dp
     */
    public static int px2dp(Context context, final float pxValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
            // The same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5 is
            // 10.68, which casts to 10 dp.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }

    /**
     * 获得屏幕宽度（单位：像素px）
     */
    public static int getPhoneWidthPixels(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();//创建了一张白纸
        // Without a window manager the metrics keep their defaults, so the width or height
        // returned is 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);//给白纸设置宽高
        }
        return metrics.widthPixels;  //获得屏幕宽度
    }

    /**
     * 获得屏幕高度（单位：像素px）
     */
    public static int getPhoneHeightPixels(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();//创建了一张白纸
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);//给白纸设置宽高
        }
        return metrics.heightPixels;  //获得屏幕高度
    }


}
