// Stand-in for GSYVideoPlayer (video.base.GSYBaseVideoPlayer), not served: a plain player view. It
// is a FrameLayout with the player's parts (video surface, cover, top bar with back button and
// title, bottom bar with fullscreen button, start button, lock button), either built here or found
// by the library's id names (surface_container, thumb, back...) in the layout a subclass names in getLayoutId().
// It keeps the player state and the callbacks; decoding is a device the stand-in does not have, but
// the video's clock runs: once the manager knows the video's length the view plays from the seek
// position, moves its position on each second on the main looper while playing, reports it to the
// progress listener and completes at the end. A video of unknown length stays in the preparing state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mBackUpPlayingBufferState = -1;
    protected int mPlayPosition;
    protected String mPlayTag = "";
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle = "";
    protected String mOverrideExtension;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    protected File mCachePath;
    protected boolean mCache;
    protected boolean mLooping;
    protected float mSpeed = 1;
    protected long mSeekOnStart = -1;
    private long mCurrentPosition;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mSurfaceErrorPlay;
    protected boolean mReleaseWhenLossAudio = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected View mStartButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;

    private float downX;
    private float downY;

    /**
     * Losing the audio focus ends (or pauses) the playback, as another app plays sound.
     */
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mReleaseWhenLossAudio) {
                release();
            } else {
                onVideoPause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    /**
     * While playing, the video's clock: each second the position moves on and is reported; the end completes it.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            mCurrentPosition = Math.min(mCurrentPosition + 1000, getGSYVideoManager().getDuration());
            setTextAndProgress();
            if (mCurrentPosition == getGSYVideoManager().getDuration()) {
                onAutoCompletion();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout with the player's parts; 0 builds the plain default.
     */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
            mTextureViewContainer = findByName("surface_container");
            mThumbImageViewLayout = findByName("thumb");
            mTopContainer = findByName("layout_top");
            mBottomContainer = findByName("layout_bottom");
            mStartButton = findByName("start");
            mBackButton = findByName("back");
            mTitleTextView = findByName("title");
            mFullscreenButton = findByName("fullscreen");
            mLockScreen = findByName("lock_screen");
        } else {
            buildDefaultViews(context);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mLockScreen != null) {
            mLockScreen.setVisibility(GONE);
            // Only flips the flag here; the library's lock button also swaps its icon and blocks
            // touches while locked.
            mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V findByName(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    private void buildDefaultViews(Context context) {
        setBackgroundColor(0xFF000000);
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton);
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(0xFFFFFFFF);
        top.addView(mTitleTextView);
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(mFullscreenButton);
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_lock);
        addView(mLockScreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        mIfCurrentIsFullscreen = fullscreen;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                             String title) {
        return setUp(url, cacheWithPlay, cachePath, mapHeadData, title);
    }

    private boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                          String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mCachePath = cachePath;
        mMapHeadData = mapHeadData;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Where (ms) playback is to begin. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /**
     * Looping goes to the manager, which ignores it, so the clock still completes at the end; the
     * library's player starts the video again.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Swipe gestures for position, volume and brightness; nothing plays here, so no effect. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** Turning with the device; the stand-in has no orientation sensor, so no effect. */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
    }

    /** Fullscreen by the video's aspect; no video size is known here, so no effect. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** The warning before playing over mobile data; nothing is fetched here, so no effect. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    public void startPlayLogic() {
        startPrepare();
    }

    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            startPrepare();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    /**
     * Takes the shared manager over (the view that had it is told it completed) and asks it to
     * prepare this video.
     */
    protected void startPrepare() {
        GSYMediaPlayerListener previous = getGSYVideoManager().listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        if (!GSYVideoManager.instance().isNeedMute()) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        getGSYVideoManager().prepare(mUrl, mMapHeadData == null ? new HashMap<>() : mMapHeadData, mLooping,
                mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Stops this view's video and gives the manager up.
     */
    public void release() {
        if (getGSYVideoManager().listener() == this) {
            getGSYVideoManager().setListener(null);
            getGSYVideoManager().releaseMediaPlayer();
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * The manager knows the video: it plays from the seek position.
     */
    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        mCurrentPosition = Math.max(mSeekOnStart, 0);
        mSeekOnStart = 0;
        setStateAndUi(CURRENT_STATE_PLAYING);
        setTextAndProgress();
    }

    private void setTextAndProgress() {
        long duration = getGSYVideoManager().getDuration();
        if (mGSYVideoProgressListener != null) {
            // The buffered percent is always 0 here; the library reports the player's buffering.
            mGSYVideoProgressListener.onProgress(mCurrentPosition * 100 / duration, 0, mCurrentPosition, duration);
        }
    }

    /**
     * The video played to its end.
     */
    private void onAutoCompletion() {
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Only the cover, the start image and the start button follow the state here; the library's
     * setStateAndUi also calls the changeUiTo method for the new state.
     */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.postDelayed(mProgressTask, 1000);
        }
        if (mThumbImageViewLayout != null) {
            boolean frameShown = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
                    || state == CURRENT_STATE_PLAYING_BUFFERING_START;
            mThumbImageViewLayout.setVisibility(frameShown ? INVISIBLE : VISIBLE);
        }
        updateStartImage();
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Only taps are handled here; the library also turns swipes into volume, brightness and seek
     * changes when touch gestures are on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    onClickUiToggle(event);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * A tap on the video shows or hides the controls.
     */
    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            changeUiToPlayingClear();
        } else {
            changeUiToPlayingShow();
        }
    }

    private void showControls(boolean show) {
        int visibility = show ? VISIBLE : INVISIBLE;
        setViewShowState(mTopContainer, visibility);
        setViewShowState(mBottomContainer, visibility);
        setViewShowState(mStartButton, visibility);
        setViewShowState(mLockScreen, show && mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    /**
     * Every show method here calls showControls(true) and every clear one showControls(false),
     * whatever the state; the library's standard player shows a different set of views for each
     * state.
     */
    protected void changeUiToPreparingShow() {
        showControls(true);
    }

    protected void changeUiToPrepareingClear() {
        showControls(false);
    }

    protected void changeUiToPlayingShow() {
        showControls(true);
    }

    protected void changeUiToPlayingClear() {
        showControls(false);
    }

    protected void changeUiToPauseShow() {
        showControls(true);
    }

    protected void changeUiToPauseClear() {
        showControls(false);
    }

    protected void changeUiToCompleteShow() {
        showControls(true);
    }

    protected void changeUiToCompleteClear() {
        showControls(false);
    }

    protected void changeUiToPlayingBufferingShow() {
        showControls(true);
    }

    protected void changeUiToPlayingBufferingClear() {
        showControls(false);
    }
}
