/*
 * Plays back a recorded live session in landscape full screen from the URL passed in the intent,
 * and reports the viewing to the server through the presenter. Start-up runs handleIntent, then
 * hideTopBar, then init, which starts playback and sends the begin-watch record. The presenter's
 * reply stores the record id in liveRecordId, which the end-watch request needs. The end-watch
 * request is sent from the progress listener as playback nears its end, or from the back press
 * while watchComplete is still false. Pause, resume and destroy are passed on to the player and
 * the GSY manager.
 */
package com.evlaro.android.ui.activity.study;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityLivePastVideoBinding;
import com.evlaro.android.mvp.contract.LivePastVideoContract;
import com.evlaro.android.mvp.presenter.LivePastVideoPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.AppUtils;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.HashMap;

/**
 * @describe 直播点播视频回看
 */

public class LivePastVideoActivity extends BaseBindingActivity<ActivityLivePastVideoBinding> implements LivePastVideoContract.View {



    /**
     * Filled from the intent extras; videoUrl is handed to the player, and liveId goes into the
     * begin-watch request only when it is not null.
     */
    private String videoUrl;
    private String liveId;
    private LivePastVideoPresenter livePastVideoPresenter;
    private static final String TAG = "LivePastVideoActivity";
    /**
     * Stays null until updateBeginWatchSuccess runs; while it is empty, updateEndWatch logs and
     * sends nothing.
     */
    private String liveRecordId;
    private OrientationUtils orientationUtils;
    /**
     * Set by the progress listener near the end of the video, so onBackPressed skips its own
     * end-watch request.
     */
    private boolean watchComplete;

    @Override
    public ActivityLivePastVideoBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_live_past_video);
    }

    @Override
    public void initPresenter() {
        livePastVideoPresenter = new LivePastVideoPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.detailPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {//检查是否观看完成5秒之内算完成
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                // Both values are milliseconds cut to whole seconds before subtracting, so
                // duration 120000 with position 115500 gives 120 - 115 = 5 and is not yet
                // complete, while position 116000 gives 4 and counts as finished; every progress
                // callback inside that window calls updateEndWatch again.
                if (duration/1000-currentPosition/1000 < 5){
                    updateEndWatch();
                    watchComplete = true;
                }
            }
        });
    }

    @Override
    public void initData() {
        handleIntent();
        hideTopBar();
        init();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("videoUrl");
        liveId = intent.getStringExtra("liveId");
    }

    /**
     * 初始化播放器
     */
    private void init() {
        mBinding.detailPlayer.setUp(videoUrl, true, "");
        mBinding.detailPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        mBinding.detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Created here so onDestroy can release its listener; setNeedOrientationUtils(false) below
        // stops the player from rotating on its own, and the landscape lock is set by the activity
        // instead.
        orientationUtils = new OrientationUtils(this, mBinding.detailPlayer);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置横屏
        // The fullscreen button closes the activity instead of toggling full screen.
        mBinding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //是否开启滑动调节进度，音量，亮度等
        mBinding.detailPlayer.setIsTouchWiget(true);
        //开启返回键
        mBinding.detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the on-screen back button also sends the
                // end-watch report.
                onBackPressed();
            }
        });
        //初始化不打开外部的旋转
        mBinding.detailPlayer.setNeedOrientationUtils(false);
        mBinding.detailPlayer.startPlayLogic();

        // Sent only after playback has started; its reply is what supplies liveRecordId for the
        // end-watch request.
        updateStartWatch();
    }

    /**
     * 更新观看开始时间
     */
    private void updateStartWatch() {
        HashMap<String, String> maps = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            maps.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        if (liveId!=null){
            maps.put("liveId", liveId);
        }

        // Fixed codes go with each begin-watch request; the IP is joined with an empty string, so
        // a null result is sent as the text null.
        maps.put("userDevice", "1");//观看终端
        maps.put("userIp", AppUtils.getIPAddress(this)+"");//ip地址
        maps.put("watchType", "2");//观看方式：1直播 2视频回放

        // TokenManager adds the token entries to the map before the presenter sends it.
        HashMap<String, String> record = TokenManager.addTokens(maps);
        livePastVideoPresenter.updateBeginWatch(record);
    }

    /**
     * 更新观看结束时间
     */
    private void updateEndWatch() {
        HashMap<String, String> maps = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            maps.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                maps.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }
        maps.put("id", liveRecordId);//观看记录ID

        // If the begin-watch reply has not arrived yet, or carried no id, no request is sent and
        // that session gets no end time.
        if (TextUtils.isEmpty(liveRecordId)){
            LogUtils.e(TAG,"endWatch liveRecordId null");
            return;
        }

        HashMap<String, String> record = TokenManager.addTokens(maps);
        livePastVideoPresenter.updateEndWatch(record);
    }

    /**
     * 更新观看开始时间的返回值
     *
     * @param recordId 观看记录id
     */
    @Override
    public void updateBeginWatchSuccess(String recordId) {
        liveRecordId = recordId;//保存观看记录id
    }

    /**
     * 更新观看结束时间的返回值
     */
    @Override
    public void updateEndWatchSuccess() {
        //无响应
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing pause and resume on to the player keeps playback in step with the activity
        // lifecycle.
        mBinding.detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GSY player instances; orientationUtils is null-checked because it is only
        // created in init.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before the end-watch report and the finish.
        mBinding.detailPlayer.setVideoAllCallBack(null);
        if (!watchComplete){
            updateEndWatch();
        }

        super.onBackPressed();
    }


    @Override
    public void failure() {

    }


    protected void hideTopBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS below lets the window
        // extend past the screen decorations.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

}
