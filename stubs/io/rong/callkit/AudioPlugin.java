/*
 * Stand-in for the RongCloud IM SDK (not served): AudioPlugin, the voice call entry of the "+" board. Calls are
 * a service this stand-in does not provide: the entry says the call is unavailable.
 */
package io.rong.callkit;

public class AudioPlugin extends CallPlugin {

    public AudioPlugin() {
        super(android.R.drawable.sym_action_call, "语音通话");
    }
}
