/*
 * Drives the member pickers against a seeded server. Each test signs in, builds a picker activity
 * with the extras its caller would send, waits for the lists to show seeded names, ticks members,
 * confirms, and reads the chosen members from the activity's result. When a picker opens a further
 * screen, the test builds that screen from the recorded intent. It then hands that screen's result
 * back to the opener with receiveResult, so the chosen list is checked at both ends.
 */
package com.evlaro.android.ui.activity.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.OfficeLevelBean;
import com.evlaro.android.enums.CheckTypeEnum;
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

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation member pickers hand the chosen members back to the screen that opened them:
 * through a department level, through the search, and the leader picker of the department settings.
 */
@RunWith(RobolectricTestRunner.class)
public class OrganizationChooseTest {
    @Rule public final ServerRule server = new ServerRule();
    /**
     * These hold the ids returned by the seeding, which are compared with the ids in the pickers'
     * results.
     */
    private String service;
    private String zhang;
    private String li;

    @Before
    public void seed() throws Exception {
        // Signs in before any OrgSeed call. 张三 is then seeded at the company root and 李四 inside
        // 客服部.
        LoginSeed.signIn("13800000601", "abc12345", "选人团队");
        service = OrgSeed.department(OrgSeed.companyId(), "客服部");
        zhang = OrgSeed.member(OrgSeed.companyId(), null, "13900000601", "张三");
        li = OrgSeed.member(service, null, "13900000602", "李四");
    }

    /** As the add-employee form opens it to pick the person reported to. */
    private static OrganizationChooseBaseActivity openMemberPicker(boolean multiSelect) {
        // Builds the intent the way the picker's caller would: the multiSelect flag, CheckTypeEnum
        // MEMBER in a bundle, chooseMemberStatus 600, and the company as the parent department.
        // setup() then takes the activity to the resumed state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationChooseBaseActivity.class);
        Bundle b = new Bundle();
        intent.putExtra("multiSelect", multiSelect);
        b.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
        intent.putExtra("chooseMemberStatus", 600);
        intent.putExtra("parentDepartmentId", OrgSeed.companyId());
        intent.putExtra("businessFunctionId", "1");
        // putExtras merges the bundle's entries into the intent's extras, so CheckTypeEnum ends up
        // beside the plain extras.
        intent.putExtras(b);
        return Robolectric.buildActivity(OrganizationChooseBaseActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<SwitchMessageBean> chosen(Activity picker) {
        // Every picker must finish with result code 2000 and the members under
        // hasChooseMemberList. The cast is unchecked because the extra comes back as a
        // Serializable.
        assertEquals(2000, shadowOf(picker).getResultCode());
        return (List<SwitchMessageBean>) shadowOf(picker).getResultIntent().getSerializableExtra("hasChooseMemberList");
    }

    @Test
    public void memberChosenInADepartmentComesBackThroughTheLevels() throws Exception {
        // The base screen lists the company's departments and the members at its root, so 张三 shows
        // here while 李四 shows only one level down.
        OrganizationChooseBaseActivity base = openMemberPicker(false);
        UiWait.until(() -> Views.find(base.mBinding.recyclerviewDepartment, "客服部") != null);
        assertTrue(Views.find(base.mBinding.getRoot(), "选择成员") != null);
        assertTrue(Views.find(base.mBinding.recyclerviewMember, "张三") != null);

        Views.click(base.mBinding.recyclerviewDepartment, "客服部");
        // Under Robolectric, clicking a department only records the start request, so the next
        // activity is built by hand from that intent.
        Intent open = shadowOf(base).getNextStartedActivity();
        OrganizationChooseNextActivity next = Robolectric.buildActivity(OrganizationChooseNextActivity.class, Views.delivered(open)).setup().get();
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewMember, "李四") != null);
        // The breadcrumb must name the department just entered; if the assertion fails, its
        // message prints the breadcrumb texts.
        assertTrue(Views.texts(next.mBinding.recyclerviewLevel).toString(), Views.texts(next.mBinding.recyclerviewLevel).contains("客服部"));
        Views.click(next.mBinding.recyclerviewMember, "李四");
        assertEquals("已选 1 人", next.mBinding.tvChooseCount.getText().toString());
        next.mBinding.tvSure.performClick();
        // The next screen's own result already carries 李四's id, before anything reaches the base
        // screen.
        assertEquals(li, chosen(next).get(0).getId());

        // Feeds the next screen's code and intent to the base as onActivityResult would. The base
        // then finishes and passes the list on as its own result, so the same helper reads it from
        // the base.
        shadowOf(base).receiveResult(open, shadowOf(next).getResultCode(), Views.delivered(shadowOf(next).getResultIntent()));
        assertTrue(base.isFinishing());
        assertEquals("李四", chosen(base).get(0).getName());
    }

    @Test
    public void selectAllInACollapsedDepartmentTakesEveryMember() throws Exception {
        // Together with 李四 from the seed, these make four members in 客服部.
        OrgSeed.member(service, null, "13900000603", "王五");
        OrgSeed.member(service, null, "13900000604", "赵六");
        OrgSeed.member(service, null, "13900000605", "孙七");
        OrganizationChooseBaseActivity base = openMemberPicker(true);
        UiWait.until(() -> Views.find(base.mBinding.recyclerviewDepartment, "客服部") != null);
        Views.click(base.mBinding.recyclerviewDepartment, "客服部");
        OrganizationChooseNextActivity next = Robolectric.buildActivity(OrganizationChooseNextActivity.class,
                Views.delivered(shadowOf(base).getNextStartedActivity())).setup().get();
        UiWait.until(() -> Views.find(next.mBinding.recyclerviewMember, "李四") != null);
        // four members, three shown while collapsed
        next.mBinding.checkbox.performClick();
        // The select-all box counts all four members, including the one the collapsed list does
        // not show. A second press clears the count back to 0.
        assertEquals("已选 4 人", next.mBinding.tvChooseCount.getText().toString());
        next.mBinding.checkbox.performClick();
        assertEquals("已选 0 人", next.mBinding.tvChooseCount.getText().toString());
    }

    @Test
    public void memberFoundBySearchComesBack() throws Exception {
        // Multi-select is on, so both search hits can be ticked.
        OrganizationChooseBaseActivity base = openMemberPicker(true);
        UiWait.until(() -> Views.find(base.mBinding.recyclerviewMember, "张三") != null);
        base.mBinding.llSearch.performClick();
        Intent open = shadowOf(base).getNextStartedActivity();
        OrganizationChooseSearchActivity search = Robolectric.buildActivity(OrganizationChooseSearchActivity.class, Views.delivered(open)).setup().get();
        // An empty keyword is refused with a toast.
        Views.tap(search.mBinding.ibSearch);
        assertEquals("请输入关键词搜索", ShadowToast.getTextOfLatestToast());

        // The prefix 1390000060 matches both seeded phones, 13900000601 and 13900000602, so both
        // members are listed.
        search.mBinding.etSearch.setText("1390000060");
        Views.tap(search.mBinding.ibSearch);
        UiWait.until(() -> Views.find(search.mBinding.recyclerview, "李四") != null);
        // a search row is ticked at its box
        Views.row(search.mBinding.recyclerview, "张三").findViewById(R.id.checkbox_member).performClick();
        Views.row(search.mBinding.recyclerview, "李四").findViewById(R.id.checkbox_member).performClick();
        search.mBinding.tvSure.performClick();
        // Both ticked rows come back as the search screen's result.
        assertEquals(2, chosen(search).size());

        shadowOf(base).receiveResult(open, shadowOf(search).getResultCode(), Views.delivered(shadowOf(search).getResultIntent()));
        List<SwitchMessageBean> back = chosen(base);
        // Joins the two ids into one string, so both the members and their order, 张三 then 李四, are
        // checked.
        assertEquals("[" + zhang + ", " + li + "]", List.of(back.get(0).getId(), back.get(1).getId()).toString());
    }

    @Test
    public void leaderIsPickedForTheDepartmentSettings() throws Exception {
        // as DepartmentSettingActivity opens it for 部门负责人
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationChooseNoDepartmentActivity.class);
        // departmentId and parentDepartmentId both point at 客服部, where 李四 is the only seeded
        // member. The office level list is passed empty.
        intent.putExtra("departmentId", service);
        Bundle bundle = new Bundle();
        intent.putExtra("parentDepartmentId", service);
        bundle.putSerializable("CheckTypeEnum", CheckTypeEnum.MEMBER);
        bundle.putSerializable("officeLevelList", new ArrayList<OfficeLevelBean>());
        intent.putExtras(bundle);
        intent.putExtra("multiSelect", false);
        OrganizationChooseNoDepartmentActivity picker = Robolectric.buildActivity(OrganizationChooseNoDepartmentActivity.class, intent).setup().get();
        UiWait.until(() -> Views.find(picker.mBinding.recyclerviewMember, "李四") != null);
        Views.click(picker.mBinding.recyclerviewMember, "李四");
        // Confirming returns 李四's id directly, with no further screen in between.
        picker.mBinding.tvSure.performClick();
        assertEquals(li, chosen(picker).get(0).getId());
    }
}
