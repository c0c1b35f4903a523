/*
 * Walks the organisation browsing screens over a seeded company: 研发部 with its sub-group 前端组,
 * engineer 张三 in 研发部, 李四 in 前端组, and 王五 in no department. Each test reaches a screen the way a
 * user would, starting from the main activity's contacts tab. Robolectric only records starts, so
 * every next activity is built from the intent its predecessor started. Lists are asserted only
 * after UiWait.until sees the expected text.
 */
package com.evlaro.android.ui.activity.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.OrgSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.UnassignedMemberActivity;
import com.evlaro.android.ui.fragment.ContactFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Browsing the organisation: the root from the contacts tab, the levels below with their
 * breadcrumb, the search, and the members without a department.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationStructureTest {
    @Rule public final ServerRule server = new ServerRule();
    private String rd;
    private String web;
    private String zhang;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000101", "abc12345", "架构团队");
        String company = OrgSeed.companyId();
        rd = OrgSeed.department(company, "研发部");
        web = OrgSeed.department(rd, "前端组");
        // 张三 gets the position 工程师 in 研发部, which the department's member row shows later.
        zhang = OrgSeed.member(rd, OrgSeed.position(rd, "工程师"), "13900000101", "张三");
        OrgSeed.member(web, null, "13900000102", "李四");
        // With no department and no position, 王五 belongs to the company but to no department,
        // which is what the unassigned list shows.
        OrgSeed.member(null, null, "13900000103", "王五");
    }

    /**
     * Takes the next recorded start and fails, naming the source activity, if none was made. Each
     * call consumes one start, so callers read starts in the order they happened.
     */
    private static Intent started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        return next;
    }

    private OrganizationStructureBaseActivity openRoot() throws Exception {
        // Starts from the main activity so that the company name and the entry to the structure
        // come from the real contacts tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_contact).performClick();
        // Finds the fragment by type among those the manager holds, once the tab click has added
        // it. get() throws if it is missing.
        ContactFragment contacts = (ContactFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ContactFragment).findFirst().get();
        // The company name appearing shows the contacts tab has loaded, so only then is the
        // company entry clicked.
        UiWait.until(() -> "架构团队".contentEquals(contacts.mBinding.tvCompanyName.getText()));
        contacts.mBinding.llCompany.performClick();
        Intent open = started(main);
        assertEquals(OrganizationStructureBaseActivity.class.getName(), open.getComponent().getClassName());
        OrganizationStructureBaseActivity root = Robolectric.buildActivity(OrganizationStructureBaseActivity.class, Views.delivered(open)).setup().get();
        // 共4人 is the signed-in account plus 张三, 李四 and 王五, so the count covers the whole company,
        // not only the root level.
        UiWait.until(() -> "共4人".contentEquals(root.mBinding.tvCount.getText()));
        return root;
    }

    private OrganizationStructureNextActivity openDepartment(OrganizationStructureBaseActivity root) throws Exception {
        ListView tree = root.mBinding.mListView;
        // Gets row 0 straight from the adapter rather than from a laid-out child, and expects it
        // to be 研发部.
        View row = tree.getAdapter().getView(0, null, tree);
        assertEquals("研发部", Views.texts(row).get(0));
        // performItemClick runs the list's item listener with this row, position 0 and id 0.
        tree.performItemClick(row, 0, 0);
        Intent open = started(root);
        assertEquals(rd, open.getStringExtra("parentDepartmentId"));
        OrganizationStructureNextActivity next = Robolectric.buildActivity(OrganizationStructureNextActivity.class, Views.delivered(open)).setup().get();
        // 人员 1: only 张三 sits directly in 研发部, while 李四 belongs to its sub-group and is not
        // counted.
        UiWait.until(() -> "人员 1".contentEquals(next.mBinding.tvMemberTitle.getText()));
        return next;
    }

    @Test
    public void rootFromContactsShowsTeamMembersAndDepartments() throws Exception {
        OrganizationStructureBaseActivity root = openRoot();
        View screen = root.mBinding.getRoot();
        assertEquals("架构团队", root.mBinding.tvCompanyName.getText().toString());
        // the admin sits at the root; the departments' tree below
        assertNotNull(Views.find(root.mBinding.recyclerviewMember, "13800000101"));
        // The admin's row hides the not-activated badge, while 张三's row below shows it.
        assertEquals(View.GONE, Views.row(root.mBinding.recyclerviewMember, "13800000101").findViewById(R.id.tv_headNoActive).getVisibility());
        assertEquals(View.VISIBLE, root.mBinding.mListView.getVisibility());
        assertNotNull(Views.find(screen, "研发部"));

        // A member row opens the member detail screen and the unassigned entry opens its own list.
        // started() consumes each start in turn.
        Views.click(root.mBinding.recyclerviewMember, "13800000101");
        assertEquals(DepartmentMemberDetailActivity.class.getName(), started(root).getComponent().getClassName());
        root.mBinding.llUnassignedMember.performClick();
        assertEquals(UnassignedMemberActivity.class.getName(), started(root).getComponent().getClassName());
    }

    @Test
    public void everyDepartmentOfTheRootShowsAndOpensItsLevel() throws Exception {
        // A second root department checks that every department row, not only the first, opens its
        // level with its own id.
        String market = OrgSeed.department(OrgSeed.companyId(), "市场部");
        OrganizationStructureBaseActivity root = openRoot();
        assertNotNull(Views.find(root.mBinding.mListView, "研发部"));
        Views.click(root.mBinding.mListView, "市场部");
        Intent open = started(root);
        assertEquals(OrganizationStructureNextActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(market, open.getStringExtra("parentDepartmentId"));
    }

    @Test
    public void departmentLevelsDrillDownAndBreadcrumbGoesBack() throws Exception {
        OrganizationStructureNextActivity next = openDepartment(openRoot());
        assertEquals(View.GONE, next.mBinding.ivOrganizationAdd.getVisibility());
        assertNotNull(Views.find(next.mBinding.recyclerviewMember, "张三"));
        assertNotNull(Views.find(next.mBinding.recyclerviewMember, "工程师"));
        // added by the admin and never signed in: marked as not activated (randomFlag 102)
        assertEquals(View.VISIBLE, Views.row(next.mBinding.recyclerviewMember, "张三").findViewById(R.id.tv_headNoActive).getVisibility());
        // Every breadcrumb entry except the last ends in " > ", so the texts read 架构团队 > and then
        // 研发部.
        assertEquals("[架构团队 > , 研发部]", Views.texts(next.mBinding.recyclerviewLevel).toString());

        // Opening 前端组 stays in the same activity: the breadcrumb grows to three entries and no new
        // screen starts.
        Views.click(next.mBinding.recyclerviewDepartment, "前端组");
        UiWait.until(() -> Views.texts(next.mBinding.recyclerviewLevel).size() == 3);
        assertEquals("[架构团队 > , 研发部 > , 前端组]", Views.texts(next.mBinding.recyclerviewLevel).toString());
        assertNotNull(Views.find(next.mBinding.recyclerviewMember, "李四"));
        // 前端组 has no sub-departments, so its department section is hidden.
        assertEquals(View.GONE, next.mBinding.llDepartment.getVisibility());

        // Tapping a middle breadcrumb entry reloads that level in place and drops the entries
        // after it.
        Views.click(next.mBinding.recyclerviewLevel, "研发部 > ");
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewMember, "张三") != null);
        assertEquals("[架构团队 > , 研发部]", Views.texts(next.mBinding.recyclerviewLevel).toString());

        Views.click(next.mBinding.recyclerviewMember, "张三");
        Intent detail = started(next);
        // The detail intent carries the member's id and the level it was opened from.
        assertEquals(zhang, detail.getStringExtra("userId"));
        assertEquals(rd, detail.getStringExtra("parentDepartmentId"));

        // The root entry finishes the activity instead of reloading, which leaves the root screen
        // below it.
        Views.click(next.mBinding.recyclerviewLevel, "架构团队 > ");
        assertTrue(next.isFinishing());
    }

    @Test
    public void searchFindsMemberByNameAndOpensDetail() throws Exception {
        OrganizationStructureNextActivity next = openDepartment(openRoot());
        Views.tap(next.mBinding.ivSearch);
        OrganizationStructureSearchActivity search = Robolectric.buildActivity(OrganizationStructureSearchActivity.class, Views.delivered(started(next))).setup().get();

        Views.tap(search.mBinding.ibSearch);
        // An empty query is refused with a toast naming the accepted keys.
        assertEquals("请输入姓名/手机号查询/工号", ShadowToast.getTextOfLatestToast());

        search.mBinding.etSearch.setText("李");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> Views.find(search.mBinding.recyclerview, "李四") != null);
        // A hit also shows its department, 前端组; if the assertion fails, the row texts are printed.
        assertTrue(Views.texts(search.mBinding.recyclerview).toString(), Views.texts(search.mBinding.recyclerview).contains("前端组"));
        Views.click(search.mBinding.recyclerview, "李四");
        Intent detail = started(search);
        assertEquals(DepartmentMemberDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen also receives the member's name.
        assertEquals("李四", detail.getStringExtra("userName"));

        // A name that no one has leaves the list empty and shows the empty view.
        search.mBinding.etSearch.setText("赵六");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> search.mBinding.llEmpty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void unassignedMembersAreListed() throws Exception {
        // Built directly with no intent extras, not through the root screen.
        UnassignedMemberActivity unassigned = Robolectric.buildActivity(UnassignedMemberActivity.class).setup().get();
        // The adapter exists only after loading, so the test waits for it before searching the
        // rows.
        UiWait.until(() -> unassigned.mBinding.recyclerview.getAdapter() != null);
        UiWait.until(() -> Views.find(unassigned.mBinding.recyclerview, "王五") != null);
        // Only 王五 has no department; the account and the members of 研发部 and 前端组 are not listed.
        assertEquals(1, unassigned.mBinding.recyclerview.getAdapter().getItemCount());
    }
}
