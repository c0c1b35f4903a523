/*
 * Stand-in for the RongCloud IM SDK (not served): VideoPlugin, the video call entry of the "+" board. Calls are
 * a service this stand-in does not provide: the entry says the call is unavailable.
 */
package io.rong.callkit;

public class VideoPlugin extends CallPlugin {

    public VideoPlugin() {
        super(android.R.drawable.ic_menu_camera, "视频通话");
    }
}
