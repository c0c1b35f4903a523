/*
 * Tests adding a sub-department through the organisation management screens. Each test seeds 研发部
 * under the team and 前端组 under 研发部, then opens the add form from the management level. The form
 * checks the name first and the department type second. The parent can be picked by browsing two
 * levels down or by searching. Each picker hands its choice back through the chain of activity
 * results, and a duplicate name under the same parent is refused.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;


import com.contrarywind.view.WheelView;
import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.organization.OrganizationChooseBaseActivity;
import com.evlaro.android.ui.activity.organization.OrganizationChooseNextActivity;
import com.evlaro.android.ui.activity.organization.OrganizationChooseSearchActivity;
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

import java.util.Map;

/**
 * Adding a sub-department from the organisation's management level: name, department type (the
 * types the server made when the team was approved) and the parent, picked in the department picker.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDepartmentActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * These hold the server ids of 研发部 and its child 前端组, which the assertions compare parent ids
     * against.
     */
    private String rd;
    private String web;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000201", "abc12345", "部门团队");
        // department() returns the new office's id, which then serves as the parent for the next
        // one.
        rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        web = OrgSeed.department(rd, "前端组");
    }

    /** The add dialog of the level on screen → "添加子部门". */
    private static AddDepartmentActivity openAdd(OrganizationStructureNextActivity next) {
        // Views.tap requires the add icon to be on screen and enabled before it is clicked.
        Views.tap(next.mBinding.ivOrganizationAdd);
        // The add choices come in a dialog, and 添加子部门 is picked from it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_department).performClick();
        Intent open = shadowOf(next).getNextStartedActivity();
        return Robolectric.buildActivity(AddDepartmentActivity.class, open).setup().get();
    }

    @Test
    public void addsSubDepartmentWithTypeUnderTheShownLevel() throws Exception {
        OrganizationStructureNextActivity next = OrgScreens.openManagement("研发部");
        AddDepartmentActivity add = openAdd(next);
        // The form starts with the team itself as parent; the companyId check below confirms it.
        assertEquals("部门团队", add.mBinding.tvSuperDepartment.getText().toString());

        // Saving with no name fails on the name; with a name but no type, it fails on the type.
        add.mBinding.tvSave.performClick();
        assertEquals("请填写正确的部门名称", ShadowToast.getTextOfLatestToast());
        add.mBinding.etDepartmentName.setText("市场部");
        add.mBinding.tvSave.performClick();
        assertEquals("请选择部门类型", ShadowToast.getTextOfLatestToast());

        // The three department types come from the server, so the picker is opened only once they
        // have arrived.
        UiWait.until(() -> add.departmentTypeBeans.size() == 3);
        add.mBinding.tvDepartmentType.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        ((WheelView) types.findViewById(R.id.wheelView)).setCurrentItem(1);
        types.findViewById(R.id.tv_sure).performClick();
        assertEquals("2级 科室", add.mBinding.tvDepartmentType.getText().toString());

        add.mBinding.tvSave.performClick();
        UiWait.until(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> office = server.db.first("office", r -> "市场部".equals(r.get("name")));
        assertEquals(OrgSeed.companyId(), office.get("parentId"));
        // The office stores only a label id, and that id resolves to the label 科室.
        assertEquals("科室", server.db.get("officeLabel", String.valueOf(office.get("officeLabelId"))).get("label"));
        // the level that opened the form shows the new department
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewDepartment, "市场部") != null);
    }

    @Test
    public void parentPickedTwoLevelsDownIsHandedBack() throws Exception {
        AddDepartmentActivity add = openAdd(OrgScreens.openManagement("研发部"));

        add.mBinding.tvSuperDepartment.performClick();
        // The picker was started for a result, and that result later carries the chosen parent
        // back to the form.
        ShadowActivity.IntentForResult toPicker = OrgScreens.startedForResult(add);
        OrganizationChooseBaseActivity picker = OrgScreens.open(OrganizationChooseBaseActivity.class, toPicker);
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewDepartment, "研发部") != null);
        assertEquals("选择部门", ((android.widget.TextView) picker.findViewById(R.id.tv_title)).getText().toString());

        // Tapping 研发部 opens its next level, which is also started for a result.
        Views.click(picker.mBinding.recyclerviewDepartment, "研发部");
        ShadowActivity.IntentForResult toLevel = OrgScreens.startedForResult(picker);
        OrganizationChooseNextActivity level = OrgScreens.open(OrganizationChooseNextActivity.class, toLevel);
        UiWait.until(() -> Views.find(level.mBinding.recyclerviewDepartment, "前端组") != null);
        // The 前端组 row is checked through its checkbox, not by tapping the row.
        OrgScreens.tapInRow(level.mBinding.recyclerviewDepartment, "前端组", R.id.checkbox_department);
        assertEquals("已选 1 个部门", level.mBinding.tvChooseCount.getText().toString());
        level.mBinding.tvSure.performClick();
        // Results are returned innermost first: the level answers the picker, and then the picker
        // answers the form.
        OrgScreens.returnResult(picker, toLevel, level);
        OrgScreens.returnResult(add, toPicker, picker);
        assertEquals("前端组", add.mBinding.tvSuperDepartment.getText().toString());

        add.mBinding.etDepartmentName.setText("组件组");
        UiWait.until(() -> add.departmentTypeBeans.size() == 3);
        add.mBinding.tvDepartmentType.performClick();
        // Confirming the wheel without turning it accepts its first type.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        add.mBinding.tvSave.performClick();
        UiWait.until(add::isFinishing);
        // The new department is stored under 前端组, two levels down.
        assertEquals(web, server.db.first("office", r -> "组件组".equals(r.get("name"))).get("parentId"));
    }

    @Test
    public void parentFoundBySearchRefusesASecondDepartmentOfTheSameName() throws Exception {
        AddDepartmentActivity add = openAdd(OrgScreens.openManagement("研发部"));
        add.mBinding.tvSuperDepartment.performClick();
        ShadowActivity.IntentForResult toPicker = OrgScreens.startedForResult(add);
        OrganizationChooseBaseActivity picker = OrgScreens.open(OrganizationChooseBaseActivity.class, toPicker);
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewDepartment, "研发部") != null);
        picker.mBinding.llSearch.performClick();
        ShadowActivity.IntentForResult toSearch = OrgScreens.startedForResult(picker);
        OrganizationChooseSearchActivity search = OrgScreens.open(OrganizationChooseSearchActivity.class, toSearch);
        // Searching with an empty box only shows a toast.
        Views.tap(search.mBinding.ibSearch);
        assertEquals("请输入关键词搜索", ShadowToast.getTextOfLatestToast());
        search.mBinding.etSearch.setText("研发");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> Views.find(search.mBinding.recyclerview, "研发部") != null);
        OrgScreens.tapInRow(search.mBinding.recyclerview, "研发部", R.id.checkbox_department);
        assertEquals("已选 1 个部门", search.mBinding.tvChooseCount.getText().toString());
        search.mBinding.tvSure.performClick();
        // The search screen answers the picker, and the picker answers the form, the same chain as
        // browsing.
        OrgScreens.returnResult(picker, toSearch, search);
        OrgScreens.returnResult(add, toPicker, picker);
        assertEquals("研发部", add.mBinding.tvSuperDepartment.getText().toString());

        // 前端组 already exists under 研发部, so this save must be refused.
        add.mBinding.etDepartmentName.setText("前端组");
        UiWait.until(() -> add.departmentTypeBeans.size() == 3);
        add.mBinding.tvDepartmentType.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        add.mBinding.tvSave.performClick();
        // The toast is read through String.valueOf, so a null toast before the reply fails the
        // comparison without throwing.
        UiWait.until(() -> "同级部门名称已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Only the existing 前端组 remains under 研发部.
        assertEquals(1, server.db.where("office", "parentId", rd).size());
        assertTrue(!add.isFinishing());
    }
}
