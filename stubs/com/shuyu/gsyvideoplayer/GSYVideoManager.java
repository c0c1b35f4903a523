// Stand-in for GSYVideoPlayer (GSYVideoManager), not served: the one manager all player views share.
// Decoding video is a device the stand-in does not have: prepare keeps what is to be played and
// which view plays it, and learns the video's length through Android's MediaMetadataRetriever (under
// Robolectric, from what a test or run registers with ShadowMediaMetadataRetriever.addMetadata); with
// a known length the view is told it is prepared, else it stays preparing. No frame is ever decoded.
package com.shuyu.gsyvideoplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class GSYVideoManager implements GSYVideoViewBridge {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYMediaPlayerListener listener;
    private String playTag;
    private int playPosition;
    private String url;
    private boolean needMute;
    private long duration;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * Ends whatever plays, telling its view.
     */
    public static void releaseAllVideos() {
        GSYMediaPlayerListener current = INSTANCE.listener;
        INSTANCE.listener = null;
        INSTANCE.releaseMediaPlayer();
        if (current != null) {
            current.onCompletion();
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * loop, speed, cache, cachePath and overrideExtension are ignored here, while the library
     * hands them to its player and video cache.
     */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache,
                        File cachePath, String overrideExtension) {
        this.url = url;
        duration = 0;
        // The retriever may read the source over the network, so off the main thread; the answer comes
        // back on the main looper, for the video still to be played.
        new Thread(() -> {
            long length = length(url, mapHeadData);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (length > 0 && url.equals(this.url) && listener != null) {
                    duration = length;
                    listener.onPrepared();
                }
            });
        }).start();
    }

    /** The video's length (ms) as Android's retriever reads it from the source; 0 when it can't tell. */
    private static long length(String url, Map<String, String> headers) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(url, headers);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException | IOException e) {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Only clears fields here; the library's releaseMediaPlayer also releases its player.
     */
    @Override
    public void releaseMediaPlayer() {
        url = null;
        duration = 0;
        playTag = null;
        playPosition = 0;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /**
     * Only stored here; in the library the flag also mutes the running player.
     */
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
