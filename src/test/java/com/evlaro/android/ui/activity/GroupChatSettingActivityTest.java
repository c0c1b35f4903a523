/*
 * Drives a group's settings and the screens reached from them against the ServerRule server. seed
 * signs in ME through GroupSeed, creates two users, and creates a group with both, so the group
 * has three members. Each test opens the conversation with GroupSeed.chat and the settings with
 * GroupSeed.settings. It then builds each next activity from the intent the previous one started,
 * and checks the server's group, groupMember, groupSetting, groupNotice, groupInvite and imMessage
 * tables. Results from screens started for a result are passed back by hand with receiveResult.
 * After each test the RongIMClient session is logged out.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evlaro.android.R;
import com.evlaro.android.bean.GroupBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongIMClient;

/**
 * A group's settings as its conversation opens them: renaming, the notice, removing a member, admins and the
 * group rules, handing the group over, and the QR code another user joins by.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSettingActivityTest {
    private static final String ME = "13800000331";
    @Rule public final ServerRule server = new ServerRule();
    /**
     * liUser keeps the whole array from ContactsSeed.user because element 1 is needed to post as
     * that user. li and wang are server ids, and group is the seeded group's id.
     */
    private String[] liUser;
    private String li;
    private String wang;
    private String group;

    @Before
    public void seed() throws Exception {
        GroupSeed.signIn(ME);
        liUser = ContactsSeed.user(server, "13900000331", "李四");
        li = liUser[0];
        wang = ContactsSeed.user(server, "13900000332", "王五")[0];
        // GroupSeed.group returns the new group's id. With ME included, the group has three
        // members, as the titles and counts below expect.
        group = GroupSeed.group(server, "项目群", li, wang);
    }

    @After
    public void stopServer() {
        // Logs the IM client out so the session doesn't leak into the next test.
        RongIMClient.getInstance().logout();
    }

    /**
     * Returns this group's groupMember row for userId, or null when the user isn't a member.
     */
    private Map<String, Object> membership(String userId) {
        return server.db.first("groupMember", m -> group.equals(m.get("groupsId")) && userId.equals(m.get("userId")));
    }

    /**
     * Asserts that the latest dialog shows the expected text, then presses its positive button.
     * The cast fails if the dialog is not an AlertDialog.
     */
    private static void confirm(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(Views.find(dialog.getWindow().getDecorView(), message));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void renameAndPublishTheNotice() throws Exception {
        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        // The conversation title shows the group name followed by the member count in parentheses.
        assertEquals("项目群(3)", chat.mBinding.tvTitle.getText().toString());
        GroupChatSettingActivity settings = GroupSeed.settings(chat);
        assertEquals("3", settings.mBinding.tvGroupMemberCount.getText().toString());
        assertEquals("普通群", settings.mBinding.tvGroupType.getText().toString());
        // ME's own group shows the manage row; in the group another user creates, below, it is
        // GONE.
        assertEquals(View.VISIBLE, settings.mBinding.llGroupManage.getVisibility());

        settings.mBinding.tvGroupName.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("");
        rename.findViewById(R.id.tv_confirm).performClick();
        assertEquals("群组名称不能为空", ShadowToast.getTextOfLatestToast());
        settings.mBinding.tvGroupName.performClick();
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_group_name)).setText("新项目群");
        rename.findViewById(R.id.tv_confirm).performClick();
        // Renaming closes the settings screen, and the new name reaches both the server row and
        // the still-open conversation's title.
        UiWait.until(settings::isFinishing);
        assertEquals("新项目群", server.db.get("group", group).get("groupName"));
        assertEquals("新项目群(3)", chat.mBinding.tvTitle.getText().toString());

        // A fresh settings screen is needed because the previous one finished after renaming.
        settings = GroupSeed.settings(chat);
        settings.mBinding.rlGroupNotice.performClick();
        Intent noticeIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(GroupNoticeDetailActivity.class.getName(), noticeIntent.getComponent().getClassName());
        GroupNoticeDetailActivity notice = Robolectric.buildActivity(GroupNoticeDetailActivity.class, noticeIntent).setup().get();
        notice.mBinding.etGroupNoticeEdit.setText("周五前提交周报");
        // The counter shows the notice's length in characters: seven for this text.
        assertEquals("7", notice.mBinding.tvNoticeCount.getText().toString());
        notice.mBinding.tvComplete.performClick();
        // Publishing asks for confirmation first. On success, both the notice screen and the
        // settings screen that opened it finish.
        confirm("该公告会通知全部群成员，是否发布?");
        UiWait.until(notice::isFinishing);
        assertEquals("周五前提交周报", server.db.get("groupNotice", group).get("noticeContent"));
        assertTrue(settings.isFinishing());

        // the conversation reloads the group (with its notice) that it hands to the settings
        UiWait.until(() -> ((GroupBean) ReflectionHelpers.getField(chat, "groupBean")).getGroupNotice() != null);
        settings = GroupSeed.settings(chat);
        assertEquals("周五前提交周报", settings.mBinding.tvNoticeContent.getText().toString());
    }

    @Test
    public void membersAreListedSearchedAndAdded() throws Exception {
        String[] zhao = ContactsSeed.user(server, "13900000334", "赵六");
        ContactsSeed.befriend(server, zhao, ME);
        GroupChatSettingActivity settings = GroupSeed.settings(GroupSeed.chat(group, "项目群"));
        settings.mBinding.rlGroupMember.performClick();
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View list = members.getWindow().getDecorView();
        // Waits for both names to load. Typing the one-character search then filters wang's row
        // out.
        UiWait.until(() -> Views.find(list, "王五") != null && Views.find(list, "张三") != null);
        members.mBinding.etSearch.setText("李");
        UiWait.until(() -> Views.find(list, "王五") == null);
        // Tapping a member opens DepartmentMemberDetailActivity with that member's id in the
        // userId extra.
        UiWait.item(list, "李四").performClick();
        Intent detail = shadowOf(members).getNextStartedActivity();
        assertEquals(DepartmentMemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(li, detail.getStringExtra("userId"));

        Views.tap(settings.mBinding.ivAddMember);
        ChooseChatMemberActivity choose = Robolectric.buildActivity(ChooseChatMemberActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        View friends = choose.getWindow().getDecorView();
        UiWait.until(() -> Views.find(friends, "赵六") != null);
        // The confirm label carries the ticked count. At zero, the screen toasts and stays open.
        Views.click(friends, "确定(0)");
        assertEquals("似乎没有选择任何人员", ShadowToast.getTextOfLatestToast());
        UiWait.item(friends, "赵六").findViewById(R.id.checkbox).performClick();
        Views.click(friends, "确定(1)");
        assertTrue(choose.isFinishing());
        // Adding is confirmed by the settings count rising to 4 and by the new membership having
        // userType G.
        UiWait.until(() -> "4".contentEquals(settings.mBinding.tvGroupMemberCount.getText()));
        assertEquals("G", membership(zhao[0]).get("userType"));
    }

    @Test
    public void anInvitationWaitsForTheOwnersConsent() throws Exception {
        // the owner has made joining need a manager's consent (群组管理 › 申请群管理)
        server.db.get("groupSetting", group).put("requestMaster", 1);
        String zhao = ContactsSeed.user(server, "13900000335", "赵六")[0];
        // 李四, an ordinary member, invites 赵六 from his phone
        Map<String, Object> invite = new HashMap<>();
        // The invite goes through the server API as li, with the invitee ids in userArray, the
        // group in id and the inviter in currentUserId.
        invite.put("userArray", zhao);
        invite.put("id", group);
        invite.put("currentUserId", li);
        ContactsSeed.ok(ContactsSeed.postJson(server, liUser[1], "app/groups/groupJoinUsers", invite));
        // With requestMaster set, the invitee isn't added yet: the invite waits for approval.
        assertEquals(null, membership(zhao));

        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        View screen = chat.getWindow().getDecorView();
        // The invite appears in the chat as a tappable notice. Tapping it starts
        // GroupInvitationDetailActivity through the application, so the intent is taken from
        // there.
        UiWait.until(() -> UiWait.findText(screen, "李四 邀请新成员加入了群组,点击查看") != null);
        UiWait.findText(screen, "李四 邀请新成员加入了群组,点击查看").performClick();
        Intent open = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(GroupInvitationDetailActivity.class.getName(), open.getComponent().getClassName());
        GroupInvitationDetailActivity invitation = Robolectric.buildActivity(GroupInvitationDetailActivity.class, open).setup().get();
        UiWait.until(() -> "赵六".contentEquals(invitation.mBinding.tvOnlyOneInviteeName.getText()));
        assertEquals("李四", invitation.mBinding.tvGroupInviterName.getText().toString());
        assertEquals("邀请了 1 位同事入群", invitation.mBinding.tvGroupInviterNotice.getText().toString());
        // Agreeing closes the screen, makes the invitee a member with userType G, and sets the
        // only groupInvite row's auditStatus to 1.
        invitation.mBinding.tvGroupInvitationAgree.performClick();
        UiWait.until(invitation::isFinishing);
        assertEquals("G", membership(zhao).get("userType"));
        assertEquals(1, server.db.all("groupInvite").get(0).get("auditStatus"));
    }

    @Test
    public void quitOneGroupAndDismissAnother() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("groupName", "李四的群");
        // userArray is a comma-joined id list naming li and the signed-in user.
        body.put("userArray", li + "," + com.evlaro.android.utils.UserDataUtil.getUserId());
        body.put("type", "3");
        // ContactsSeed.ok returns the parsed reply, and the new group's id is read from body.id.
        String his = ContactsSeed.ok(ContactsSeed.postJson(server, liUser[1], "app/groups/createGroup", body)).getAsJsonObject("body").get("id").getAsString();
        MyConversationActivity hisChat = GroupSeed.chat(his, "李四的群");
        GroupChatSettingActivity hisSettings = GroupSeed.settings(hisChat);
        assertEquals(View.GONE, hisSettings.mBinding.llGroupManage.getVisibility());
        hisSettings.mBinding.tvQuitGroupChat.performClick();
        confirm("是否退出群组");
        UiWait.until(hisSettings::isFinishing);
        // After ME quits, li is the only member of his group, and the conversation closes along
        // with the settings.
        assertEquals(null, server.db.first("groupMember", m -> his.equals(m.get("groupsId")) && !li.equals(m.get("userId"))));
        assertTrue(hisChat.isFinishing());

        MyConversationActivity chat = GroupSeed.chat(group, "项目群");
        GroupChatSettingActivity settings = GroupSeed.settings(chat);
        settings.mBinding.llGroupManage.performClick();
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        manage.mBinding.llGroupManagerDissolve.performClick();
        confirm("确定解散群组吗");
        UiWait.until(manage::isFinishing);
        // Dismissing deletes the group row, closes the settings and the chat, and sends wang
        // exactly one notice of the dismissal.
        assertEquals(null, server.db.get("group", group));
        assertTrue(settings.isFinishing() && chat.isFinishing());
        assertTrue(server.db.find("imMessage", m -> wang.equals(m.get("targetId")) && String.valueOf(m.get("content")).contains("已被群主解散")).size() == 1);

        Bundle title = new Bundle();
        title.putString("title", "项目群");
        // Reopening the dismissed group through RouteUtils toasts and hides the input area.
        // llChatSetting becomes INVISIBLE rather than GONE.
        MyConversationActivity gone = Robolectric.buildActivity(MyConversationActivity.class, RouteUtils.conversationIntent(
                chat, Conversation.ConversationType.GROUP, group, title)).setup().get();
        UiWait.until(() -> "无法在已解散的群聊中发送消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, gone.findViewById(R.id.cl_input).getVisibility());
        assertEquals(View.INVISIBLE, gone.mBinding.llChatSetting.getVisibility());
    }

    @Test
    public void removeAMember() throws Exception {
        GroupChatSettingActivity settings = GroupSeed.settings(GroupSeed.chat(group, "项目群"));
        Views.tap(settings.mBinding.ivDeleteMember);
        // The removal screen is started for a result, so its outcome must be handed back to
        // settings below.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        GroupCancelMemberActivity cancel = Robolectric.buildActivity(GroupCancelMemberActivity.class, Views.delivered(pick)).setup().get();
        View list = cancel.getWindow().getDecorView();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, Views.find(list, "张三"));
        View box = UiWait.item(list, "王五").findViewById(R.id.checkbox);
        box.setPressed(true);
        box.performClick();
        // Ticking one member updates the count label on the removal screen.
        assertEquals("已选择： 1人", cancel.mBinding.tvCancelCount.getText().toString());
        cancel.mBinding.tvSure.performClick();
        // Robolectric doesn't carry a result between separately built activities, so the removal
        // screen's result code and intent are passed to settings by hand.
        shadowOf(settings).receiveResult(pick, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());

        // Success is both the toast and the count dropping to 2. Afterwards wang's membership is
        // gone, li's remains, and wang gets one SYSTEM message.
        UiWait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && "2".contentEquals(settings.mBinding.tvGroupMemberCount.getText()));
        assertEquals(null, membership(wang));
        assertNotNull(membership(li));
        assertTrue(server.db.find("imMessage", m -> wang.equals(m.get("targetId")) && "SYSTEM".equals(m.get("conversationType"))
                && String.valueOf(m.get("content")).contains("您已被移出群聊「项目群」")).size() == 1);
    }

    /** Confirming the removal screen with nobody ticked removes nobody and leaves the settings open. */
    @Test
    public void confirmingTheRemovalWithNobodyTickedRemovesNobody() throws Exception {
        GroupChatSettingActivity settings = GroupSeed.settings(GroupSeed.chat(group, "项目群"));
        Views.tap(settings.mBinding.ivDeleteMember);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        GroupCancelMemberActivity cancel = Robolectric.buildActivity(GroupCancelMemberActivity.class, Views.delivered(pick)).setup().get();
        // UiWait.item waits for the list to load, so confirming happens only once rows are shown.
        UiWait.item(cancel.getWindow().getDecorView(), "王五");
        cancel.mBinding.tvSure.performClick();
        // The empty result is still passed back. After idling, both memberships and the count of 3
        // must be unchanged.
        shadowOf(settings).receiveResult(pick, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNotNull(membership(wang));
        assertNotNull(membership(li));
        assertEquals("3", settings.mBinding.tvGroupMemberCount.getText().toString());
    }

    @Test
    public void adminsRulesAndHandingTheGroupOver() throws Exception {
        GroupChatSettingActivity settings = GroupSeed.settings(GroupSeed.chat(group, "项目群"));
        settings.mBinding.llGroupManage.performClick();
        Intent manageIntent = shadowOf(settings).getNextStartedActivity();
        GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class, manageIntent).setup().get();
        // Awaited because the row becomes visible only after the manage screen loads.
        UiWait.until(() -> manage.mBinding.llSetManage.getVisibility() == View.VISIBLE);

        manage.mBinding.llSetManage.performClick();
        Intent adminsIntent = shadowOf(manage).getNextStartedActivity();
        GroupManageMemberActivity admins = Robolectric.buildActivity(GroupManageMemberActivity.class, adminsIntent).setup().get();
        // With no admins yet, the empty view shows.
        UiWait.until(() -> admins.mBinding.llEmpty.getVisibility() == View.VISIBLE);
        admins.mBinding.tvAddManage.performClick();
        Intent addIntent = shadowOf(admins).getNextStartedActivityForResult().intent;
        GroupManageAddActivity add = Robolectric.buildActivity(GroupManageAddActivity.class, addIntent).setup().get();
        View addList = add.getWindow().getDecorView();
        UiWait.until(() -> Views.find(addList, "李四") != null);
        add.mBinding.tvSure.performClick();
        // Confirming with nobody ticked toasts and keeps the screen open.
        assertEquals("请至少选择一个成员", ShadowToast.getTextOfLatestToast());
        UiWait.item(addList, "李四").findViewById(R.id.checkbox).performClick();
        add.mBinding.tvSure.performClick();
        UiWait.until(add::isFinishing);
        // Adding sets li's userType to S. The result is then passed to admins with a null intent,
        // and its list is awaited until li appears.
        assertEquals("S", membership(li).get("userType"));
        shadowOf(admins).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        View adminList = admins.getWindow().getDecorView();
        UiWait.until(() -> Views.find(adminList, "李四") != null);
        // Deleting from the admin list sets userType back to G and brings the empty view back.
        UiWait.item(adminList, "李四").findViewById(R.id.tv_group_manager_del).performClick();
        UiWait.until(() -> admins.mBinding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals("G", membership(li).get("userType"));

        manage.mBinding.switchButtonMasterCallAll.performClick();
        GroupSeed.allowClick();
        manage.mBinding.tvSave.performClick();
        UiWait.until(manage::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Saving stores masterCallAll as 1, toasts and closes the manage screen.
        assertEquals(1, server.db.get("groupSetting", group).get("masterCallAll"));

        // A second manage screen built from the same intent must load the saved switch state.
        GroupManageActivity again = Robolectric.buildActivity(GroupManageActivity.class, manageIntent).setup().get();
        UiWait.until(() -> again.mBinding.switchButtonMasterCallAll.isChecked());
        again.mBinding.llChangeMaster.performClick();
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        View memberList = members.getWindow().getDecorView();
        UiWait.until(() -> Views.find(memberList, "王五") != null);
        assertEquals(null, Views.find(memberList, "张三"));
        UiWait.item(memberList, "王五").performClick();
        // Choosing wang asks for confirmation. Afterwards wang's userType is M, ME's is G, and the
        // manage screen finishes.
        confirm("确定将群组转移给王五吗");
        UiWait.until(members::isFinishing);
        assertEquals("M", membership(wang).get("userType"));
        assertEquals("G", membership(com.evlaro.android.utils.UserDataUtil.getUserId()).get("userType"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void anotherUserJoinsByTheQrCode() throws Exception {
        GroupChatSettingActivity settings = GroupSeed.settings(GroupSeed.chat(group, "项目群"));
        settings.mBinding.llGroupPictureCode.performClick();
        GroupChatQrcodeActivity qr = Robolectric.buildActivity(GroupChatQrcodeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("项目群(3)", qr.mBinding.tvGroupQrcodeName.getText().toString());
        // The QR bitmap is decoded with ZXing, and its raw text is kept to feed to the scanner
        // later without parsing.
        Bitmap image = ((BitmapDrawable) qr.mBinding.ivGroupQrcodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String payload = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();

        // Storage permissions are granted so saving the image can succeed without a prompt.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.mBinding.tvGroupQrcodeSave.performClick();
        UiWait.until(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));

        // li is made ME's friend so he appears in the share picker. Sharing then sends him an
        // image message (RC:ImgMsg).
        ContactsSeed.befriend(server, liUser, ME);
        qr.mBinding.tvGroupQrcodeShare.performClick();
        ChooseChatMemberActivity choose = Robolectric.buildActivity(ChooseChatMemberActivity.class, shadowOf(qr).getNextStartedActivity()).setup().get();
        View friends = choose.getWindow().getDecorView();
        UiWait.until(() -> Views.find(friends, "李四") != null);
        UiWait.item(friends, "李四").findViewById(R.id.checkbox).performClick();
        Views.click(friends, "确定(1)");
        UiWait.until(() -> server.db.first("imMessage", m -> li.equals(m.get("targetId")) && "RC:ImgMsg".equals(m.get("objectName"))) != null);

        // Switches the session to a newly signed-in user, whose id is read from UserDataUtil for
        // the checks that follow.
        LoginSeed.signIn("13900000333", "abc12345", null);
        String zhao = com.evlaro.android.utils.UserDataUtil.getUserId();
        CustomCaptureActivity scan = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        // Feeding the decoded payload to the scan callback joins the group: the membership is G
        // and the member list grows to four.
        scan.analyzeCallback.onAnalyzeSuccess(null, payload);
        UiWait.until(scan::isFinishing);
        assertEquals("G", membership(zhao).get("userType"));
        assertEquals(4, ((java.util.List<?>) server.db.get("group", group).get("members")).size());

        // A second scan by the same user only toasts that the user is already in the group.
        CustomCaptureActivity twice = Robolectric.buildActivity(CustomCaptureActivity.class).setup().get();
        twice.analyzeCallback.onAnalyzeSuccess(null, payload);
        UiWait.until(twice::isFinishing);
        assertEquals("您已在该群中", ShadowToast.getTextOfLatestToast());
    }
}
