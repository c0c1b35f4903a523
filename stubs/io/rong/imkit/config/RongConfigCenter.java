/*
 * Stand-in for the RongCloud IM SDK (not served): RongConfigCenter, the kit's settings.
 */
package io.rong.imkit.config;

public class RongConfigCenter {

    private static final ConversationConfig CONVERSATION = new ConversationConfig();
    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static NotificationConfig notificationConfig() {
        return NOTIFICATION;
    }
}
