/*
 * Stand-in for the RongCloud IM SDK (not served): DefaultInterceptor, the hook on the kit's message
 * notifications; by default the notification opens the conversation.
 */
package io.rong.imkit.notification;

import android.app.PendingIntent;
import android.content.Intent;

public class DefaultInterceptor {

    /** The intent the notification opens; intent carries the message's "messageId". */
    public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
        return pendingIntent;
    }
}
