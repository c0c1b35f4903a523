/*
 * Stand-in for the RongCloud IM SDK (not served): MessagePushConfig, the push data that came with a message.
 */
package io.rong.imlib.model;

public class MessagePushConfig {

    /**
     * The SDK's MessagePushConfig also holds a push title and push content.
     */
    private final String pushData;

    public MessagePushConfig(String pushData) {
        this.pushData = pushData;
    }

    public String getPushData() {
        return pushData;
    }
}
