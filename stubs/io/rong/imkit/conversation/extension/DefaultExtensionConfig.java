/*
 * Stand-in for the RongCloud IM SDK (not served): DefaultExtensionConfig, which entries the "+" board of a
 * conversation offers: pictures, and the voice and video call entries.
 */
package io.rong.imkit.conversation.extension;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {

    /** A new list the caller may change. */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type, String targetId) {
        // IMKit also adds a file entry and the plugins of registered extension modules; this stub
        // offers only pictures and calls.
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new ImagePlugin());
        if (type == Conversation.ConversationType.PRIVATE || type == Conversation.ConversationType.GROUP) {
            modules.add(new AudioPlugin());
            modules.add(new VideoPlugin());
        }
        return modules;
    }
}
