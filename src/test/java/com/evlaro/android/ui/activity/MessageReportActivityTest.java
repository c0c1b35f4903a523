/*
 * Covers reporting a message from a private chat, end to end against the rule's server. The peer
 * sends a text, the chat shows it, and a long-press menu entry starts MessageReportActivity with
 * the sender's id. The report screen is built from that intent. Submitting without a reason is
 * refused; once a reason is chosen, the report is stored and the screen closes.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.utils.UserDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Reporting a received message from its long-press menu in the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReportActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        li = ImPeer.signIn("13700000501", null);
        ImPeer.signInApp("13800000501", "举报团队", null);
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    @Test
    public void longPressReportIsKeptByTheServer() throws Exception {
        // The text is sent before the chat opens, so it is already in the history the chat loads.
        li.sendText(UserDataUtil.getUserId(), "PRIVATE", "加我领红包");
        Bundle title = new Bundle();
        title.putString("title", "13700000501");
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, RouteUtils.conversationIntent(
                RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, li.userId, title)).setup().get();
        View screen = chat.getWindow().getDecorView();
        UiWait.until(() -> UiWait.findText(screen, "加我领红包") != null);
        UiWait.findText(screen, "加我领红包").performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The entry is looked up by its label, so the test does not depend on the position of "举报"
        // in the menu.
        int report = Arrays.asList(shadowOf(menu).getItems()).indexOf("举报");
        shadowOf(menu).clickOnItem(report);

        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(li.userId, open.getStringExtra("reportFromUserId"));
        MessageReportActivity reporting = Robolectric.buildActivity(MessageReportActivity.class, open).setup().get();
        reporting.mBinding.btSubmit.performClick();
        assertEquals("请选择举报理由再提交", ShadowToast.getTextOfLatestToast());
        // Without a reason the screen stays open after the toast.
        assertFalse(reporting.isFinishing());

        // The second radio button is expected to be stored as reportReason "2".
        reporting.findViewById(com.evlaro.android.R.id.radio2).performClick();
        reporting.mBinding.btSubmit.performClick();
        // Submission is asynchronous, so the screen's finishing marks that the server has
        // answered.
        UiWait.until(reporting::isFinishing);
        assertEquals("举报信息提交成功", ShadowToast.getTextOfLatestToast());
        // This test stores only one report, so the first row of the table is the one just filed.
        Map<String, Object> row = server.db.all("messageReport").get(0);
        assertEquals("加我领红包", row.get("reportContent"));
        assertEquals(li.userId, row.get("reportFromUserId"));
        assertEquals("2", row.get("reportReason"));
    }
}
