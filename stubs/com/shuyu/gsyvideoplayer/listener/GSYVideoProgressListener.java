// Stand-in for GSYVideoPlayer (listener.GSYVideoProgressListener), not served: playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /**
     * @param progress        percent played
     * @param secProgress     percent buffered
     * @param currentPosition position, ms
     * @param duration        length, ms
     */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
