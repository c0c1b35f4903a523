/*
 * Tests EditMemberMessageActivity, opened the way the admin opens it. openEdit builds the member's
 * detail, reopens its menu until the edit entry is visible, and builds the editor from the intent
 * the detail started. The editor's list holds one row per post: index 0 is the main post and later
 * indexes are part-time posts. post() flushes the main looper before fetching a row so the adapter
 * has laid it out. chooseDepartment, choosePosition and rename drive the pickers and dialogs, and
 * the tests then check toasts and the member, user and position rows in the server's db.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The admin edits a member from the member's detail: name, main department and position, a
 * part-time post; and deletes the member.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMemberMessageActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private String sales;
    private String tech;
    private String zhang;
    /**
     * li is placed in sales with no position, passed as null.
     */
    private String li;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000301", "abc12345", "编辑团队");
        OrgSeed.grantOrganisationRights();
        sales = OrgSeed.department(OrgSeed.companyId(), "销售部");
        tech = OrgSeed.department(OrgSeed.companyId(), "技术部");
        // Order of creation matters: the test expects wheel item 1 to be the second position made
        // in a department, so it is 测试员 in 技术部 and 经理 in 销售部.
        OrgSeed.position(tech, "架构师");
        OrgSeed.position(tech, "测试员");
        OrgSeed.position(sales, "专员");
        zhang = OrgSeed.member(sales, OrgSeed.position(sales, "经理"), "13900000301", "张三");
        li = OrgSeed.member(sales, null, "13900000302", "李四");
    }

    /** From the member's detail, through its menu, as the admin does. */
    private EditMemberMessageActivity openEdit(String userId, String name) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepartmentMemberDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", name);
        DepartmentMemberDetailActivity detail = Robolectric.buildActivity(DepartmentMemberDetailActivity.class, intent).setup().get();
        // The rights may load after setup, so the menu is reopened on every poll until the edit
        // entry shows.
        UiWait.until(() -> {
            detail.mBinding.rlMenu.performClick();
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_alter_message).getVisibility() == View.VISIBLE;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alter_message).performClick();
        // The intent the detail started goes through Views.delivered before the editor is built
        // from it.
        EditMemberMessageActivity edit = Robolectric.buildActivity(EditMemberMessageActivity.class, Views.delivered(shadowOf(detail).getNextStartedActivity())).setup().get();
        UiWait.until(() -> name.contentEquals(edit.mBinding.tvName.getText()));
        return edit;
    }

    private static View post(EditMemberMessageActivity edit, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is null when the row isn't laid out; the error names the missing index.
        RecyclerView.ViewHolder row = edit.mBinding.recyclerview.findViewHolderForAdapterPosition(index);
        if (row == null) throw new AssertionError("no post " + index);
        return row.itemView;
    }

    /** Picks the department in the picker the row opens and hands the choice back. */
    private static void chooseDepartment(EditMemberMessageActivity edit, int index, String name) throws Exception {
        post(edit, index).findViewById(R.id.rl_switch_department).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        OrganizationChooseBaseActivity picker = Robolectric.buildActivity(OrganizationChooseBaseActivity.class, Views.delivered(open)).setup().get();
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewDepartment, name) != null);
        Views.row(picker.mBinding.recyclerviewDepartment, name).findViewById(R.id.checkbox_department).performClick();
        picker.mBinding.tvSure.performClick();
        // The picker's result code and intent are handed back to the editor as the result of the
        // intent it started; the row then has to show the chosen department.
        shadowOf(edit).receiveResult(open, shadowOf(picker).getResultCode(), Views.delivered(shadowOf(picker).getResultIntent()));
        UiWait.until(() -> Views.find(post(edit, index), name) != null);
    }

    private static void choosePosition(EditMemberMessageActivity edit, int index, int item, String name) throws Exception {
        UiWait.until(() -> {
            // The row is clicked again on each poll until a showing dialog with the wheel appears.
            post(edit, index).findViewById(R.id.rl_switch_position).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.wheelview) != null;
        });
        Views.turn((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview), item);
        UiWait.until(() -> Views.find(post(edit, index), name) != null);
    }

    private static void rename(EditMemberMessageActivity edit, String name) {
        edit.mBinding.rlName.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_group_name)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void departmentPositionPartTimePostAndNameAreSaved() throws Exception {
        EditMemberMessageActivity edit = openEdit(zhang, "张三");
        assertTrue(Views.texts(post(edit, 0)).containsAll(List.of("主职", "销售部", "经理")));

        // A blank name of spaces only is refused on save with a toast.
        rename(edit, "  ");
        edit.mBinding.tvSave.performClick();
        assertEquals("员工姓名不能为空", ShadowToast.getTextOfLatestToast());

        rename(edit, "张三丰");
        chooseDepartment(edit, 0, "技术部");
        choosePosition(edit, 0, 1, "测试员");
        // Adding a part-time post makes row 1; saving with its department but no position is
        // refused until a position is chosen.
        edit.mBinding.rlAddPartPosition.performClick();
        chooseDepartment(edit, 1, "销售部");
        edit.mBinding.tvSave.performClick();
        UiWait.until(() -> "请选择兼职的部门和职位".equals(ShadowToast.getTextOfLatestToast()));
        choosePosition(edit, 1, 1, "经理");
        edit.mBinding.tvSave.performClick();
        UiWait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // Expected: main post in 技术部 as 测试员, and exactly one part-time post in 销售部 as 经理.
        Map<String, Object> member = server.db.first("member", m -> zhang.equals(m.get("userId")));
        assertEquals("张三丰", server.db.get("user", zhang).get("name"));
        assertEquals(tech, member.get("officeId"));
        assertEquals("测试员", server.db.get("position", (String) member.get("positionId")).get("name"));
        List<?> parts = (List<?>) member.get("parts");
        assertEquals(1, parts.size());
        assertEquals(sales, ((Map<?, ?>) parts.get(0)).get("officeId"));
        assertEquals("经理", server.db.get("position", (String) ((Map<?, ?>) parts.get(0)).get("positionId")).get("name"));
    }

    @Test
    public void memberWithoutPositionIsDeletedAfterConfirming() throws Exception {
        EditMemberMessageActivity edit = openEdit(li, "李四");
        assertTrue(Views.texts(post(edit, 0)).containsAll(List.of("主职", "销售部")));
        // The delete is confirmed with the dialog's positive button; the member row must then be
        // gone.
        edit.mBinding.tvDeleteUser.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UiWait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.db.first("member", m -> li.equals(m.get("userId"))));
    }

    @Test
    public void partTimePostWithoutPositionIsShown() throws Exception {
        // A part-time entry with an office and no positionId is put straight into the db before
        // opening; row 1 must still show the department.
        server.db.first("member", m -> li.equals(m.get("userId"))).put("parts", List.of(Map.of("officeId", tech)));
        EditMemberMessageActivity edit = openEdit(li, "李四");
        assertTrue(Views.texts(post(edit, 1)).contains("技术部"));
    }
}
