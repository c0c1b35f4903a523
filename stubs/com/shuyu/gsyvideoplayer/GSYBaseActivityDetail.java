// Stand-in for GSYVideoPlayer (GSYBaseActivityDetail), not served: base of a detail screen with a
// player. The subclass names its player and its options; the base applies the options, lets the
// fullscreen button switch fullscreen (and the orientation), leaves fullscreen on back, and pauses,
// resumes and releases the player with the activity.
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends GSYBaseVideoPlayer> extends AppCompatActivity
        implements VideoAllCallBack {

    protected OrientationUtils orientationUtils;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** The fullscreen button was pressed. */
    public abstract void clickForFullScreen();

    /** Whether the screen turns with the device while playing; the stand-in has no sensor. */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> showFull());
        }
    }

    /**
     * Applies the subclass's options, with this activity as the player's callback.
     */
    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void showFull() {
        getGSYVideoPlayer().setIfCurrentIsFullscreen(!getGSYVideoPlayer().isIfCurrentIsFullscreen());
        orientationUtils.resolveByClick();
        clickForFullScreen();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null && getGSYVideoPlayer().isIfCurrentIsFullscreen()) {
            getGSYVideoPlayer().setIfCurrentIsFullscreen(false);
            orientationUtils.backToProtVideo();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getGSYVideoPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
