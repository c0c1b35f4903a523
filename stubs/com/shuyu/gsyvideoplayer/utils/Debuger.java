// Stand-in for GSYVideoPlayer (utils.Debuger), not served: the player's debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    /**
     * Logs every call here; the library's printfLog logs only once Debuger.enable() has been
     * called.
     */
    public static void printfLog(String log) {
        Log.d(TAG, log);
    }
}
