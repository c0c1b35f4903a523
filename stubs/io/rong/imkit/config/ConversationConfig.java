/*
 * Stand-in for the RongCloud IM SDK (not served): ConversationConfig, the message item providers the
 * conversation screen draws messages with, the summaries the list shows, and the app's click listener.
 */
package io.rong.imkit.config;

import android.content.Context;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationConfig {

    private final List<BaseMessageItemProvider<?>> providers = new CopyOnWriteArrayList<>();
    private ConversationClickListener conversationClickListener;

    ConversationConfig() {
        // Only the information-notification provider is registered by default in this stub, unlike
        // IMKit, whose conversation config registers item providers for the common message types
        // such as text, voice and image.
        providers.add(new InformationNotificationMessageItemProvider());
    }

    /** Adds a provider; one of the same class is replaced. */
    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).getClass() == provider.getClass()) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    /** Puts the provider in the place of the one of the old class. */
    public void replaceMessageProvider(Class<?> oldProviderClass, BaseMessageItemProvider<?> provider) {
        for (int i = 0; i < providers.size(); i++) {
            if (oldProviderClass.isInstance(providers.get(i))) {
                providers.set(i, provider);
                return;
            }
        }
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageProviders() {
        return providers;
    }

    /** The provider that draws the content; null for the types the conversation screen draws itself. */
    public BaseMessageItemProvider<?> getProvider(MessageContent content) {
        for (BaseMessageItemProvider<?> p : providers) if (p.isItemViewType(content)) return p;
        return null;
    }

    /** The one-line text of a message in the conversation list and in notifications. */
    public CharSequence getSummary(Context context, MessageContent content) {
        BaseMessageItemProvider<?> p = getProvider(content);
        if (p != null) return p.getSummary(context, content);
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof FileMessage) return "[文件] " + ((FileMessage) content).getName();
        if (content instanceof LocationMessage) return "[位置] " + ((LocationMessage) content).getPoi();
        if (content instanceof RichContentMessage) return "[图文] " + ((RichContentMessage) content).getTitle();
        if (content instanceof ReferenceMessage) return content.toString();
        if (content instanceof GroupNotificationMessage) return ((GroupNotificationMessage) content).getMessage();
        return "";
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }
}
