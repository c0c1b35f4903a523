/*
 * Blocks repeated clicks by comparing the current time with the time of the previous call. The
 * timestamp is one static field shared by every caller.
 */
package com.evlaro.android.utils;

import android.util.Log;

/**
 * <p>防止控件连续点击</p>
 */
public class NoFastClickUtils {

    private static final String TAG = "NoFastClickUtils";

    private static long lastClickTime;
    private static int spaceTime = 1000;//间隔1000ms

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();//当前系统时间
        boolean isAllowClick;//是否为连续点击
        // Returns true, meaning a fast click, when calls are at most 1000 ms apart. The first call
        // compares against 0, so it returns false.
        if (currentTime - lastClickTime > spaceTime) {
            isAllowClick = false;
        } else {
            Log.e(TAG, "isFastClick: 连续点击");
            isAllowClick = true;
        }
        // The timestamp updates even on a blocked click, so steady tapping keeps every tap
        // blocked.
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
