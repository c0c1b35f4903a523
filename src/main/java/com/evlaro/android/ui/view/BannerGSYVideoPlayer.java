/*
 * A StandardGSYVideoPlayer with its own layout, its own play and pause icons, and a hook for
 * single taps. A tap toggles the bottom control bar in a way that depends on the playback state,
 * and while playing or paused it also calls an optional OnVideoSingleClickListener. startPrepare
 * binds the shared GSYVideoManager to this view before preparing. It tells the view that listened
 * before that its playback completed, then registers itself with tag and position. It asks for
 * transient audio focus unless muted and keeps the screen on. Only then does it start preparing
 * the URL and switch to the preparing state.
 */
package com.evlaro.android.ui.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evlaro.android.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.HashMap;

/**
 * 轮播图跳转进入视频播放，重写播放器的部分ui
 */

public class BannerGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Optional; while null, taps only toggle the controls.
     */
    OnVideoSingleClickListener onVideoSingleClickListener;

    public BannerGSYVideoPlayer(Context context) {
        super(context);
    }

    public BannerGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public BannerGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The base player inflates this layout in place of its standard one.
        return R.layout.video_layout_banner;
    }


    @Override
    protected void updateStartImage() {
        // If the start button in this layout is not an ImageView, the icon is left as it is.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state shows the pause icon; error and every other state show the
            // play icon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.icon_banner_video_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.mipmap.icon_banner_video_play);
            } else {
                imageView.setImageResource(R.mipmap.icon_banner_video_play);
            }
        }
    }

    /**
     * 处理控制ui显示
     */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // In locked full screen a tap only reveals the lock button, and the controls stay hidden.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // The error state is only toggled in full screen without surface error play; otherwise no
        // later branch matches CURRENT_STATE_ERROR, so the tap does nothing, as it does in any
        // state not listed.
        if (mIfCurrentIsFullscreen && !mSurfaceErrorPlay && mCurrentState == CURRENT_STATE_ERROR) {
            if (mBottomContainer != null) {
                // Each branch uses the bottom bar's visibility as the switch: visible means clear
                // the controls, hidden means show them.
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPrepareingClear();
                } else {
                    changeUiToPreparingShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingClear();
                } else {
                    changeUiToPlayingShow();
                }
            }

            // The listener runs after the controls toggle, and only in the playing and paused
            // states.
            if (onVideoSingleClickListener != null) {
                onVideoSingleClickListener.singleClick();
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPauseClear();
                } else {
                    changeUiToPauseShow();
                }
            }

            if (onVideoSingleClickListener != null) {
                onVideoSingleClickListener.singleClick();
            }

        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToCompleteClear();
                } else {
                    changeUiToCompleteShow();
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (mBottomContainer != null) {
                if (mBottomContainer.getVisibility() == VISIBLE) {
                    changeUiToPlayingBufferingClear();
                } else {
                    changeUiToPlayingBufferingShow();
                }
            }
        }
    }

    @Override
    protected void startPrepare() {
        // The manager is shared, so the view that listened before is told its playback completed
        // before this view takes over.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared");
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }

        // Registering before prepare makes the manager's callbacks reach this view for the new
        // video.
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        GSYVideoViewBridge videoManager = getGSYVideoManager();
        if (videoManager instanceof GSYVideoManager) {  //根据对应视频播放器的model类进行修改是否静音
            // Focus is requested only when the manager is a GSYVideoManager that is not muted;
            // other bridge types never request it.
            if (!((GSYVideoManager) videoManager).isNeedMute())
                mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        try {
            // Only an Activity context has a window to keep the screen on; any exception is
            // printed and preparation still goes ahead.
            if (mContext instanceof Activity) {
                ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears any buffering state saved from an earlier video, so it is not restored for this
        // one.
        mBackUpPlayingBufferState = -1;

        // A null header map is sent as an empty map.
        getGSYVideoManager().prepare(mUrl, (mMapHeadData == null) ? new HashMap<String, String>() : mMapHeadData, mLooping,
                mSpeed, mCache, mCachePath, mOverrideExtension);

        // The state changes after the prepare request has gone out, so taps from here on toggle
        // the preparing controls.
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }


    /**
     * Replaces any earlier listener; passing null stops tap notifications.
     */
    public void setOnVideoSingleClickListener(OnVideoSingleClickListener onVideoSingleClickListener) {
        this.onVideoSingleClickListener = onVideoSingleClickListener;
    }

    //单击事件接口
    public interface OnVideoSingleClickListener {
        void singleClick();
    }
}
