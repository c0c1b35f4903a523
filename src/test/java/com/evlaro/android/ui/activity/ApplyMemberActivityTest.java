/*
 * Tests the team's join applications. A StubServer is started through
 * CompanyCertificationTest.startServer and stopped after each test, and Constant.BASE_URL is set
 * back afterwards. Two pending applications are seeded for the signed-in company; only apply-1 has
 * a handler. Agreeing opens the add-member form filled from the application; the member is added
 * either by OrgSeed or through that form. Either way, the test then checks the application's
 * status on the server; deleting removes the application's row.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.StubServer;

/**
 * Join applications of the team: the list, an application's detail, agreeing (the member is then
 * added) and deleting.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyMemberActivityTest {
    /**
     * Kept before setUp so that stopServer can restore the base URL for later tests.
     */
    private final String baseUrl = Constant.BASE_URL;
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = CompanyCertificationTest.startServer();
        LoginSeed.signIn("13800000051", "abc12345", "申请团队");
        String c = OrgSeed.companyId();
        // Both applications are pending with status "1"; apply-1 names 王五 as handler, and the
        // detail screen shows that name.
        OrgSeed.seed("joinApply", "[{\"id\":\"apply-1\",\"companyId\":\"" + c + "\",\"companyName\":\"申请团队\",\"inviteUsername\":\"李四\","
                + "\"inviteMobile\":\"13700000001\",\"inviteReason\":\"朋友推荐\",\"inviteType\":\"1\",\"status\":\"1\",\"handlerName\":\"王五\"},"
                + "{\"id\":\"apply-2\",\"companyId\":\"" + c + "\",\"companyName\":\"申请团队\",\"inviteUsername\":\"赵六\","
                + "\"inviteMobile\":\"13700000002\",\"inviteReason\":\"扫码加入\",\"inviteType\":\"1\",\"status\":\"1\"}]");
    }

    @After
    public void stopServer() {
        server.stop();
        Constant.BASE_URL = baseUrl;
    }

    private static View row(ApplyMemberActivity list, int i) {
        // Looks the row up through the layout manager, so the result is null while that position
        // is not laid out; the waits rely on this.
        return ((RecyclerView) list.mBinding.recyclerview).getLayoutManager().findViewByPosition(i);
    }

    @Test
    public void agreeAddsTheMemberAndDeleteRemovesTheApplication() throws Exception {
        OrganizationManagerActivity manager = OrganizationManagerActivityTest.open();
        // The manager page counts both pending applications.
        assertEquals("2人待同意", manager.mBinding.tvApplyMemberList.getText().toString());
        manager.mBinding.llApplyList.performClick();
        Intent open = shadowOf(manager).getNextStartedActivity();
        ApplyMemberActivity list = Robolectric.buildActivity(ApplyMemberActivity.class, open).setup().get();
        UiWait.until(() -> row(list, 1) != null);

        row(list, 0).performClick();
        ApplyMemberDetailActivity detail = Robolectric.buildActivity(ApplyMemberDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("李四", detail.mBinding.tvName.getText().toString());
        assertEquals("13700000001", detail.mBinding.tvPhone.getText().toString());
        assertEquals("朋友推荐", detail.mBinding.tvApplyReason.getText().toString());
        assertEquals("由王五邀请", detail.mBinding.tvInviteMember.getText().toString());

        // Agreeing on row 0 opens the add-member form filled with the applicant's mobile and name.
        row(list, 0).findViewById(R.id.tv_accept_false).performClick();
        AddDepartmentMemberActivity add = Robolectric.buildActivity(AddDepartmentMemberActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("13700000001", add.mBinding.etAddMemberPhone.getText().toString());
        assertEquals("李四", add.mBinding.etAddMemberName.getText().toString());
        // the form's save, as OrgSeed sends it
        OrgSeed.member(OrgSeed.companyId(), OrgSeed.position(OrgSeed.companyId(), "职员"), "13700000001", "李四");
        // Adding the applicant as a member sets the application's status to "0".
        assertEquals("0", server.db.get("joinApply", "apply-1").get("status"));

        // A long press asks for confirmation before the application is deleted.
        row(list, 1).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> server.db.get("joinApply", "apply-2") == null);
        UiWait.until(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Lets the delayed work after the toast run before checking that the list has been
        // refreshed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        UiWait.until(() -> list.dataList.size() == 1 && row(list, 1) == null);
        // The row left is apply-1, which now shows its agreed label.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_accept_true).getVisibility());
        assertNull(server.db.get("joinApply", "apply-2"));
    }

    /** 同意 opens the form on the team's top level with no failed request; saved in 研发部, the other request still waits. */
    @Test
    public void agreeOpensTheFormThatAddsThePersonToTheChosenDepartment() throws Exception {
        // 研发部's positions are seeded in this order, so wheel item 1 in fillRequired gives 组长.
        String dev = OrgSeed.department(OrgSeed.companyId(), "研发部");
        OrgSeed.position(dev, "工程师");
        OrgSeed.position(dev, "组长");
        ApplyMemberActivity list = Robolectric.buildActivity(ApplyMemberActivity.class).setup().get();
        UiWait.until(() -> row(list, 1) != null);
        // Row 1 is apply-2, the application from 赵六.
        Views.click(row(list, 1), "同意");
        AddDepartmentMemberActivity form = Robolectric.buildActivity(AddDepartmentMemberActivity.class,
                Views.delivered(shadowOf(list).getNextStartedActivity())).setup().get();
        // The form starts on the team's top level, so the department field shows the team name.
        assertEquals("[13700000002, 赵六, 申请团队]", List.of(form.mBinding.etAddMemberPhone.getText(),
                form.mBinding.etAddMemberName.getText(), form.mBinding.tvAddMemberDepartmentName.getText()).toString());

        Views.tap(form.mBinding.tvAddMemberDepartmentName);
        // The picker is built from the request the form started, and the picker's result is handed
        // back to the same form.
        ShadowActivity.IntentForResult toPicker = OrgScreens.startedForResult(form);
        OrganizationChooseBaseActivity picker = OrgScreens.open(OrganizationChooseBaseActivity.class, toPicker);
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewDepartment, "研发部") != null);
        Views.tap(Views.row(picker.mBinding.recyclerviewDepartment, "研发部").findViewById(R.id.checkbox_department));
        Views.tap(picker.mBinding.tvSure);
        OrgScreens.returnResult(form, toPicker, picker);
        // The department is chosen before fillRequired, so the position wheel lists 研发部's
        // positions.
        AddDepartmentMemberActivityTest.fillRequired(form, "13700000002", "赵六");
        assertEquals("组长", form.mBinding.tvAddMemberPosition.getText().toString());
        Views.tap(form.mBinding.tvSave);
        UiWait.until(form::isFinishing);

        assertFalse(ShadowToast.showedToast("请求失败，请稍后重试"));
        assertEquals("赵六", OrgSeed.listing(dev).getUserList().get(0).getName());
        // Saving the form sets only apply-2's status to "0"; apply-1 stays pending at "1".
        assertEquals("0", server.db.get("joinApply", "apply-2").get("status"));
        assertEquals("1", server.db.get("joinApply", "apply-1").get("status"));
    }
}
