/*
 * Stand-in for the RongCloud IM SDK (not served): MessageConfig; a message with notifications disabled is a
 * silent (control) message.
 */
package io.rong.imlib.model;

public class MessageConfig {

    private final boolean disableNotification;

    public MessageConfig(boolean disableNotification) {
        this.disableNotification = disableNotification;
    }

    public boolean isDisableNotification() {
        return disableNotification;
    }
}
