/*
 * Stand-in for the RongCloud IM SDK (not served): RongUtils.
 */
package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;

public class RongUtils {

    /** Whether a phone call holds the audio. */
    public static boolean phoneIsInUse(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && (am.getMode() == AudioManager.MODE_IN_CALL || am.getMode() == AudioManager.MODE_IN_COMMUNICATION);
    }
}
