/*
 * Builds the list of input-panel plugins for a conversation by taking the default set and
 * adjusting it. It appends LocationPlugin, and removes the audio and video call plugins in group
 * chats. For users of one company, it removes the stock image plugin and both call plugins in
 * every conversation type, and puts MyImagePlugin first. Non-group conversations then get
 * ApprovePlugin appended last.
 */
package com.evlaro.android.rongyun.extensionmodule;

import com.evlaro.android.bean.PersonaInfoBean;
import com.evlaro.android.rongyun.plugin.ApprovePlugin;
import com.evlaro.android.rongyun.plugin.LocationPlugin;
import com.evlaro.android.rongyun.plugin.MyImagePlugin;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.callkit.AudioPlugin;
import io.rong.callkit.VideoPlugin;
import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

/**
 * 自定义插件扩展模块
 */
public class MyExtensionConfig extends DefaultExtensionConfig {

    /**
     * Compared with the company ID of the logged-in user; a match turns on the image-plugin
     * replacement below.
     */
    private String testCompanyId = "4151aa19f88e421bb3e3ea377df9d61d";  // 特定公司ID

    /**
     * 扩展区域插件自定义，推荐通过重写该方法，去掉指定会话类型和位置的默认插件
     * 就是不用这些插件
     *
     * @param conversationType 会话类型
     * @return 插件模块
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // The list returned by the superclass is changed in place, so this code needs it to be
        // mutable.
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        pluginModules.add(new LocationPlugin());
        if (conversationType == Conversation.ConversationType.GROUP) {
            // Removal goes through the iterator, because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<IPluginModule> iterator = pluginModules.iterator();
            while (iterator.hasNext()) {
                IPluginModule module = iterator.next();
                // 语音通话和视频通话插件在群组会话中不显示
                if (module instanceof AudioPlugin || module instanceof VideoPlugin) {
                    iterator.remove();
                }
            }
        }
        // 替换图片插件
        PersonaInfoBean personaInfoBean = UserDataUtil.getPersonaInfoBean();
        // Without persona info, for example when no user data is stored, the stock image plugin
        // and the default call handling stay as they are.
        if (personaInfoBean != null) {
            // 该公司的直接上传图片
            if (testCompanyId.equals(personaInfoBean.getCompanyId())) {
                Iterator<IPluginModule> iterator = pluginModules.iterator();
                while (iterator.hasNext()) {
                    IPluginModule module = iterator.next();
                    if (module instanceof ImagePlugin) {
                        iterator.remove();
                    }
                    // 视频和语音通话暂不开启
                    if (module instanceof VideoPlugin || module instanceof AudioPlugin) {
                        iterator.remove();
                    }
                }
                // Index 0 makes MyImagePlugin the first entry in the panel. For that company in a
                // private chat, the order is MyImagePlugin, the remaining defaults,
                // LocationPlugin, then ApprovePlugin.
                pluginModules.add(0, new MyImagePlugin());
            }
        }
        // Every type other than GROUP gets the approval plugin, not only PRIVATE.
        if (conversationType != Conversation.ConversationType.GROUP) {
            // 添加 审批单 插件
            pluginModules.add(new ApprovePlugin());
        }
        return pluginModules;
    }

}
