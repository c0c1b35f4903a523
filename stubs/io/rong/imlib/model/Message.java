/*
 * Stand-in for the RongCloud IM SDK (not served): Message, one message of a conversation as the client
 * keeps it (content, sender, time, local id, states).
 */
package io.rong.imlib.model;

import io.rong.imlib.MessageTag;

public class Message {

    /**
     * SentStatus here has only three states, while the SDK's enum also has received, read and
     * other states. In the SDK, ReceivedStatus is a class of flags rather than a two-value enum.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    public enum ReceivedStatus {
        UNREAD, READ
    }

    private String targetId;
    private Conversation.ConversationType conversationType;
    private MessageContent content;
    private String objectName;
    private int messageId;
    private String uId;
    private String senderUserId;
    private long sentTime;
    private String extra;
    private SentStatus sentStatus;
    private ReceivedStatus receivedStatus = ReceivedStatus.READ;
    private MessageConfig messageConfig = new MessageConfig(false);
    private MessagePushConfig messagePushConfig = new MessagePushConfig(null);

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.setContent(content);
        return m;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        if (tag != null) objectName = tag.value();
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getObjectName() {
        return objectName;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /** The id the relay gave the message; null until it is sent. */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * This stub has no setter for extra, so getExtra always gives null; the SDK's Message has
     * setExtra.
     */
    public String getExtra() {
        return extra;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public ReceivedStatus getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(ReceivedStatus receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public MessageConfig getMessageConfig() {
        return messageConfig;
    }

    public void setMessageConfig(MessageConfig messageConfig) {
        this.messageConfig = messageConfig;
    }

    public MessagePushConfig getMessagePushConfig() {
        return messagePushConfig;
    }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) {
        this.messagePushConfig = messagePushConfig;
    }

    @Override
    public String toString() {
        return "Message{" + messageId + ", " + conversationType + ":" + targetId + ", from " + senderUserId + ", " + objectName + "}";
    }
}
