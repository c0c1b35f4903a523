/*
 * Stand-in for the RongCloud IM SDK (not served): AudioPlayManager, the voice message player. This stand-in
 * plays no voice messages, so nothing is ever playing.
 */
package io.rong.imkit.manager;

public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopPlay() {
    }
}
