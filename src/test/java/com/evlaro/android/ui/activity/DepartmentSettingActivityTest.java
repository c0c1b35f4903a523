/*
 * Tests DepartmentSettingActivity, reached the way the user reaches it: the department's level in
 * OrganizationStructureNextActivity, its settings dialog, then "部门设置". The seeded tree is 研发部 with
 * 前端组 beneath it, plus one engineer position held by 张三. openSettings() walks that route for any
 * department path, checks the intent is not for the root, builds the settings screen from it and
 * waits until the name field shows the last path element. Three tests grant department rights
 * through OrgScreens first, then save fields, edit positions or delete departments, and check
 * toasts and the server's db rows. The last test skips the grant and checks every control is
 * locked.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationChooseNoDepartmentActivity;
import com.evlaro.android.ui.activity.organization.OrganizationStructureNextActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * "部门设置" of a department, opened from its level in the management view: rename, type, leader,
 * hide switches, positions, deleting the department; and what is refused without the rights.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentSettingActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * rd is the parent of web; engineer is a position of rd, and zhang holds it in rd.
     */
    private String rd;
    private String web;
    private String engineer;
    private String zhang;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000301", "abc12345", "设置团队");
        rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        web = OrgSeed.department(rd, "前端组");
        engineer = OrgSeed.position(rd, "工程师");
        zhang = OrgSeed.member(rd, engineer, "13900000301", "张三");
    }

    /** Management view → the department's level → settings dialog → "部门设置". */
    static DepartmentSettingActivity openSettings(String... path) throws Exception {
        // The path names departments from the top, so ("研发部", "前端组") opens the level of 前端组
        // beneath 研发部.
        OrganizationStructureNextActivity next = OrgScreens.openLevel(path);
        Views.tap(next.mBinding.ivSetting);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_setting).performClick();
        Intent open = shadowOf(next).getNextStartedActivity();
        // The default is true, so a missing extra also fails this check.
        assertFalse(open.getBooleanExtra("isRoot", true));
        DepartmentSettingActivity settings = Robolectric.buildActivity(DepartmentSettingActivity.class, open).setup().get();
        // The last path element is the department being edited; the name field is filled
        // asynchronously, hence the wait.
        String shown = path[path.length - 1];
        UiWait.until(() -> shown.equals(settings.mBinding.etDepartmentName.getText().toString()));
        return settings;
    }

    private static void idleDialogDelay() {
        // Runs the main looper's tasks due within the next 300 ms, so a dialog posted with a delay
        // is showing before the latest dialog is read; a plain idle would leave it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void renameTypeLeaderAndSwitchesAreSaved() throws Exception {
        OrgScreens.grantDepartmentRights();
        DepartmentSettingActivity settings = openSettings("研发部");
        assertEquals(View.VISIBLE, settings.mBinding.llInvisiblePhones.getVisibility());
        assertEquals(View.VISIBLE, settings.mBinding.llForbiddenDepartment.getVisibility());
        // the member-count switch is for the root only
        assertEquals(View.GONE, settings.mBinding.llInvisibleNumber.getVisibility());

        // An empty name is refused with a toast on save before anything else is checked.
        settings.mBinding.etDepartmentName.setText("");
        settings.mBinding.tvSave.performClick();
        assertEquals("请输入部门名称", ShadowToast.getTextOfLatestToast());
        settings.mBinding.etDepartmentName.setText("研发中心");

        // The type list is loaded from the server; the wheel is used only once all three types are
        // there, and item 0 is expected to read "1级 部门".
        UiWait.until(() -> settings.departmentTypeBeans.size() == 3);
        settings.mBinding.tvDepartmentType.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.wheelView)).setCurrentItem(0);
        types.findViewById(R.id.tv_sure).performClick();
        assertEquals("1级 部门", settings.mBinding.tvDepartmentType.getText().toString());

        settings.mBinding.tvDepartmentLeader.performClick();
        // The leader chooser is started for a result; the test builds it from that intent, picks
        // 张三, confirms and hands its result back to the settings screen.
        ShadowActivity.IntentForResult toLeader = OrgScreens.startedForResult(settings);
        OrganizationChooseNoDepartmentActivity leader = OrgScreens.open(OrganizationChooseNoDepartmentActivity.class, toLeader);
        UiWait.until(() -> Views.find(leader.mBinding.recyclerviewMember, "张三") != null);
        Views.click(leader.mBinding.recyclerviewMember, "张三");
        leader.mBinding.tvSure.performClick();
        OrgScreens.returnResult(settings, toLeader, leader);
        assertEquals("张三", settings.mBinding.tvDepartmentLeader.getText().toString());

        // Turning on hide-phones and the forbidden switch is expected to store hideUser "1",
        // forbidden 1 and useable 0 on the office row.
        settings.mBinding.switchButtonPhoneControl.performClick();
        settings.mBinding.switchButtonDepartmentForbiddenControl.performClick();
        settings.mBinding.tvSave.performClick();
        UiWait.until(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The office row is keyed by rd's id; its type is checked through officeLabelId in the
        // officeLabel table.
        Map<String, Object> office = server.db.get("office", rd);
        assertEquals("研发中心", office.get("name"));
        assertEquals(zhang, office.get("primaryId"));
        assertEquals("1", office.get("hideUser"));
        assertEquals(1, office.get("forbidden"));
        assertEquals(0, office.get("useable"));
        assertEquals("部门", server.db.get("officeLabel", String.valueOf(office.get("officeLabelId"))).get("label"));
        // The new leader must also appear as the primary person in the department's listing.
        assertEquals("张三", OrgSeed.listing(rd).getPrimaryPerson().getName());
    }

    @Test
    public void positionsAreDeletedAddedAndRenamed() throws Exception {
        OrgScreens.grantDepartmentRights();
        DepartmentSettingActivity settings = openSettings("研发部");
        UiWait.until(() -> Views.find(settings.mBinding.recyclerview, "工程师") != null);

        // Each position row has its own menu; delete asks again in a second dialog, which shows
        // only after the delay has run.
        OrgScreens.tapInRow(settings.mBinding.recyclerview, "工程师", R.id.ll_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete).performClick();
        idleDialogDelay();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Engineer was rd's only position, so the list must end empty.
        UiWait.until(() -> settings.mBinding.recyclerview.getAdapter().getItemCount() == 0);
        assertNull(server.db.get("position", engineer));
        // the member keeps the department, without the post
        assertNull(server.db.first("member", r -> zhang.equals(r.get("userId"))).get("positionId"));

        // The add dialog confirms with tv_right; exactly one position named 测试 must then exist
        // under rd.
        settings.mBinding.llAddPosition.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_position_name)).setText("测试");
        add.findViewById(R.id.tv_right).performClick();
        idleDialogDelay();
        UiWait.until(() -> Views.find(settings.mBinding.recyclerview, "测试") != null);
        assertEquals(1, server.db.find("position", r -> rd.equals(r.get("officeId")) && "测试".equals(r.get("name"))).size());

        OrgScreens.tapInRow(settings.mBinding.recyclerview, "测试", R.id.ll_more);
        // Edit reuses the same dialog layout, told apart only by its 编辑职位 title.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_edit).performClick();
        idleDialogDelay();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("编辑职位", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_position_name)).setText("测试员");
        edit.findViewById(R.id.tv_right).performClick();
        idleDialogDelay();
        UiWait.until(() -> Views.find(settings.mBinding.recyclerview, "测试员") != null);
        // rd now has one position, so the first match is the renamed one.
        assertEquals("测试员", server.db.first("position", r -> rd.equals(r.get("officeId"))).get("name"));
    }

    @Test
    public void departmentWithSubDepartmentsIsKeptLeafIsDeleted() throws Exception {
        OrgScreens.grantDepartmentRights();
        DepartmentSettingActivity settings = openSettings("研发部");
        // 研发部 still has 前端组 beneath it, so the server refuses with a toast and the office row
        // stays.
        settings.mBinding.btDeleteDepartment.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> "请先删除下级部门".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(server.db.get("office", rd) != null);

        // The leaf is reached by its full path; deleting it removes its office row and leaves 研发部
        // with no sub-departments.
        DepartmentSettingActivity leaf = openSettings("研发部", "前端组");
        leaf.mBinding.btDeleteDepartment.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> "删除成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(server.db.get("office", web));
        assertEquals(0, OrgSeed.listing(rd).getOfficeList().size());
    }

    @Test
    public void withoutTheRightsChangesAreRefused() throws Exception {
        // Without a grant the name can't be edited, delete and hide-department are hidden, adding
        // a position only toasts and the leader row starts nothing.
        DepartmentSettingActivity settings = openSettings("研发部");
        assertFalse(settings.mBinding.etDepartmentName.isFocusable());
        assertEquals(View.GONE, settings.mBinding.btDeleteDepartment.getVisibility());
        assertEquals(View.GONE, settings.mBinding.llInvisibleDepartment.getVisibility());
        settings.mBinding.llAddPosition.performClick();
        assertEquals("暂无权限操作", ShadowToast.getTextOfLatestToast());
        settings.mBinding.tvDepartmentLeader.performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
