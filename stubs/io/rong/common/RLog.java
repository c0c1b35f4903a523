/*
 * Stand-in for the RongCloud IM SDK (not served): RLog, the SDK's logger, written to Android's log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
