/*
 * Builds a private chat history between an IM-only peer and the signed-in app user, then goes from
 * the chat settings to the record search screen and its picture list, checking that an item opens
 * the chat at the right message. The peer sends four messages: a text, a quoted reply whose quoted
 * content is searchable, a picture and a second text. history() reads them back through the app
 * user's RongIMClient, and sentTime() finds a message's sent time, which the opened intents must
 * carry as indexTime. The client is logged out after each test.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * The chat history of a private chat, from its settings: searching its messages (a quoted reply included) and
 * its pictures, each opening the chat at the message.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageRecordActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * The peer that sends the messages; its userId is the conversation target.
     */
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        li = ImPeer.signIn("13700000401", null);
        // Signs in the app user too; its user id is the receiver of every message li sends.
        ImPeer.signInApp("13800000401", "记录团队", null);
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void searchAndPicturesOpenTheChatAtTheMessage() throws Exception {
        String me = UserDataUtil.getUserId();
        li.sendText(me, "PRIVATE", "周五开会");
        JsonObject quote = new JsonObject();
        quote.addProperty("content", "开会地点改到三楼");
        quote.addProperty("referMsgUserId", me);
        li.send(me, "PRIVATE", "RC:ReferenceMsg", quote);
        JsonObject picture = new JsonObject();
        picture.addProperty("imageUri", Constant.BASE_URL + "im/file/1");
        li.send(me, "PRIVATE", "RC:ImgMsg", picture);
        li.sendText(me, "PRIVATE", "好的");
        // Waits until all four messages have reached the app user's client before opening any
        // screen.
        UiWait.until(() -> history().size() == 4);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatSettingActivity.class)
                .putExtra("ConversationType", "private").putExtra("targetId", li.userId).putExtra("title", "13700000401");
        SingleChatSettingActivity setting = Robolectric.buildActivity(SingleChatSettingActivity.class, open).setup().get();
        Views.click(setting.getWindow().getDecorView(), "查找聊天记录");
        ChatMessageRecordActivity record = Robolectric.buildActivity(ChatMessageRecordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        View screen = record.getWindow().getDecorView();

        // This word is in no message, so the result list stays hidden while the cancel and picture
        // entries show.
        record.mBinding.etSearch.setText("三点");
        UiWait.until(() -> record.mBinding.tvCancel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, record.mBinding.recyclerview.getVisibility());
        assertEquals(View.VISIBLE, record.mBinding.tvPicture.getVisibility());

        // Matches the first text and the quoted reply's content, but not the last text.
        record.mBinding.etSearch.setText("开会");
        UiWait.until(() -> UiWait.findText(screen, "开会地点改到三楼") != null && UiWait.findText(screen, "周五开会") != null);
        assertEquals(2, record.mBinding.recyclerview.getAdapter().getItemCount());
        assertNull(UiWait.findText(record.mBinding.recyclerview, "好的"));
        UiWait.item(record.mBinding.recyclerview, "周五开会").performClick();
        Intent chat = shadowOf(record).getNextStartedActivity();
        assertEquals(MyConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat must open at the sent time of the clicked message.
        assertEquals(sentTime("周五开会"), chat.getLongExtra("indexTime", 0));

        Views.click(screen, "取消");
        assertEquals(View.GONE, record.mBinding.recyclerview.getVisibility());
        Views.click(screen, "图片");
        ChatMessageRecordImageActivity images = Robolectric.buildActivity(ChatMessageRecordImageActivity.class,
                shadowOf(record).getNextStartedActivity()).setup().get();
        // Only the one picture message gives a row.
        UiWait.until(() -> images.mBinding.recyclerview.getChildCount() == 1);
        images.mBinding.recyclerview.getChildAt(0).performClick();
        Intent atPicture = shadowOf(images).getNextStartedActivity();
        assertEquals(li.userId, atPicture.getStringExtra("targetId"));
        // sentTime(null) picks the picture message by its object name.
        assertEquals(sentTime(null), atPicture.getLongExtra("indexTime", 0));
    }

    /** The chat's messages as the app user's IM client keeps them, newest first. */
    private List<Message> history() {
        // Filled by the callback; it stays empty when the call fails, since onError does nothing,
        // so polling callers simply try again.
        List<Message> out = new ArrayList<>();
        // Asks for up to 100 messages of the private chat with li, with -1 as the starting message
        // id.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, li.userId, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        out.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Runs pending main-looper work so a callback delivered there has filled out before it is
        // returned.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return out;
    }

    /** The sent time of the kept message whose searchable text is this one (null: the picture). */
    private long sentTime(String text) {
        // Reads a fresh history on every call, and the first match in newest-first order wins.
        for (Message m : history()) {
            List<String> words = m.getContent().getSearchableWord();
            // A null text matches on the RC:ImgMsg object name; any other text must be one of the
            // content's searchable words, and content with no words never matches.
            if (text == null ? "RC:ImgMsg".equals(m.getObjectName()) : words != null && words.contains(text)) return m.getSentTime();
        }
        throw new AssertionError("no message " + text);
    }
}
