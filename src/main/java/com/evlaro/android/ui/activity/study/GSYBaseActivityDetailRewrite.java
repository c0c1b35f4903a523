/*
 * Base activity for a video detail screen built on BaseBindingActivity, with the player and its
 * options supplied by the subclass. Call initVideoBuilderMode first: it creates the
 * OrientationUtils, wires the fullscreen button and builds the player with this activity as its
 * callback. After that, showFull and the back key switch fullscreen and orientation together. The
 * activity pause, resume and destroy steps pause, resume and release the same player.
 */
package com.evlaro.android.ui.activity.study;

import androidx.databinding.ViewDataBinding;

import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * GSYBaseActivityDetail 的播放详情页逻辑，改写在 BaseBindingActivity 之上：
 * 子类提供播放器和播放配置，全屏按钮切换全屏和横竖屏，返回键先退出全屏，播放器随页面暂停、恢复和释放
 */
public abstract class GSYBaseActivityDetailRewrite<T extends GSYBaseVideoPlayer, B extends ViewDataBinding>
        extends BaseBindingActivity<B> implements VideoAllCallBack {

    /**
     * Created in initVideo and null until then, which is why onBackPressed and onDestroy check it
     * before use.
     */
    protected OrientationUtils orientationUtils;

    /**
     * Called again at every lifecycle step, so it must return the same non-null player from
     * initVideo through onDestroy.
     */
    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /**
     * 点击了全屏按钮
     */
    public abstract void clickForFullScreen();

    /**
     * 播放时是否跟随设备旋转
     */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideo() {
        orientationUtils = new OrientationUtils(this, getGSYVideoPlayer());
        // The player's layout may have no fullscreen button; then fullscreen changes only when
        // showFull is called directly.
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> showFull());
        }
    }

    /**
     * 应用子类的播放配置，本页作为播放器的回调
     */
    public void initVideoBuilderMode() {
        initVideo();
        // initVideo runs first so orientation handling and the button listener exist before the
        // builder applies the subclass's options to the player.
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    public void showFull() {
        // Flips the fullscreen flag before resolveByClick turns the screen, then lets the subclass
        // react. It needs initVideo to have run, since it uses orientationUtils without a null
        // check.
        getGSYVideoPlayer().setIfCurrentIsFullscreen(!getGSYVideoPlayer().isIfCurrentIsFullscreen());
        orientationUtils.resolveByClick();
        clickForFullScreen();
    }

    @Override
    public void onBackPressed() {
        // Back while fullscreen only clears the flag and returns to portrait; the screen closes on
        // the next back press.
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
        // The player is released and the orientation listener removed after super.onDestroy.
        getGSYVideoPlayer().release();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Empty callbacks, so a subclass overrides only the player events it needs.
     */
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
