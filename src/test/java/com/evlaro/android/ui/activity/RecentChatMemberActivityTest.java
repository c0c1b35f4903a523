package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.evlaro.android.launch.ImPeer;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * A link shared from another app (WPS) goes to a recent chat, chosen on the "选择一个聊天" screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentChatMemberActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private ImPeer li;

    @Before
    public void signIn() throws Exception {
        li = ImPeer.signIn("13700000601", null);
        ImPeer.signInApp("13800000601", "分享团队", null);
    }

    @After
    public void stopServer() {
        RongIMClient.getInstance().logout();
    }

    /** A file app that shares one document; its name holds the folder the document sits in there. */
    public static class DocsApp extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"docs/report.pdf"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "application/pdf";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Opens a chat with li, which makes him a recent chat of the user; returns the user's id. */
    private String chatWithLi() throws Exception {
        String me = UserDataUtil.getUserId();
        Bundle title = new Bundle();
        title.putString("title", "13700000601");
        Robolectric.buildActivity(MyConversationActivity.class, RouteUtils.conversationIntent(
                RuntimeEnvironment.getApplication(), Conversation.ConversationType.PRIVATE, li.userId, title)).setup();
        UiWait.until(() -> !server.db.where("topContact", "createBy", me).isEmpty());
        return me;
    }

    @Test
    public void sharedLinkIsSentToARecentChat() throws Exception {
        String me = chatWithLi();

        Intent nothing = new Intent(Intent.ACTION_SEND).setClass(RuntimeEnvironment.getApplication(), RecentChatMemberActivity.class);
        Robolectric.buildActivity(RecentChatMemberActivity.class, nothing).setup();
        assertEquals("无法解析文件地址", ShadowToast.getTextOfLatestToast());

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        share.setClipData(ClipData.newPlainText("", "季度报告.docx\nhttps://www.example.com/s/q3"));
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
        assertEquals(RecentChatMemberActivity.class.getName(), targets.get(0).activityInfo.name);
        share.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), targets.get(0).activityInfo.name));
        RecentChatMemberActivity recent = Robolectric.buildActivity(RecentChatMemberActivity.class, share).setup().get();
        UiWait.until(() -> UiWait.findText(recent.mBinding.recyclerview, "13700000601") != null);
        UiWait.item(recent.mBinding.recyclerview, "13700000601").performClick();
        android.app.Dialog send = ShadowDialog.getLatestDialog();
        assertTrue(Views.texts(send.getWindow().getDecorView()).contains("季度报告.docx"));
        Views.click(send.getWindow().getDecorView(), "发送");

        UiWait.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("季度报告.docx\nhttps://www.example.com/s/q3"), li.pullTexts());
        Intent opened = shadowOf(recent).getNextStartedActivity();
        Views.onTop(opened.getComponent());
        MyConversationActivity chat = Robolectric.buildActivity(MyConversationActivity.class, opened).setup().get();
        UiWait.until(() -> server.db.first("topContact", r -> me.equals(r.get("createBy")) && Integer.valueOf(2).equals(r.get("source"))) != null);
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "返回 WPS");
        assertTrue(chat.isFinishing());
        UiWait.until(recent::isFinishing);
    }

    @Test
    public void sharedFileIsCopiedUnderItsOwnName() throws Exception {
        chatWithLi();
        Uri doc = Uri.parse("content://com.example.docs/document/7");
        Robolectric.setupContentProvider(DocsApp.class, "com.example.docs");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(doc, new ByteArrayInputStream("%PDF report".getBytes(StandardCharsets.UTF_8)));
        Intent share = new Intent(Intent.ACTION_SEND).setType("application/pdf").setClass(RuntimeEnvironment.getApplication(), RecentChatMemberActivity.class);
        share.setClipData(ClipData.newRawUri("", doc));
        RecentChatMemberActivity recent = Robolectric.buildActivity(RecentChatMemberActivity.class, share).setup().get();
        UiWait.until(() -> UiWait.findText(recent.mBinding.recyclerview, "13700000601") != null);
        UiWait.item(recent.mBinding.recyclerview, "13700000601").performClick();
        Views.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送");

        UiWait.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("发送"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share_file/report.pdf");
        assertEquals("%PDF report", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        JsonObject sent = li.pull().get(0);
        assertEquals("RC:FileMsg", sent.get("objectName").getAsString());
        assertEquals("report.pdf", JsonParser.parseString(sent.get("content").getAsString()).getAsJsonObject().get("name").getAsString());
    }
}
