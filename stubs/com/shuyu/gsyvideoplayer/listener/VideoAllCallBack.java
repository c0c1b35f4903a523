// Stand-in for GSYVideoPlayer (listener.VideoAllCallBack), not served: the player's events; objects
// are the title and the player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's callback declares many more events, such as fullscreen and seek ones.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
