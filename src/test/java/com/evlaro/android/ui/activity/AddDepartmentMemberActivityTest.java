/*
 * Drives the add-member form in Robolectric against a stub server and checks both the screen and
 * the rows the server stores. Each test signs in and seeds 销售部 and 技术部 with two positions each.
 * The form is then reached either through the structure screen's menus (openForm) or straight from
 * an intent. fillRequired sets every required field, using pick to open and turn each wheel
 * dialog. ApplyMemberActivityTest also calls fillRequired, so changing which wheel items it picks
 * changes that test's expected values too.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.activity.organization.OrganizationStructureNextActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "添加员工" from a department of the managed structure, with every field the form holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDepartmentMemberActivityTest {
    /**
     * Gives access to server.db, which is read after a save to check the stored user and member
     * rows.
     */
    @Rule public final ServerRule server = new ServerRule();
    /**
     * Department ids returned by OrgSeed.department; the test compares them with the officeId
     * values the server stores.
     */
    private String sales;
    private String tech;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000401", "abc12345", "招聘团队");
        sales = OrgSeed.department(OrgSeed.companyId(), "销售部");
        tech = OrgSeed.department(OrgSeed.companyId(), "技术部");
        // Order matters: the wheels list positions in seeding order, so item 1 is 经理 in 销售部 and
        // 测试员 in 技术部, as the assertions below expect.
        OrgSeed.position(sales, "专员");
        OrgSeed.position(sales, "经理");
        OrgSeed.position(tech, "架构师");
        OrgSeed.position(tech, "测试员");
    }

    /** The structure's manage entry, into 销售部, then "+" → 添加人员 → 手动添加. */
    private AddDepartmentMemberActivity openForm() throws Exception {
        // Opens the structure screen as its root manager on the company, so its department list
        // shows the seeded top-level departments.
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), OrganizationStructureNextActivity.class);
        manage.putExtra("showBottom", true);
        manage.putExtra("isRoot", true);
        manage.putExtra("officeLevelList", new ArrayList<>());
        manage.putExtra("parentDepartmentId", OrgSeed.companyId());
        manage.putExtra("businessFunctionId", "1");
        OrganizationStructureNextActivity next = Robolectric.buildActivity(OrganizationStructureNextActivity.class, manage).setup().get();
        // The department list loads from the server asynchronously, so the click waits until the
        // row exists.
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewDepartment, "销售部") != null);
        Views.click(next.mBinding.recyclerviewDepartment, "销售部");
        // Waits for 销售部 to appear in the level path, which confirms the screen has entered the
        // department; pressing "+" before that would start the form for another department.
        UiWait.until(() -> Views.texts(next.mBinding.recyclerviewLevel).contains("销售部"));
        Views.tap(next.mBinding.ivOrganizationAdd);
        // Each performClick opens a new dialog, so the latest dialog is looked up again before
        // each click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_member).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_input).performClick();
        Intent open = shadowOf(next).getNextStartedActivity();
        // The form is keyed by the department id carried in the started intent, here that of 销售部.
        assertEquals(sales, open.getStringExtra("departmentId"));
        AddDepartmentMemberActivity form = Robolectric.buildActivity(AddDepartmentMemberActivity.class, Views.delivered(open)).setup().get();
        assertEquals("销售部", form.mBinding.tvAddMemberDepartmentName.getText().toString());
        return form;
    }

    /** Opens a wheel and turns it to the item. */
    private static void pick(View field, int item) throws InterruptedException {
        // The click is repeated inside the wait, because a single click may not yet have produced
        // a showing dialog that holds the wheel.
        UiWait.until(() -> {
            field.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.wheelview) != null;
        });
        // item is a zero-based index into the wheel's list.
        Views.turn((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview), item);
    }

    /** Every field the form requires. */
    static void fillRequired(AddDepartmentMemberActivity form, String mobile, String name) throws InterruptedException {
        form.mBinding.etAddMemberPhone.setText(mobile);
        form.mBinding.etAddMemberName.setText(name);
        // Item 1 on each wheel gives the texts asserted in the first test: 女, 经理, 居住证, 兼职 and 正式,
        // and item 3 on the trial wheel gives 3个月.
        pick(form.mBinding.tvAddMemberSex, 1);
        pick(form.mBinding.tvAddMemberPosition, 1);
        pick(form.mBinding.tvIdentifyType, 1);
        form.mBinding.etIdentifyNumber.setText("440301199001011234");
        pick(form.mBinding.tvWorkType, 1);
        pick(form.mBinding.tvWorkerStatus, 1);
        pick(form.mBinding.tvMonthTry, 3);
        form.mBinding.tvEntryDate.performClick();
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months are zero-based, so month 2 is March and the field reads 2025-03-03.
        Views.first(date.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 2, 3);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date dialog's callback write the date into the field
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void employeeWithAllFieldsIsAdded() throws Exception {
        AddDepartmentMemberActivity form = openForm();
        // Saving an empty form is refused, and the phone number is the first field checked.
        form.mBinding.tvSave.performClick();
        assertEquals("请输入手机号!", ShadowToast.getTextOfLatestToast());

        fillRequired(form, "13900000401", "赵敏");
        assertEquals("[女, 经理, 居住证, 兼职, 正式, 3个月, 2025-03-03]", List.of(form.mBinding.tvAddMemberSex.getText(),
                form.mBinding.tvAddMemberPosition.getText(), form.mBinding.tvIdentifyType.getText(), form.mBinding.tvWorkType.getText(),
                form.mBinding.tvWorkerStatus.getText(), form.mBinding.tvMonthTry.getText(), form.mBinding.tvEntryDate.getText()).toString());
        form.mBinding.etAddMemberEmail.setText("zhaomin@example.com");
        form.mBinding.etWorkLocation.setText("深圳");

        // the person reported to: the member picker, at the root of the structure
        form.mBinding.tvAddMemberReportPeople.performClick();
        // The report-to field starts the member picker, and the intent is kept so that the
        // picker's result can be delivered back for it.
        Intent open = shadowOf(form).getNextStartedActivity();
        OrganizationChooseBaseActivity picker = Robolectric.buildActivity(OrganizationChooseBaseActivity.class, Views.delivered(open)).setup().get();
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewMember, "13800000401") != null);
        Views.click(picker.mBinding.recyclerviewMember, "13800000401");
        assertEquals("已选 1 人", picker.mBinding.tvChooseCount.getText().toString());
        picker.mBinding.tvSure.performClick();
        // Activities built separately do not pass results to each other, so the picker's result
        // code and intent are handed to the form by hand.
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), Views.delivered(shadowOf(picker).getResultIntent()));
        assertEquals("13800000401", form.mBinding.tvAddMemberReportPeople.getText().toString());

        // a part-time post in 技术部
        form.mBinding.llAddPartTimeJob.performClick();
        RecyclerView posts = form.mBinding.recyclerview;
        UiWait.until(() -> posts.findViewHolderForAdapterPosition(0) != null);
        // The new part-time row sits at adapter position 0; its department switch starts a second
        // picker.
        posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_switch_department).performClick();
        Intent departments = shadowOf(form).getNextStartedActivity();
        OrganizationChooseBaseActivity departmentPicker = Robolectric.buildActivity(OrganizationChooseBaseActivity.class, Views.delivered(departments)).setup().get();
        UiWait.until(() -> Views.find(departmentPicker.mBinding.recyclerviewDepartment, "技术部") != null);
        Views.row(departmentPicker.mBinding.recyclerviewDepartment, "技术部").findViewById(R.id.checkbox_department).performClick();
        departmentPicker.mBinding.tvSure.performClick();
        shadowOf(form).receiveResult(departments, shadowOf(departmentPicker).getResultCode(), Views.delivered(shadowOf(departmentPicker).getResultIntent()));
        UiWait.until(() -> Views.find(posts, "技术部") != null);
        // Item 1 of 技术部's positions is 测试员, the second one seeded.
        pick(posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_switch_position), 1);
        UiWait.until(() -> Views.find(posts, "测试员") != null);

        form.mBinding.tvSave.performClick();
        // The form finishes only after the server accepts the save, so the stored rows can be read
        // after this wait.
        UiWait.until(form::isFinishing);
        Map<String, Object> user = server.db.first("user", u -> "13900000401".equals(u.get("mobile")));
        Map<String, Object> m = server.db.first("member", r -> user.get("id").equals(r.get("userId")));
        assertEquals("赵敏", user.get("name"));
        assertEquals(sales, m.get("officeId"));
        assertEquals("经理", server.db.get("position", (String) m.get("positionId")).get("name"));
        // The stored values show how the wheels' choices are saved: 居住证 and 正式 are stored as "2",
        // 兼职 as its text, and the trial period as 3.
        assertEquals("[2, 440301199001011234, 兼职, 2, 2025-03-03, 3, 深圳, zhaomin@example.com]", List.of(m.get("identificationType"),
                m.get("identificationNumber"), m.get("workType"), m.get("status"), m.get("entryDate"), m.get("monthTry"),
                m.get("workLocation"), m.get("email")).toString());
        // The picked report-to person, 13800000401, is the first user in the company's listing,
        // and the member stores that user's id.
        assertEquals(OrgSeed.listing(OrgSeed.companyId()).getUserList().get(0).getId(), m.get("replyUserId"));
        assertEquals(tech, ((Map<?, ?>) ((List<?>) m.get("parts")).get(0)).get("officeId"));
    }

    /** The item a wheel opens on (男) is picked by a finger's tap on the middle of the wheel. */
    @Test
    public void theFirstItemIsPickedByTappingTheMiddle() throws Exception {
        // The form is opened with only a department id, without going through the structure
        // screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddDepartmentMemberActivity.class).putExtra("departmentId", sales);
        AddDepartmentMemberActivity form = Robolectric.buildActivity(AddDepartmentMemberActivity.class, open).setup().get();
        Views.tap(form.mBinding.tvAddMemberSex);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.wheelview);
        // A touch at the wheel's centre selects the item it opened on, which fills the field and
        // closes the dialog.
        Views.touch(wheel, 0.5f, 0.5f);
        assertEquals("男", form.mBinding.tvAddMemberSex.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMobileAlreadyInTheTeamIsRefused() throws Exception {
        // Seeds an existing member with the same mobile in 销售部, with no position.
        OrgSeed.member(sales, null, "13900000402", "周芷若");
        AddDepartmentMemberActivity form = openForm();
        fillRequired(form, "13900000402", "周芷若");
        form.mBinding.tvSave.performClick();
        UiWait.until(() -> "该手机号已是团队成员".equals(ShadowToast.getTextOfLatestToast()));
        // The refused save leaves the form open, and exactly one user row still has that mobile,
        // so no duplicate user was created.
        assertTrue(!form.isFinishing());
        assertEquals(1, server.db.find("user", u -> "13900000402".equals(u.get("mobile"))).size());
    }
}
