/*
 * Plays one fixed remote video, with a Glide-loaded cover image, in a StandardGSYVideoPlayer
 * hosted by GSYBaseActivityDetailRewrite. The base class is given the player from the binding by
 * getGSYVideoPlayer and the playback options by getGSYVideoOptionBuilder. initView first calls the
 * base's initVideoBuilderMode, then wires the player's back button, and starts playback last.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityVideoTestJumpBinding;
import com.evlaro.android.ui.activity.study.GSYBaseActivityDetailRewrite;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoTestJumpActivity extends GSYBaseActivityDetailRewrite<StandardGSYVideoPlayer, ActivityVideoTestJumpBinding> {
    @Override
    public void initPresenter() {

    }

    private static final String TAG = "TestActivity";

    @Override
    public ActivityVideoTestJumpBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_video_test_jump);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, VideoTestJumpActivity.class));
    }


    @Override
    public void initView() {
        initVideoBuilderMode();
        mBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so the activity's normal back
                // handling also runs for the player's own back button.
                VideoTestJumpActivity.this.onBackPressed();
            }
        });
        // Runs after initVideoBuilderMode, so playback starts only once the base has done its
        // builder setup.
        mBinding.videoPlayer.startPlayLogic();
    }

    @Override
    public void initData() {
    }

    @Override
    public String returnTitle() {
        return "";
    }

    private String coverImagePath = "http://files-test.example/rongyunIM/2022/012/2/16699840028099.jpg";
    private String videoPath = "https://files.example//rongyunIM/2021/4/16/161856340754121.mp4";

    /**
     * Passed to setSeekOnStart. Nothing shown changes it, so playback starts at 0.
     */
    private long lastPosition = 0;
    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return mBinding.videoPlayer;
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false turns off automatic rotation on this detail screen.
        return false;
    }
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // A new cover view is made on each call. Glide fills it asynchronously, so the thumbnail
        // can appear after the builder is returned.
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(coverImagePath).into(imageView);
        // Options: the video is cached while it plays, touch gestures are on, there is no
        // auto-rotation and no landscape lock, the full-screen animation is off, the full-screen
        // lock button is shown, playback seeks to lastPosition on start, and the seek ratio is 1.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(videoPath)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekOnStart(lastPosition)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    /**
                     * @param progress 进度（0-100）
                     * @param secProgress 第二进度（0-100）
                     * @param currentTimeInt 当前播放时间
                     * @param totalTimeInt 总时间
                     */
                    @Override
                    public void onProgress(long progress, long secProgress, long currentTimeInt, long totalTimeInt) {
                        // Logs every progress tick. progress and secProgress are percentages in
                        // 0–100, and the two times are in the units the player reports.
                        Log.e(TAG, "onProgress: "+progress+"====="+secProgress+"====="+currentTimeInt+"====="+totalTimeInt );
                        int s = Integer.valueOf(String.valueOf(totalTimeInt));
                    }
                })
                .setSeekRatio(1);

    }

    /**
     * Left empty, so this activity adds nothing when the full-screen callback fires.
     */
    @Override
    public void clickForFullScreen() {

    }
}
