/*
 * Tests how department and position receivers are chosen for a questionnaire share and passed back
 * up a chain of screens. Each screen is built from the intent its parent started for a result.
 * After a choice, OrgScreens.returnResult hands the results back innermost first: search to level,
 * level to root, root to share. Seeding gives 研发部 a child 前端组 and a position, plus a sibling 市场部,
 * so one choice comes from a level and one from search, and the final count is 2.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The questionnaire share's receivers: departments (DepartmentChoose*, tree, level and search) and positions
 * (PositionChoose per level and PositionSearch), each choice handed back level by level.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionShareChooseTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000901", "abc12345", "问卷团队");
        String rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        String web = OrgSeed.department(rd, "前端组");
        OrgSeed.department(OrgSeed.companyId(), "市场部");
        OrgSeed.position(rd, "工程师");
        OrgSeed.position(web, "设计师");
    }

    private static QuestionShareActivity openShare() {
        // A bare intent with no extras; these tests use only the share screen's receiver pickers.
        return Robolectric.buildActivity(QuestionShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionShareActivity.class)).setup().get();
    }

    @Test
    public void departmentsFromALevelAndTheSearchReachTheShare() throws Exception {
        QuestionShareActivity share = openShare();
        share.mBinding.rlSwitchDepartment.performClick();
        ShadowActivity.IntentForResult toTree = OrgScreens.startedForResult(share);
        DepartmentChooseActivity tree = OrgScreens.open(DepartmentChooseActivity.class, toTree);
        ListView list = tree.mBinding.mListView;
        // Waits until the tree list holds all three seeded departments.
        UiWait.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View rd = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter, so each row exists whether or not the list
            // has laid it out.
            View row = list.getAdapter().getView(i, null, list);
            if (Views.find(row, "研发部") != null) rd = row;
            // Tapping the leaf 前端组 shows the toast below instead of opening a level.
            if (Views.find(row, "前端组") != null) row.findViewById(R.id.ll_Content).performClick();
        }
        assertEquals("暂无下级部门", ShadowToast.getTextOfLatestToast());
        // 研发部 has a child, so tapping it opens the next level.
        rd.findViewById(R.id.ll_Content).performClick();

        ShadowActivity.IntentForResult toLevel = OrgScreens.startedForResult(tree);
        DepartmentChooseNextActivity level = OrgScreens.open(DepartmentChooseNextActivity.class, toLevel);
        UiWait.until(() -> Views.find(level.mBinding.recyclerviewDepartment, "前端组") != null);
        // The level header shows the path from the team down to this department.
        assertEquals("问卷团队>研发部", level.mBinding.tvDepartmentLevel.getText().toString());
        OrgScreens.tapInRow(level.mBinding.recyclerviewDepartment, "前端组", R.id.checkbox);
        // The confirm label counts the selection.
        assertEquals("确定(1)", level.mBinding.tvSure.getText().toString());

        level.mBinding.llSearch.performClick();
        ShadowActivity.IntentForResult toSearch = OrgScreens.startedForResult(level);
        DepartmentChooseSearchActivity search = OrgScreens.open(DepartmentChooseSearchActivity.class, toSearch);
        // The search text is set; the result list fills asynchronously.
        search.mBinding.etSearch.setText("市场");
        UiWait.until(() -> Views.find(search.mBinding.recyclerviewMember, "市场部") != null);
        OrgScreens.tapInRow(search.mBinding.recyclerviewMember, "市场部", R.id.checkbox);
        search.mBinding.tvSure.performClick();
        // Innermost first, so each parent holds the child's choice before its own result is handed
        // up.
        OrgScreens.returnResult(level, toSearch, search);
        OrgScreens.returnResult(tree, toLevel, level);
        OrgScreens.returnResult(share, toTree, tree);
        // One department chosen from the level and one from the search.
        assertEquals("2", share.mBinding.tvSwitchDepartmentCount.getText().toString());
    }

    @Test
    public void positionsFromALevelAndTheSearchReachTheShare() throws Exception {
        QuestionShareActivity share = openShare();
        share.mBinding.rlSwitchPosition.performClick();
        ShadowActivity.IntentForResult toRoot = OrgScreens.startedForResult(share);
        PositionChooseActivity root = OrgScreens.open(PositionChooseActivity.class, toRoot);
        UiWait.until(() -> Views.find(root.mBinding.recyclerviewDepartment, "研发部") != null);
        // Opens the level of positions under 研发部.
        Views.click(root.mBinding.recyclerviewDepartment, "研发部");

        ShadowActivity.IntentForResult toLevel = OrgScreens.startedForResult(root);
        // The same activity class serves the level, started again by the root.
        PositionChooseActivity level = OrgScreens.open(PositionChooseActivity.class, toLevel);
        UiWait.until(() -> Views.find(level.mBinding.recyclerviewMember, "工程师") != null);
        // Here a click on the row selects it; the department level used the row's checkbox
        // instead.
        Views.click(level.mBinding.recyclerviewMember, "工程师");
        assertEquals("确定(1)", level.mBinding.tvSure.getText().toString());

        level.mBinding.llSearch.performClick();
        ShadowActivity.IntentForResult toSearch = OrgScreens.startedForResult(level);
        PositionSearchActivity search = OrgScreens.open(PositionSearchActivity.class, toSearch);
        search.mBinding.etSearch.setText("设计");
        UiWait.until(() -> Views.find(search.mBinding.recyclerviewMember, "设计师") != null);
        Views.click(search.mBinding.recyclerviewMember, "设计师");
        search.mBinding.tvSure.performClick();
        OrgScreens.returnResult(level, toSearch, search);
        OrgScreens.returnResult(root, toLevel, level);
        OrgScreens.returnResult(share, toRoot, root);
        // 工程师 from the level plus 设计师 from the search.
        assertEquals("2", share.mBinding.tvSwitchPositionCount.getText().toString());
    }
}
