/*
 * Plays a banner video on a detail screen and sends the playback position back to the caller. The
 * static starters put the banner and a start position into the intent. initData reads them through
 * handleIntent, then builds the player options, and starts playback 600 ms later.
 * getGSYVideoOptionBuilder dereferences sysBannerListDTO, so handleIntent has to run before
 * initVideoBuilderMode. A progress listener keeps currentPosition current, and onBackPressed
 * returns it with result code 2000.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.databinding.ActivityBannerDetailBinding;
import com.evlaro.android.ui.activity.study.GSYBaseActivityDetailRewrite;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.SystemUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class BannerDetailActivity extends GSYBaseActivityDetailRewrite<StandardGSYVideoPlayer, ActivityBannerDetailBinding> {

    /**
     * Written by the progress listener; it stays 0 if no progress was reported before the user
     * leaves.
     */
    private long currentPosition; //记录播放进度
    /**
     * Read from the intent, defaulting to 0, and passed to setSeekOnStart so playback resumes
     * where the caller left off.
     */
    private long startPosition; //起始播放进度
    private HomeInfoBean.SysBannerListDTO sysBannerListDTO;

    public static void startActivity(Context context, HomeInfoBean.SysBannerListDTO sysBannerListDTO, long startPosition) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sysBannerListDTO", sysBannerListDTO);
        intent.putExtras(bundle);
        intent.putExtra("startPosition", startPosition);
        context.startActivity(intent);
    }

    /**
     * The result arrives in the fragment's onActivityResult under request code 2000, and
     * onBackPressed also uses 2000 as the result code.
     */
    public static void startActivityForResult(Context context, Fragment fragment, HomeInfoBean.SysBannerListDTO sysBannerListDTO, long startPosition) {
        Intent intent = new Intent(context, BannerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sysBannerListDTO", sysBannerListDTO);
        intent.putExtras(bundle);
        intent.putExtra("startPosition", startPosition);
        fragment.startActivityForResult(intent, 2000);
    }

    @Override
    public ActivityBannerDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_banner_detail);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setBannerHeight();
        mBinding.videoPlayer.getBackButton().setVisibility(View.GONE);

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    public void setBannerHeight() {
        // The width is only used to derive a 16:9 height. For example, a 1080 px screen with 28 dp
        // = 84 px gives 996, and 996 * 9 / 16 = 560 px; the player itself still spans the parent's
        // full width.
        int mbanwidth = SystemUtils.getScreenWidth(this) - DensityUtil.dp2px(this, 28);
        int mbanheight = mbanwidth * 9 / 16;
        FrameLayout.LayoutParams mlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mbanheight);
        mBinding.videoPlayer.setLayoutParams(mlp);
    }

    @Override
    public void initData() {
        handleIntent();
        initVideoBuilderMode();
        // Playback starts 600 ms after the options from initVideoBuilderMode have been applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.videoPlayer.startPlayLogic();
            }
        }, 600);
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        startPosition = intent.getLongExtra("startPosition", 0);
        // Both starters put the banner into the extras bundle; without extras getExtras returns
        // null and this line throws.
        sysBannerListDTO = (HomeInfoBean.SysBannerListDTO) bundle.getSerializable("sysBannerListDTO");
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return mBinding.videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        ImageView imageView = new ImageView(this);
        // Frame image URL built from the video URL; it is only loaded as the thumbnail when the
        // banner has no cover URL.
        String url = sysBannerListDTO.getVideoUrl() + "?" + "vframe/jpg/offset/0.025";
        if (TextUtils.isEmpty(sysBannerListDTO.getCoverUrl())) {
            Glide.with(this)
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        } else {
            Glide.with(this).load(sysBannerListDTO.getCoverUrl()).into(imageView);
        }

        String source1 = sysBannerListDTO.getVideoUrl();

        // Plays the video URL with caching while playing, a blank title, no auto-rotation and no
        // Wi-Fi tip, seeking first to startPosition.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(source1)
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedShowWifiTip(false)
                .setSeekOnStart(startPosition)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        // Kept so onBackPressed can return where playback stopped.
                        BannerDetailActivity.this.currentPosition = currentPosition;
                    }
                })
                .setSeekRatio(1);
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * 返回播放进度
     */
    @Override
    public void onBackPressed() {
        // The position goes back under "currentPosition" with result code 2000 rather than
        // RESULT_OK, so the caller must compare against 2000. finish is called without the super
        // call.
        Intent intent = new Intent();
        intent.putExtra("currentPosition", currentPosition);
        setResult(2000, intent);
        finish();
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public String returnTitle() {
        return "视频详情";
    }
}
