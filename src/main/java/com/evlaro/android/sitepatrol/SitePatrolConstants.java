/*
 * Holds the intent actions, broadcast extra keys and notification identifiers shared by the
 * site-patrol service, the code that starts or stops it, and receivers of its location and state
 * broadcasts.
 */
package com.evlaro.android.sitepatrol;

/**
 * 巡检模块常量。
 */
public final class SitePatrolConstants {

    /**
     * The private constructor blocks instantiation, since the class only holds constants.
     */
    private SitePatrolConstants() {
    }

    // 服务控制 Action
    public static final String ACTION_START = "com.evlaro.android.sitepatrol.action.START";
    public static final String ACTION_STOP = "com.evlaro.android.sitepatrol.action.STOP";

    // 广播事件 Action（定位结果 / 巡检状态）
    public static final String ACTION_LOCATION = "com.evlaro.android.sitepatrol.action.LOCATION";
    public static final String ACTION_STATE = "com.evlaro.android.sitepatrol.action.STATE";

    // 广播 Extra key
    public static final String EXTRA_STATE = "state";
    /**
     * These are keys for values carried by the ACTION_LOCATION and ACTION_STATE broadcasts, and
     * sender and receiver must use the same strings.
     */
    public static final String EXTRA_IS_OUT_OF_FENCE = "is_out_of_fence";
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_ACCURACY = "accuracy";
    public static final String EXTRA_TIMESTAMP = "timestamp";
    public static final String EXTRA_SESSION_ID = "session_id";
    public static final String EXTRA_FENCE_ID = "fence_id";

    // 通知
    public static final String NOTIFICATION_CHANNEL_ID = "site_patrol";
    /**
     * With one fixed id, each post replaces the earlier notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 0x53495445; // "SITE"
}
