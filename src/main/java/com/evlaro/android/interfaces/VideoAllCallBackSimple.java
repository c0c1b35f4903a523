package com.evlaro.android.interfaces;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * VideoAllCallBack with empty callbacks, so a listener overrides only the ones it needs.
 */
public class VideoAllCallBackSimple implements VideoAllCallBack {

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
