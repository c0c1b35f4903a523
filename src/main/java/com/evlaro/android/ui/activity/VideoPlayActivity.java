/*
 * Plays one video on a full-screen page, taken from a local path when the intent's "videoPath"
 * extra is non-empty and from the "videoUrl" extra otherwise. Playback starts by itself once the
 * video is prepared. A play icon then restarts it after it ends, or resumes it after the user taps
 * the playing video to pause it.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityVideoPlayBinding;

/**
 * 视频播放界面
 */
public class VideoPlayActivity extends BaseBindingActivity<ActivityVideoPlayBinding> {

    @Override
    public ActivityVideoPlayBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_video_play);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Called before any view is set up, and runs the override below rather than the base
        // class's version.
        setStatusBarFullTransparent();
        Intent intent = getIntent();

        //设置播放网络视频的地址
        String videoUrl = intent.getStringExtra("videoUrl");

        //设置视频播放的所在地址
        String videoPath = intent.getStringExtra("videoPath");
        // A non-empty path always takes priority, so videoUrl is parsed only when no path was
        // given.
        if (TextUtils.isEmpty(videoPath)) {
            mBinding.videoView.setVideoURI(Uri.parse(videoUrl));
        } else {
            mBinding.videoView.setVideoPath(videoPath);
        }
        mBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //关闭进度条
                mBinding.ivPlayVideo.setVisibility(View.INVISIBLE);
                mBinding.videoProgress.setVisibility(View.GONE);
                //准备完成后自动播放视频
                mBinding.videoView.start();
            }
        });
        //视频播放完毕自动回到初始界面
        mBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon comes back; tapping it calls start, which plays the finished video
                // again from the beginning.
                mBinding.ivPlayVideo.setVisibility(View.VISIBLE);
            }
        });
        //设置播放图片的点击事件
        mBinding.ivPlayVideo.setOnClickListener(v -> {
            mBinding.videoView.start();
            mBinding.ivPlayVideo.setVisibility(View.INVISIBLE);
        });
        //设置视频播放文件时的点击事件
        mBinding.videoView.setOnClickListener(v -> {
            // Taps pause only while the video is playing; taps while paused or stopped do nothing,
            // and playback resumes through the icon.
            if (mBinding.videoView.isPlaying()) {
                //暂停视频播放
                mBinding.videoView.pause();
                //显示界面的初始状态
                mBinding.ivPlayVideo.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setStatusBarFullTransparent() {
        //activity全屏显示，且状态栏被隐藏覆盖掉。
        Window window = getWindow();
        // The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
        // because the window applies setStatusBarColor only under those two conditions.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN是一组。
        View decorView = window.getDecorView();
        // These two flags let the content lay out under the status bar while the bar itself stays
        // visible.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏的背景颜色
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }
}
