/*
 * Reports foreground or background by asking ActivityManager for this process's own state.
 */
package com.evlaro.android.utils;

import android.app.ActivityManager;

/**
 * @Description: whether this app's process is in the foreground
 */
public class AppStateTracker {

    public static final int STATE_FOREGROUND = 0;
    public static final int STATE_BACKGROUND = 1;

    public static int getCurrentState() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        // getMyMemoryState fills processInfo. Lower importance values mean more important, so
        // foreground or anything above it counts as STATE_FOREGROUND.
        return processInfo.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? STATE_FOREGROUND : STATE_BACKGROUND;
    }
}
