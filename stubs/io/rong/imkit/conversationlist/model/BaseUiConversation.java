/*
 * Stand-in for the RongCloud IM SDK (not served): BaseUiConversation, a conversation as the list shows it;
 * mCore is the conversation.
 */
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {

    public final Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        this.mCore = conversation;
    }
}
