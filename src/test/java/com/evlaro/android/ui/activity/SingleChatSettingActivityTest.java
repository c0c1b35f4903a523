/*
 * Exercises a private chat, opened the way the conversation list opens it, and its settings
 * screen, against a server rule and a second IM peer. The main test turns on the team's chat
 * watermark, has the peer send a message, and opens the chat and its settings. It then switches on
 * pin and do-not-disturb and clears the history, checking each change in the IM client's
 * conversation state and in the server database. The other tests cover the system centre chat,
 * which has neither settings nor input, and a settings screen for an unknown user, which closes
 * with a toast.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * A private conversation as the conversation list opens it, and its settings: pin, do-not-disturb, clearing.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatSettingActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        li = ImPeer.signIn("13700000321", null);
        ImPeer.signInApp("13800000321", "会话团队", null);
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    /** The client's conversation now (its callback runs on the main looper). */
    private static Conversation conversation(String targetId) {
        // The result arrives through a callback, so it is kept in a holder the callback can write
        // to.
        AtomicReference<Conversation> out = new AtomicReference<>();
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                out.set(conversation);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Running the main looper's queued work delivers the callback before the holder is read;
        // an error, or a callback that never arrives, leaves the holder empty and the method
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        return out.get();
    }

    @Test
    public void pinMuteAndClearAPrivateChat() throws Exception {
        // the team admin (this user) has turned the chat watermark on
        ContactsSeed.ok(ContactsSeed.post(server, ContactsSeed.appToken(), "app/unregister/updateWatermarkByCompanyId",
                "companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId(), "chatWatermarkStatus", "1"));
        // The peer's message gives the chat a latest message for the clear step to remove later.
        li.sendText(UserDataUtil.getUserId(), "PRIVATE", "周报发你了");
        Bundle title = new Bundle();
        title.putString("title", "李四");
        // The title in the bundle becomes the chat's header, as the assertion after opening shows.
        Intent open = RouteUtils.conversationIntent(RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, li.userId, title);
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, open).setup().get();
        View screen = chat.getWindow().getDecorView();
        UiWait.until(() -> UiWait.findText(screen, "周报发你了") != null);
        assertEquals("李四", chat.mBinding.tvTitle.getText().toString());
        // The watermark is waited for instead of checked at once, since it shows only after the
        // team setting turned on above has been loaded.
        UiWait.until(() -> chat.mBinding.rlWatermark.getVisibility() == View.VISIBLE);
        // Waits until the IM kit has cached the peer's user info before the settings screen is
        // opened.
        UiWait.until(() -> RongUserInfoManager.getInstance().getUserInfo(li.userId) != null);

        chat.mBinding.llChatSetting.performClick();
        Intent settingsIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(SingleChatSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SingleChatSettingActivity settings = Robolectric.buildActivity(SingleChatSettingActivity.class, settingsIntent).setup().get();
        // The name shown is the peer's mobile, not the title passed to the chat.
        assertEquals("13700000321", settings.mBinding.tvName.getText().toString());
        assertFalse(settings.mBinding.switchButtonMessageTop.isChecked());

        settings.mBinding.switchButtonMessageTop.performClick();
        settings.mBinding.switchButtonMessageControl.performClick();
        // Reading pin and notification status back from the IM client's conversation confirms that
        // both switches reached the client, not just the switch views.
        UiWait.until(() -> conversation(li.userId).isTop());
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, conversation(li.userId).getNotificationStatus());

        settings.mBinding.llClearRecord.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Views.find(confirm.getWindow().getDecorView(), "确定清空聊天记录吗"));
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> "清空聊天记录成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing removes the latest message from the client's conversation and records the clear
        // on the server under the key userId:PRIVATE:targetId.
        assertNull(conversation(li.userId).getLatestMessage());
        assertNotNull(server.db.get("imCleared", UserDataUtil.getUserId() + ":PRIVATE:" + li.userId));
        UiWait.until(() -> UiWait.findText(screen, "周报发你了") == null);

        // A new settings screen built from the same intent must show pin and do-not-disturb as
        // already on, read back from stored state.
        SingleChatSettingActivity again = Robolectric.buildActivity(SingleChatSettingActivity.class, settingsIntent).setup().get();
        UiWait.until(() -> again.mBinding.switchButtonMessageTop.isChecked());
        assertTrue(again.mBinding.switchButtonMessageControl.isChecked());
    }

    @Test
    public void theCommandCentreChatHasNoInputNorSettings() throws Exception {
        Bundle title = new Bundle();
        title.putString("title", "指挥中心");
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, RouteUtils.conversationIntent(
                RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, Constant.SYSTEM_CENTER_ID, title)).setup().get();
        // In the chat for Constant.SYSTEM_CENTER_ID, the settings entry is hidden but keeps its
        // space, and the input area is removed from the layout.
        assertEquals(View.INVISIBLE, chat.mBinding.llChatSetting.getVisibility());
        assertEquals(View.GONE, chat.findViewById(com.evlaro.android.R.id.cl_input).getVisibility());
    }

    @Test
    public void settingsOfAnUnknownUserCloseWithAMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleChatSettingActivity.class);
        intent.putExtra("ConversationType", "private");
        intent.putExtra("targetId", "no-such-user");
        intent.putExtra("title", "");
        SingleChatSettingActivity settings = Robolectric.buildActivity(SingleChatSettingActivity.class, intent).setup().get();
        // With no user info for the target, the screen shows a toast and finishes during setup, so
        // both checks hold as soon as setup returns.
        assertTrue(ShadowToast.showedToast("无法获取用户信息"));
        assertTrue(settings.isFinishing());
    }
}
