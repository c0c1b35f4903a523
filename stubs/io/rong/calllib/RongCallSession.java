/*
 * Stand-in for the RongCloud IM SDK (not served): RongCallSession, a call in progress.
 */
package io.rong.calllib;

public class RongCallSession {

    private final String callId;

    public RongCallSession(String callId) {
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
