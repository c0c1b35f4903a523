/*
 * Runs the position pickers that the web page opens, end to end, against a seeded company: 研发部
 * with the sub-group 前端组, plus 市场部, with 工程师 in 研发部 and 前端组 and 设计师 in 前端组. Each test calls the
 * page's bridge method, then follows every screen started for result, building it with
 * OrgScreens.open. Results are handed back with OrgScreens.returnResult, innermost screen first.
 * The outcome is read from the last javascript: URL the page's WebView loaded, which names the
 * callback and the chosen pairs.
 */
package com.evlaro.android.ui.activity.organization.position;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.OrgScreens;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.organization.OrganizationChooseSearchActivity;
import com.evlaro.android.ui.fragment.organization.OrganizationPositionByDepartmentFragment;
import com.evlaro.android.ui.fragment.organization.OrganizationPositionByPositionFragment;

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
 * "选择职位" that an H5 page opens (SWITCH_POSITION_BY_GROUP*): positions by post or by department, the
 * second step and the searches, and the choice handed back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationChoosePositionTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000801", "abc12345", "岗位团队");
        String rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        String web = OrgSeed.department(rd, "前端组");
        OrgSeed.department(OrgSeed.companyId(), "市场部");
        OrgSeed.position(rd, "工程师");
        OrgSeed.position(web, "工程师");
        OrgSeed.position(web, "设计师");
    }

    private static WebContentActivity openPage() {
        // The page opens on a relative report URL; only its bridge calls are exercised here.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebContentActivity.class).putExtra("url", "report/post.html");
        return Robolectric.buildActivity(WebContentActivity.class, page).setup().get();
    }

    /**
     * Looks up the base screen's tab fragment by type and fails the test if that fragment has not
     * been added.
     */
    private static <T extends Fragment> T fragment(OrganizationChoosePositionBaseActivity base, Class<T> type) {
        for (Fragment f : base.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String lastScript(WebContentActivity page) {
        // Each answer to the page is loaded as a javascript: URL, so the last loaded URL holds the
        // latest callback.
        return shadowOf(page.getWebView()).getLastLoadedUrl();
    }

    @Test
    public void departmentsOfAPostPickedInStepTwoAndItsSearchGoBackToThePage() throws Exception {
        WebContentActivity page = openPage();
        // false leads to the SWITCH_POSITION_BY_GROUP callback and true to
        // SWITCH_POSITION_BY_GROUP_SINGLE, as the two tests' scripts show. Both string arguments
        // are left empty.
        page.returnH5DepartmentPosition(false, "", "");
        ShadowActivity.IntentForResult toBase = OrgScreens.startedForResult(page);
        OrganizationChoosePositionBaseActivity base = OrgScreens.open(OrganizationChoosePositionBaseActivity.class, toBase);
        OrganizationPositionByPositionFragment byPost = fragment(base, OrganizationPositionByPositionFragment.class);
        // 共2职位: 工程师 is counted once even though it exists in two departments, plus 设计师.
        UiWait.until(() -> "共2职位".contentEquals(byPost.mBinding.tvPositionTitle.getText()));

        // the post is found through the search and ticked there
        base.findViewById(R.id.iv_search).performClick();
        // The search is started for result from the base activity, so its choice comes back
        // through the base to the by-post tab.
        ShadowActivity.IntentForResult toSearch = OrgScreens.startedForResult(base);
        OrganizationChoosePositionSearchActivity search = OrgScreens.open(OrganizationChoosePositionSearchActivity.class, toSearch);
        search.mBinding.etSearch.setText("工程");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> Views.find(search.mBinding.recyclerview, "工程师") != null);
        Views.click(search.mBinding.recyclerview, "工程师");
        search.mBinding.tvSure.performClick();
        OrgScreens.returnResult(base, toSearch, search);
        // Picking 工程师 in the search selects that post, so the by-post tab counts 1.
        assertEquals("已选 1 职位", byPost.mBinding.tvChooseCount.getText().toString());

        // Confirming a post leads to step two, which lists the departments that hold it.
        byPost.mBinding.tvSure.performClick();
        ShadowActivity.IntentForResult toStep = OrgScreens.startedForResult(base);
        OrganizationChoosePositionNextActivity step = OrgScreens.open(OrganizationChoosePositionNextActivity.class, toStep);
        UiWait.until(() -> Views.find(step.mBinding.recyclerview, "前端组") != null);
        // Both 研发部 and 前端组 hold 工程师, so both are offered.
        assertTrue(Views.find(step.mBinding.recyclerview, "研发部") != null);
        step.mBinding.tvSure.performClick();
        // Confirming with no department ticked brings up this toast.
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        Views.click(step.mBinding.recyclerview, "研发部");

        step.findViewById(R.id.iv_search).performClick();
        ShadowActivity.IntentForResult toStepSearch = OrgScreens.startedForResult(step);
        OrganizationChoosePositionSearchNextActivity stepSearch = OrgScreens.open(OrganizationChoosePositionSearchNextActivity.class, toStepSearch);
        stepSearch.mBinding.etSearch.setText("前端");
        Views.tap(stepSearch.mBinding.ibSearch);
        UiWait.until(() -> Views.find(stepSearch.mBinding.recyclerview, "前端组") != null);
        // The step's search filters by name: 前端 matches 前端组 but not 研发部.
        assertTrue(Views.find(stepSearch.mBinding.recyclerview, "研发部") == null);
        Views.click(stepSearch.mBinding.recyclerview, "前端组");
        stepSearch.mBinding.tvSure.performClick();
        OrgScreens.returnResult(step, toStepSearch, stepSearch);
        // The department ticked on the step and the one picked in its search add up: 研发部 plus 前端组
        // makes 2.
        assertEquals("已选 2 个部门", step.mBinding.tvChooseCount.getText().toString());

        step.mBinding.tvSure.performClick();
        // Results unwind innermost first, step to base and then base to page, after which the
        // page's script is loaded.
        OrgScreens.returnResult(base, toStep, step);
        OrgScreens.returnResult(page, toBase, base);
        String script = lastScript(page);
        assertTrue(script, script.startsWith("javascript:SWITCH_POSITION_BY_GROUP('["));
        // Choosing by post yields one entry per department, written as department(post).
        assertTrue(script, script.contains("研发部(工程师)") && script.contains("前端组(工程师)"));
    }

    @Test
    public void aPostOfADepartmentFoundBySearchGoesBackToThePage() throws Exception {
        WebContentActivity page = openPage();
        page.returnH5DepartmentPosition(true, "", "");
        ShadowActivity.IntentForResult toBase = OrgScreens.startedForResult(page);
        OrganizationChoosePositionBaseActivity base = OrgScreens.open(OrganizationChoosePositionBaseActivity.class, toBase);
        // Tab 1 lists positions by department; its fragment is looked up only after the tab is
        // selected.
        base.mBinding.tabLayout.getTabAt(1).select();
        OrganizationPositionByDepartmentFragment byDepartment = fragment(base, OrganizationPositionByDepartmentFragment.class);
        // The test waits for the adapter as well as for the row.
        UiWait.until(() -> byDepartment.mBinding.recyclerviewDepartment.getAdapter() != null
                && Views.find(byDepartment.mBinding.recyclerviewDepartment, "研发部") != null);

        base.findViewById(R.id.iv_search).performClick();
        ShadowActivity.IntentForResult toSearch = OrgScreens.startedForResult(base);
        // From this tab the search icon opens the general organisation search, not the position
        // search.
        OrganizationChooseSearchActivity search = OrgScreens.open(OrganizationChooseSearchActivity.class, toSearch);
        search.mBinding.etSearch.setText("前端");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> Views.find(search.mBinding.recyclerview, "前端组") != null);
        // Here the department is ticked at its row checkbox rather than by clicking the row.
        OrgScreens.tapInRow(search.mBinding.recyclerview, "前端组", R.id.checkbox_department);
        search.mBinding.tvSure.performClick();
        OrgScreens.returnResult(base, toSearch, search);
        assertEquals("已选 1 部门", byDepartment.mBinding.tvChooseCount.getText().toString());

        byDepartment.mBinding.tvSure.performClick();
        ShadowActivity.IntentForResult toStep = OrgScreens.startedForResult(base);
        OrganizationChoosePositionNextActivity step = OrgScreens.open(OrganizationChoosePositionNextActivity.class, toStep);
        // 前端组 holds both 工程师 and 设计师, and the step lists both.
        UiWait.until(() -> Views.find(step.mBinding.recyclerview, "设计师") != null);
        Views.click(step.mBinding.recyclerview, "工程师");
        Views.click(step.mBinding.recyclerview, "设计师");
        // Single select: tapping 设计师 after 工程师 replaces the choice, so the count stays at 1.
        assertEquals("已选 1 职位", step.mBinding.tvChooseCount.getText().toString());
        step.mBinding.tvSure.performClick();
        OrgScreens.returnResult(base, toStep, step);
        OrgScreens.returnResult(page, toBase, base);
        String script = lastScript(page);
        assertTrue(script, script.startsWith("javascript:SWITCH_POSITION_BY_GROUP_SINGLE('["));
        // The single callback writes post(department), and 工程师 is absent because the second tap
        // replaced it.
        assertTrue(script, script.contains("设计师(前端组)") && !script.contains("工程师"));
    }
}
