/*
 * Returns the current time formatted by DateUtils with its FORMAT_YMDHMS pattern.
 */
package com.evlaro.android.utils;

public class TimeUtils {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date() {
        return DateUtils.getCurrentTime(DateUtils.FORMAT_YMDHMS);
    }
}
