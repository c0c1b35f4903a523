/*
 * Feeds a banner carousel with image and video slides built from banner DTOs. getItemViewType
 * turns each DTO's file type into a layout choice. onCreateHolder inflates the matching layout and
 * records every holder it makes in viewHolders. onBindView then hands each holder to setImage or
 * setVideo. setVideo sets up a lazy player, forwards its progress and single taps to HomeFragment,
 * and for a video at position 0 starts muted playback after a 500 ms delay, then sets hasStart and
 * tells the fragment which holder is playing. setVideoStop releases the player of every recorded
 * video holder.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.interfaces.VideoAllCallBackSimple;
import com.evlaro.android.ui.fragment.HomeFragment;
import com.evlaro.android.ui.view.BannerGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyBannerAdapter extends BannerAdapter<HomeInfoBean.SysBannerListDTO, RecyclerView.ViewHolder> {
    private static final String TAG = "MyBannerAdapter";
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    /**
     * Set to true only when the delayed start has run, so if position 0 is bound again before
     * then, another start is scheduled.
     */
    private boolean hasStart = false;
    private final HomeFragment homeFragment;
    /**
     * Every holder created is appended here and none is removed. setVideoStop walks this list, and
     * the getter exposes the live list rather than a copy.
     */
    private List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
    /**
     * Used for inflation, for Glide requests and for the player's cache directory.
     */
    Context context;
    /**
     * Player of the most recently bound video slide.
     */
    private StandardGSYVideoPlayer myVideo;


    public List<RecyclerView.ViewHolder> getViewHolders() {
        return viewHolders;
    }

    public MyBannerAdapter(List<HomeInfoBean.SysBannerListDTO> datas, Context context, HomeFragment homeFragment) {
        super(datas);
        this.context = context;
        this.homeFragment = homeFragment;
    }

    @Override
    public int getItemViewType(int position) {
        // A file type of 0 is treated as IMAGE (1), and any other value passes through unchanged.
        // For example, 2 gives VIDEO, while 3 reaches onCreateHolder as an unknown type.
        return mDatas.get(getRealPosition(position)).getFileType() == 0 ? 1 : mDatas.get(getRealPosition(position)).getFileType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_image, parent, false);
            ImageViewHolder viewHolder = new ImageViewHolder(view);
            viewHolders.add(viewHolder);
            return viewHolder;
        } else if (viewType == VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_video, parent, false);
            VideoViewHolder viewHolder = new VideoViewHolder(view);
            viewHolders.add(viewHolder);
            return viewHolder;
        }
        // Any view type other than IMAGE or VIDEO produces no holder.
        return null;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HomeInfoBean.SysBannerListDTO data, int position, int size) {
        // The two holder classes are distinct, so at most one of these branches runs for a given
        // holder.
        if (holder instanceof ImageViewHolder) {
            setImage(holder, data, position, size);
        }
        if (holder instanceof VideoViewHolder) {
            setVideo(holder, data, position, size);
        }
    }

    public void setImage(RecyclerView.ViewHolder holder, HomeInfoBean.SysBannerListDTO data, int position, int size) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Shows the bundled banner placeholder until the image at imgUrl has loaded.
        Glide.with(context)
                .load(data.getImgUrl())
                .placeholder(R.mipmap.bg_home_banner)
                .into(imageViewHolder.ivBanner);
    }



    public void setVideo(RecyclerView.ViewHolder holder, HomeInfoBean.SysBannerListDTO data, int position, int size) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // Overwritten on every video bind, so it tracks whichever video slide was bound last.
        myVideo = videoViewHolder.bannerGSYVideoPlayer;

        new ImageView(context);
        // Only used when coverUrl is empty: the frame query is appended to the video URL, so
        // "a.mp4" becomes "a.mp4?vframe/jpg/offset/0.025".
        String coverPath = data.getVideoUrl() + "?vframe/jpg/offset/0.025";

        // 没有封面时取视频首帧作为封面
        if (TextUtils.isEmpty(data.getCoverUrl())) {
            Glide.with(context).load(coverPath).transition(DrawableTransitionOptions.withCrossFade()).into(videoViewHolder.ivCover);
        } else {
            Glide.with(context).load(data.getCoverUrl()).into(videoViewHolder.ivCover);
        }

        // The lazy setup defers preparing the source until playback is started, caches into the
        // app cache directory and uses an empty title.
        videoViewHolder.bannerGSYVideoPlayer
                .setUpLazy(data.getVideoUrl(), true, context.getCacheDir(), null, "");


        // The title and back button are hidden because the player sits inside a banner slide.
        videoViewHolder.bannerGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoViewHolder.bannerGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // The player is released when audio focus is lost, it does not go full screen on its own,
        // and it plays without a Wi-Fi prompt.
        videoViewHolder.bannerGSYVideoPlayer.setReleaseWhenLossAudio(true);
        videoViewHolder.bannerGSYVideoPlayer.setAutoFullWithSize(false);
        videoViewHolder.bannerGSYVideoPlayer.setNeedShowWifiTip(false);
        //banner内播放视频不循环
        videoViewHolder.bannerGSYVideoPlayer.setLooping(false);

        //监听进度
        videoViewHolder.bannerGSYVideoPlayer.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> homeFragment.setCurrentProgress(currentPosition));


        videoViewHolder.bannerGSYVideoPlayer.setOnVideoSingleClickListener(() -> {
            // Taps on the video are handled by the fragment, not by the player.
            homeFragment.videoSingleClick();
        });


        //第一个显示出来的视频自动播放
        if (position == 0 && !hasStart) {
            // The mute is applied before playback begins, and onPrepared later replaces it with
            // the fragment's setting.
            GSYVideoViewBridge manager = videoViewHolder.bannerGSYVideoPlayer.getGSYVideoManager();
            if (manager instanceof GSYVideoManager) {
                //静音播放
                ((GSYVideoManager) manager).setNeedMute(true);
            }

            //设置本身回调接口的监听
            videoViewHolder.bannerGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBackSimple() {
                @Override
                public void onStartPrepared(String url, Object... objects) {
                    videoViewHolder.ivCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    GSYVideoViewBridge manager = videoViewHolder.bannerGSYVideoPlayer.getGSYVideoManager();
                    if (manager instanceof GSYVideoManager) {
                        //按页面当前的静音状态播放
                        ((GSYVideoManager) manager).setNeedMute(homeFragment.isNeedMute());
                        videoViewHolder.ivCover.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAutoComplete(String url, Object... objects) {
                    videoViewHolder.ivCover.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPlayError(String url, Object... objects) {
                    // Failures are only logged, so the cover set visible in onStartPrepared stays
                    // on screen.
                    super.onPlayError(url, objects);
                    Log.e(TAG, "onPlayError: 视频播放失败");
                }
            });
            //延迟0.5秒开始播放
            new Handler().postDelayed(() -> {
                videoViewHolder.bannerGSYVideoPlayer.startPlayLogic();
                hasStart = true;
                homeFragment.setCurrentPlayViewHolder(holder);
            }, 500);
        }
    }

    //外部调用videoView的release方法释放资源
    public void setVideoStop() {
        // Covers every holder ever created, including ones currently off screen.
        for (RecyclerView.ViewHolder viewHolder : viewHolders) {
            if (viewHolder instanceof VideoViewHolder) {
                ((VideoViewHolder) viewHolder).bannerGSYVideoPlayer.release();
            }
        }
    }


    /**
     * Holds the single image view of an image slide.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivBanner;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
        }
    }

    /**
     * Holds the player and the cover image that overlays it, so other code can toggle the cover
     * and start the player.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final BannerGSYVideoPlayer bannerGSYVideoPlayer;
        public final ImageView ivCover;

        public VideoViewHolder(View itemView) {
            super(itemView);
            bannerGSYVideoPlayer = itemView.findViewById(R.id.vp_banner);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }

}
