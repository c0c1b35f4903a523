/*
 * Banner adapter mixing image and video slides from the same banner list. getItemViewType picks a
 * holder per slide, and onBindView fills it. Video slides load a cover and set up the player
 * lazily. When a video is prepared the cover hides and the listener is told to stop the banner.
 * When it completes, the cover returns and the banner is told to start again.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.HomeInfoBean;
import com.evlaro.android.interfaces.VideoAllCallBackSimple;
import com.evlaro.android.ui.view.BannerGSYVideoPlayer;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 图片和视频混排的轮播。视频开始播放时通知页面停止轮播，播完再通知继续轮播。
 */
public class MediaAdapter extends BannerAdapter<HomeInfoBean.SysBannerListDTO, RecyclerView.ViewHolder> {
    /**
     * These values are the view types and also match the bean's fileType for videos.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;

    Context context;
    /**
     * Optional; when it is null, videos still play but the banner is never stopped or restarted.
     */
    private OnPlayBannerListener onPlayBannerListener;

    public MediaAdapter(List<HomeInfoBean.SysBannerListDTO> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition maps the banner's position to an index in mDatas. Any fileType other
        // than VIDEO is shown as an image.
        return mDatas.get(getRealPosition(position)).getFileType() == VIDEO ? VIDEO : IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_video, parent, false));
        }
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_image, parent, false));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, HomeInfoBean.SysBannerListDTO data, int position, int size) {
        if (holder instanceof ImageViewHolder) {
            Glide.with(context)
                    .load(data.getImgUrl())
                    .placeholder(R.mipmap.bg_home_banner)
                    .into(((ImageViewHolder) holder).ivBanner);
            // Image slides need only the picture, with a placeholder while it loads.
            return;
        }
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        if (TextUtils.isEmpty(data.getCoverUrl())) {
            // Without a cover URL, the suffix is appended to the video URL and the result is
            // loaded as the cover image.
            Glide.with(context).load(data.getVideoUrl() + "?vframe/jpg/offset/0.025").into(videoViewHolder.ivCover);
        } else {
            Glide.with(context).load(data.getCoverUrl()).into(videoViewHolder.ivCover);
        }
        // Lazy setup defers preparing the player until playback starts. Caching while playing
        // writes into the app cache dir, with no headers and an empty title.
        videoViewHolder.bannerGSYVideoPlayer.setUpLazy(data.getVideoUrl(), true, context.getCacheDir(), null, "");
        videoViewHolder.bannerGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoViewHolder.bannerGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
        // With looping off, playback ends and onAutoComplete fires, which hands control back to
        // the banner.
        videoViewHolder.bannerGSYVideoPlayer.setLooping(false);
        // A new callback is set on each bind, so a recycled holder reports for its current slide
        // only.
        videoViewHolder.bannerGSYVideoPlayer.setVideoAllCallBack(new VideoAllCallBackSimple() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // INVISIBLE hides the cover while keeping its space; the banner stops so it does
                // not move off a playing video.
                videoViewHolder.ivCover.setVisibility(View.INVISIBLE);
                if (onPlayBannerListener != null) {
                    onPlayBannerListener.onStopBanner();
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // The cover comes back after playback, and the banner resumes.
                videoViewHolder.ivCover.setVisibility(View.VISIBLE);
                if (onPlayBannerListener != null) {
                    onPlayBannerListener.onStartBanner();
                }
            }
        });
    }

    public void setOnPlayBannerListener(OnPlayBannerListener onPlayBannerListener) {
        this.onPlayBannerListener = onPlayBannerListener;
    }

    public interface OnPlayBannerListener {
        void onStartBanner();

        void onStopBanner();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivBanner;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.iv_banner);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final BannerGSYVideoPlayer bannerGSYVideoPlayer;
        public final ImageView ivCover;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Public so outside code can reach this slide's player and cover through the holder.
            bannerGSYVideoPlayer = itemView.findViewById(R.id.vp_banner);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }
    }
}
