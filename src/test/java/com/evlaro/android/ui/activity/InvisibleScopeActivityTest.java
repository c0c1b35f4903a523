/*
 * Drives the flow that chooses who may still see a hidden department, across four screens:
 * department settings, scope, member picker and department tree. Each screen is built from the
 * intent its predecessor recorded. When a screen finishes, its result is handed back with
 * OrgScreens.returnResult, innermost screen first, in the order the activity stack would unwind.
 * The test then checks what the save wrote to the office row and that reopening the settings shows
 * the stored choice.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * "隐藏范围" of a hidden department: the departments that may still see it are picked through
 * "选择部门和成员" and the department tree, handed back level by level and saved with the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class InvisibleScopeActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    /**
     * The id of 研发部, the department that is hidden and whose office row is read after the save.
     */
    private String rd;
    /**
     * The id of 前端组, a child of 研发部; it is the only department picked, and it appears in the saved
     * allow string.
     */
    private String web;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000401", "abc12345", "隐藏团队");
        rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        // A sibling that is never picked; it makes the tree show three rows rather than two.
        OrgSeed.department(OrgSeed.companyId(), "市场部");
        web = OrgSeed.department(rd, "前端组");
        OrgScreens.grantDepartmentRights();
    }

    @Test
    public void departmentsAllowedToSeeTheHiddenOneAreSaved() throws Exception {
        DepartmentSettingActivity settings = DepartmentSettingActivityTest.openSettings("研发部");
        // The scope row stays hidden until the hide switch is turned on.
        assertEquals(View.GONE, settings.mBinding.llInvisibleDepartmentScope.getVisibility());
        settings.mBinding.switchButtonDepartmentControl.performClick();
        assertEquals("向所有人和部门隐藏", settings.mBinding.tvDepartmentScope.getText().toString());

        settings.mBinding.llInvisibleDepartmentScope.performClick();
        ShadowActivity.IntentForResult toScope = OrgScreens.startedForResult(settings);
        InvisibleScopeActivity scope = OrgScreens.open(InvisibleScopeActivity.class, toScope);
        assertEquals(View.GONE, scope.mBinding.rlVisibleScope.getVisibility());
        // Choosing partial visibility is what reveals rlVisibleScope, which was GONE, so this
        // click must come before the click on the scope row.
        scope.mBinding.rlPartDepartmentVisible.performClick();
        scope.mBinding.rlVisibleScope.performClick();

        ShadowActivity.IntentForResult toPick = OrgScreens.startedForResult(scope);
        SwitchReceiveMemberActivity pick = OrgScreens.open(SwitchReceiveMemberActivity.class, toPick);
        pick.mBinding.relSwitchDepartment.performClick();
        ShadowActivity.IntentForResult toTree = OrgScreens.startedForResult(pick);
        DepartmentChooseActivity tree = OrgScreens.open(DepartmentChooseActivity.class, toTree);
        ListView list = tree.mBinding.mListView;
        // Three rows, one for each seeded department, mean the tree has finished loading.
        UiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh row rather than the one on screen;
            // the click still counts because "确定(1)" confirms that the selection reached the
            // screen's state.
            View row = list.getAdapter().getView(i, null, list);
            if (Views.find(row, "前端组") != null) row.findViewById(R.id.checkbox).performClick();
        }
        assertEquals("确定(1)", tree.mBinding.tvSure.getText().toString());
        tree.mBinding.tvSure.performClick();
        // Results flow back in this order: tree to picker, picker to scope, scope to settings.
        // Each returnResult uses the IntentForResult captured when that screen was started.
        OrgScreens.returnResult(pick, toTree, tree);
        assertEquals("1", pick.mBinding.tvSwitchDepartmentCount.getText().toString());
        pick.mBinding.btnConfirmAdd.performClick();
        OrgScreens.returnResult(scope, toPick, pick);
        // The scope summary reports one department and zero people.
        assertEquals("当前选择部门：1;人数：0", scope.mBinding.tvCurrentScope.getText().toString());

        scope.mBinding.tvComplete.performClick();
        OrgScreens.returnResult(settings, toScope, scope);
        assertEquals("允许指定部门/人可见", settings.mBinding.tvDepartmentScope.getText().toString());
        settings.mBinding.tvSave.performClick();
        UiWait.until(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        Map<String, Object> office = server.db.get("office", rd);
        assertEquals(1, office.get("useable"));
        assertEquals(2, office.get("hideOfficeType"));
        // The allowed list stores each department as id, underscore, name: an id "d3" would give
        // "d3_前端组".
        assertEquals(web + "_前端组", office.get("hideOfficeAllowOfficesStr"));
        // Reopening the settings reads the department back from the server, which shows that the
        // save persisted rather than living only in the old screen.
        DepartmentSettingActivity again = DepartmentSettingActivityTest.openSettings("研发部");
        assertTrue(again.mBinding.switchButtonDepartmentControl.isSelected());
        assertEquals("允许指定部门/人可见", again.mBinding.tvDepartmentScope.getText().toString());
    }
}
