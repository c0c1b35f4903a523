/*
 * Stand-in for the RongCloud IM SDK (not served): IMentionedInputListener, told when "@" is typed in a group
 * conversation; true means the app picks the member itself.
 */
package io.rong.imkit.feature.mention;

import io.rong.imlib.model.Conversation;

public interface IMentionedInputListener {
    boolean onMentionedInput(Conversation.ConversationType type, String targetId);
}
