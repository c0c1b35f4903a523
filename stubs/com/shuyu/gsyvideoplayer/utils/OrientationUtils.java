// Stand-in for GSYVideoPlayer (utils.OrientationUtils), not served: turns the activity between
// portrait and landscape for the player's fullscreen. Turning with the device's orientation sensor
// is not part of the stand-in, so there is no sensor listener.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer videoPlayer;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Fullscreen button: landscape when the player goes fullscreen, portrait when it leaves.
     */
    public void resolveByClick() {
        activity.setRequestedOrientation(videoPlayer.isIfCurrentIsFullscreen()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Back to portrait.
     */
    public void backToProtVideo() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Empty here; the library's releaseListener disables its orientation sensor listener.
     */
    public void releaseListener() {
    }
}
