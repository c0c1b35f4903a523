/*
 * Sets up group chats for tests: it signs the app user in, creates groups on the stub server
 * through the createGroup endpoint, then opens a group's conversation and, from that conversation,
 * the group settings screen. Calls depend on order: signIn comes before group, because group reads
 * the signed-in user's id, and chat comes before settings, because settings clicks the
 * conversation's settings entry. allowClick clears the static click guard so that a scripted click
 * is not dropped for coming too soon after an earlier one.
 */
package com.evlaro.android.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.NoFastClickUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import backend.StubServer;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

/**
 * For the group chat tests: the app user 张三 signed in and connected to the IM relay, other users, groups made
 * through the app's createGroup call, and the group conversation and its settings opened as the app opens them.
 */
final class GroupSeed {

    /**
     * Holds only static helpers; it is never instantiated.
     */
    private GroupSeed() {
    }

    /**
     * Signs 张三 in with a team, starts IM as the login screens do and waits for the connection.
     */
    static void signIn(String mobile) throws Exception {
        ImPeer.signInApp(mobile, "群聊团队", "张三");
    }

    /** An ordinary group of the app user with the other users; answers its id. */
    static String group(StubServer server, String name, String... userIds) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("groupName", name);
        // The member list is the signed-in user's id followed by the given ids, joined with
        // commas: user "7" with "8" and "9" gives "7,8,9". With no userIds, String.join yields an
        // empty string, so the value ends in a trailing comma, as in "7,".
        body.put("userArray", com.evlaro.android.utils.UserDataUtil.getUserId() + "," + String.join(",", userIds));
        body.put("type", "3");
        // The new group's id is read from the reply's body.id, so the caller can open its
        // conversation with it.
        return ContactsSeed.ok(ContactsSeed.postJson(server, ContactsSeed.appToken(), "app/groups/createGroup", body))
                .getAsJsonObject("body").get("id").getAsString();
    }

    /**
     * The group's conversation as the conversation list opens it, once the settings entry shows. It is the top of
     * the app's task (what getRunningTasks answers on a device, read by BaseBindingActivity.onEvent).
     */
    static MyConversationActivity chat(String groupId, String title) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        Intent open = RouteUtils.conversationIntent(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, groupId, bundle);
        // The intent's component is registered as the top of the task before the activity is
        // built, so the activity already sees itself on top while it starts up.
        Views.onTop(open.getComponent());
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, open).setup().get();
        // The settings entry becoming visible marks the conversation as ready; settings() clicks
        // that entry next.
        UiWait.until(() -> chat.mBinding.llChatSetting.getVisibility() == View.VISIBLE);
        return chat;
    }

    /** The group settings the conversation's settings entry opens, once its members are listed. */
    static GroupChatSettingActivity settings(MyConversationActivity chat) throws Exception {
        // Without this reset, a click that lands within the guard window of an earlier click is
        // ignored, and getNextStartedActivity then returns null.
        allowClick();
        chat.mBinding.llChatSetting.performClick();
        // The click only records the intent; Robolectric does not launch it, so the settings
        // screen is built from that intent by hand.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
        // A non-empty member count means the member list has loaded.
        UiWait.until(() -> settings.mBinding.tvGroupMemberCount.getText().length() > 0);
        return settings;
    }

    /** Forgets the last guarded click, as if a second had passed (NoFastClickUtils ignores clicks within 1 s). */
    static void allowClick() {
        // Sets the static timestamp by its field name through reflection, so renaming
        // lastClickTime breaks this helper only at runtime.
        ReflectionHelpers.setStaticField(NoFastClickUtils.class, "lastClickTime", 0L);
    }
}
