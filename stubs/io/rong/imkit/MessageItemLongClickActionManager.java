/*
 * Stand-in for the RongCloud IM SDK (not served): MessageItemLongClickActionManager, the long-press menu
 * entries the conversation screen offers.
 */
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessageItemLongClickActionManager {

    private static final MessageItemLongClickActionManager INSTANCE = new MessageItemLongClickActionManager();
    /**
     * The list starts empty, without the built-in entries such as copy and delete that the SDK's
     * manager adds itself.
     */
    private final List<MessageItemLongClickAction> actions = new CopyOnWriteArrayList<>();

    public static MessageItemLongClickActionManager getInstance() {
        return INSTANCE;
    }

    public void addMessageItemLongClickAction(MessageItemLongClickAction action) {
        actions.add(action);
    }

    public List<MessageItemLongClickAction> getMessageItemLongClickActions() {
        return actions;
    }

    void clear() {
        actions.clear();
    }
}
