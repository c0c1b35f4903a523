/*
 * Drives DepartmentMemberDetailActivity under Robolectric against the ServerRule backend. seed()
 * runs in a fixed order before each test: sign in, grant organisation rights, start IM, then
 * create a sales department with a manager position and one member. Each test opens the detail
 * through open(), which passes the same extras the organisation screen passes and waits until the
 * name shows. It then clicks rows, or the menu dialog that menu() returns, and checks the next
 * started intent, the latest toast or the rows now in the server's db. The third test signs in as
 * another user partway, so the screens it opens after that see that user's rights.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationStructureNextActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A member's detail as the organisation screens open it: profile, call, copy, chat, work circle,
 * add and delete friend, and the admin's way to the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentMemberDetailActivityTest {
    /**
     * Fake backend for the whole test; its db is read afterwards to see what the screen actually
     * sent.
     */
    @Rule public final ServerRule server = new ServerRule();
    /**
     * Ids of the seeded department and member, filled by seed() before every test.
     */
    private String sales;
    private String zhang;

    @Before
    public void seed() throws Exception {
        // The third argument names the team, and the first test expects the company row to show
        // exactly that name.
        LoginSeed.signIn("13800000201", "abc12345", "详情团队");
        OrgSeed.grantOrganisationRights();
        // as the login screens do once signed in
        MyApplication.getInstance().initIM();
        // The member is placed in 销售部 with position 经理, so the detail's department and position
        // rows are expected to show those two names.
        sales = OrgSeed.department(OrgSeed.companyId(), "销售部");
        zhang = OrgSeed.member(sales, OrgSeed.position(sales, "经理"), "13900000201", "张三");
    }

    /** As OrganizationStructureNextActivity opens a member of the department on screen. */
    private DepartmentMemberDetailActivity open(String userId, String name) throws Exception {
        // The extras use the keys DepartmentMemberDetailActivity reads; parentDepartmentId is
        // handed on when the department row opens OrganizationStructureNextActivity, as the first
        // test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentMemberDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", name);
        intent.putExtra("parentDepartmentId", sales);
        DepartmentMemberDetailActivity detail = Robolectric.buildActivity(DepartmentMemberDetailActivity.class, intent).setup().get();
        // The name arrives after setup; waiting for it keeps later assertions from reading an
        // unfilled binding. contentEquals is used because getText returns a CharSequence.
        UiWait.until(() -> name.contentEquals(detail.mBinding.tvName.getText()));
        return detail;
    }

    private static Dialog menu(DepartmentMemberDetailActivity detail) {
        // Every click builds a new menu dialog, so the latest dialog is read immediately after the
        // click.
        detail.mBinding.rlMenu.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void profileCallCopyChatAndAddFriend() throws Exception {
        // One work-circle post by the member in this company is seeded before the screen opens;
        // the test later waits for the work-circle row to turn visible before clicking it.
        OrgSeed.seed("workCircle", "[{\"companyId\":\"" + OrgSeed.companyId() + "\",\"createById\":\"" + zhang
                + "\",\"content\":\"今日拜访客户\",\"createDate\":\"2025-01-02 10:00:00\",\"createTimeStamp\":1735783200000}]");
        DepartmentMemberDetailActivity detail = open(zhang, "张三");
        assertEquals("13900000201", detail.mBinding.tvPhoneNumber.getText().toString());
        assertEquals("详情团队", detail.mBinding.tvCompanyName.getText().toString());
        assertEquals("销售部", detail.mBinding.tvDepartment.getText().toString());
        assertEquals("经理", detail.mBinding.tvPosition.getText().toString());

        // Copying must put the phone number as the first item of the clipboard's primary clip.
        detail.mBinding.tvPhoneCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13900000201", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.mBinding.llCall.performClick();
        // getNextStartedActivity takes started intents one at a time in order, so each click is
        // checked before the next click is made.
        assertEquals("tel:13900000201", shadowOf(detail).getNextStartedActivity().getData().toString());
        detail.mBinding.llSendMessage.performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName().contains("Conversation"));
        UiWait.until(() -> detail.mBinding.llWorkCircle.getVisibility() == View.VISIBLE);
        detail.mBinding.llWorkCircle.performClick();
        assertEquals(PersonalWorkCirclePlusActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.mBinding.llDepartment.performClick();
        Intent department = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrganizationStructureNextActivity.class.getName(), department.getComponent().getClassName());
        assertEquals(sales, department.getStringExtra("parentDepartmentId"));

        // The member is not a friend yet, so delete-friend is hidden, and add-friend sends a
        // request that leaves exactly one friendRequest row for the member.
        Dialog menu = menu(detail);
        assertEquals(View.GONE, menu.findViewById(R.id.tv_delete_friend).getVisibility());
        menu.findViewById(R.id.tv_add_friend).performClick();
        UiWait.until(() -> "好友申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.db.find("friendRequest", r -> zhang.equals(r.get("friendsUserInfoId"))).size());
    }

    @Test
    public void friendOutsideTheTeamIsDeletedAfterConfirming() throws Exception {
        // The signed-in user's id is read from the first user in the company listing, before any
        // other sign-in changes the session.
        String me = OrgSeed.listing(OrgSeed.companyId()).getUserList().get(0).getId();
        // Signing in with another number and no team name creates that outside user; signing in
        // again with the first number restores the original session.
        LoginSeed.signIn("13700000201", "abc12345", null);
        LoginSeed.signIn("13800000201", "abc12345", null);
        String friend = (String) server.db.first("user", u -> "13700000201".equals(u.get("mobile"))).get("id");
        // A friend row with requestStatus "2" links the outside user to the signed-in one; the
        // menu is then expected to hide add-friend and offer delete-friend.
        OrgSeed.seed("friend", "[{\"userInfoId\":\"" + friend + "\",\"friendsUserInfoId\":\"" + me + "\",\"requestStatus\":\"2\"}]");
        DepartmentMemberDetailActivity detail = open(friend, "13700000201");
        assertEquals("13700000201", detail.mBinding.tvPhoneNumber.getText().toString());
        // For a user outside the team the department arrow is hidden.
        assertEquals(View.GONE, detail.mBinding.ivDepartment.getVisibility());
        Dialog menu = menu(detail);
        assertEquals(View.GONE, menu.findViewById(R.id.tv_add_friend).getVisibility());
        menu.findViewById(R.id.tv_delete_friend).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Views.find(confirm.getWindow().getDecorView(), "确定解除与[13700000201]的好友关系?"));
        // Confirming removes the friend row and finishes the screen, so the test waits on
        // isFinishing before reading the toast.
        Views.click(confirm.getWindow().getDecorView(), "确定");
        UiWait.until(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.all("friend").isEmpty());
    }

    @Test
    public void adminOpensEditingButAMemberCannot() throws Exception {
        DepartmentMemberDetailActivity detail = open(zhang, "张三");
        // The rights may load after the screen shows, so the menu is reopened on every poll until
        // the edit entry is visible.
        UiWait.until(() -> menu(detail).findViewById(R.id.tv_alter_message).getVisibility() == View.VISIBLE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alter_message).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditMemberMessageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(zhang, edit.getStringExtra("userId"));
        // The permission list handed to the editor must hold exactly one entry.
        assertEquals(1, ((ArrayList<?>) edit.getSerializableExtra("permissionsBeans")).size());

        String admin = OrgSeed.listing(OrgSeed.companyId()).getUserList().get(0).getId();
        // After signing in as the member, who was granted no rights, the admin's detail must not
        // offer the edit entry.
        LoginSeed.signIn("13900000201", "abc12345", null);
        DepartmentMemberDetailActivity seen = open(admin, "13800000201");
        Thread.sleep(300);
        UiWait.until(() -> true);
        assertEquals(View.GONE, menu(seen).findViewById(R.id.tv_alter_message).getVisibility());
        // nobody befriends themselves
        DepartmentMemberDetailActivity self = open(zhang, "张三");
        menu(self).findViewById(R.id.tv_add_friend).performClick();
        assertEquals("不能添加自己为好友", ShadowToast.getTextOfLatestToast());
    }
}
