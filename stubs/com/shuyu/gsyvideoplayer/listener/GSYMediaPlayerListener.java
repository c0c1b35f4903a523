// Stand-in for GSYVideoPlayer (listener.GSYMediaPlayerListener), not served: the player view that
// holds the shared video manager.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's listener also gets buffering, seek, error and video-size events.
 */
public interface GSYMediaPlayerListener {

    /**
     * The video to play is prepared: its length is known.
     */
    void onPrepared();

    /**
     * Playback of this listener ended, or another player took the manager over.
     */
    void onCompletion();
}
