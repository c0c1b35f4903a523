/*
 * Walks the member-scope chooser through a full round trip: the structure list, its search screen,
 * and back. Robolectric does not chain activity results itself. So each child screen is opened
 * from the intent its parent started, and its result is handed back by hand with receiveResult,
 * innermost first. The final result intent carries the chosen departments and members in one
 * string: departments, then '&', then comma-separated id_name pairs.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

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
import org.robolectric.shadows.ShadowToast;

/**
 * "选择部门和成员" picks members through the older structure picker and its search, and hands them
 * back as "departments&members".
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchReceiveMemberActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private String zhang;
    private String li;

    /**
     * Signs in first, because OrgSeed.companyId() names the company of the signed-in user. One
     * member is placed at the company root and the other in a new sub-department, so the pick
     * spans two levels of the structure.
     */
    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000701", "abc12345", "范围团队");
        String service = OrgSeed.department(OrgSeed.companyId(), "客服部");
        zhang = OrgSeed.member(OrgSeed.companyId(), null, "13900000701", "张三");
        li = OrgSeed.member(service, null, "13900000702", "李四");
    }

    @Test
    public void membersPickedInTheListAndTheSearchComeBack() throws Exception {
        // as InvisibleScopeActivity opens it with nobody chosen yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwitchReceiveMemberActivity.class);
        // An empty department string and an empty membersList mean the chooser starts with nothing
        // selected.
        intent.putExtra("departmentMessage", "");
        intent.putExtra("memberMessage", "{\"membersList\":[]}");
        SwitchReceiveMemberActivity scope = Robolectric.buildActivity(SwitchReceiveMemberActivity.class, intent).setup().get();

        scope.mBinding.relSwitchMember.performClick();
        Intent listIntent = shadowOf(scope).getNextStartedActivity();
        // The list screen is built from the intent the chooser started, so it sees exactly the
        // extras the chooser passed.
        DepartmentMemberActivity list = Robolectric.buildActivity(DepartmentMemberActivity.class, Views.delivered(listIntent)).setup().get();
        UiWait.until(() -> Views.find(list.mBinding.recyclerviewMember, "张三") != null);
        // The top level of the structure shows the company's own name.
        assertEquals("范围团队", list.mBinding.tvDepartmentLevel.getText().toString());
        Views.click(list.mBinding.recyclerviewMember, "张三");
        // The confirm label counts the selection: one member picked gives "确定(1)".
        assertEquals("确定(1)", list.mBinding.tvSure.getText().toString());

        list.mBinding.llSearch.performClick();
        Intent searchIntent = shadowOf(list).getNextStartedActivity();
        OrganizationMemberSearchRewriteActivity search = Robolectric.buildActivity(OrganizationMemberSearchRewriteActivity.class, Views.delivered(searchIntent)).setup().get();
        // Searching with an empty box is refused with a toast before any query is made.
        search.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入搜索词", ShadowToast.getTextOfLatestToast());
        search.mBinding.etSearch.setText("李四");
        search.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UiWait.until(() -> Views.find(search.mBinding.recyclerviewMember, "李四") != null);
        Views.click(search.mBinding.recyclerviewMember, "李四");
        // The count goes to 2, so the member picked on the list screen came into the search screen
        // and both are now selected.
        assertEquals("确定(2)", search.mBinding.tvSure.getText().toString());
        search.mBinding.tvSure.performClick();

        // Results travel back innermost first: search to list, then list to the chooser. Each is
        // passed through Views.delivered, as the launch intents were.
        shadowOf(list).receiveResult(searchIntent, shadowOf(search).getResultCode(), Views.delivered(shadowOf(search).getResultIntent()));
        // 2000 is the result code the list screen is expected to set after confirming.
        assertEquals(2000, shadowOf(list).getResultCode());
        shadowOf(scope).receiveResult(listIntent, shadowOf(list).getResultCode(), Views.delivered(shadowOf(list).getResultIntent()));
        // The chooser's member count shows both members returned from the two screens.
        assertEquals("2", scope.mBinding.tvSwitchMemberCount.getText().toString());

        scope.mBinding.btnConfirmAdd.performClick();
        assertEquals(714, shadowOf(scope).getResultCode());
        // Nothing comes before '&' because no department was chosen. The two members follow as
        // id_name, joined by a comma, in the order they were picked.
        assertEquals("&" + zhang + "_张三," + li + "_李四", shadowOf(scope).getResultIntent().getStringExtra("usersAndDepartments"));
    }
}
