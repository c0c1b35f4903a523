/*
 * Stand-in for the RongCloud IM SDK (not served): RongCallClient, the voice/video call client. Calls are a
 * service this stand-in does not provide, so no call is ever in progress.
 */
package io.rong.calllib;

public class RongCallClient {

    private static final RongCallClient INSTANCE = new RongCallClient();

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    /** The call in progress; null when there is none. */
    public RongCallSession getCallSession() {
        return null;
    }

    public void hangUpCall(String callId) {
    }
}
