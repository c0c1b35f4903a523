/*
 * Tests the position picker opened from a department's settings. Seeding gives 研发部 the positions
 * 工程师 and 架构师, and its child 前端组 only 架构师, so the picker for 前端组 should offer just the one missing
 * position. The test checks the refusal of an empty selection, ticks the row and confirms. It then
 * checks both the server's position rows and the settings screen that started the picker.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;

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
import org.robolectric.shadows.ShadowToast;

/**
 * "职位选择": the team's positions that a department lacks are ticked and added to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionListActivityTest {
    @Rule public final ServerRule server = new ServerRule();
    private String web;

    @Before
    public void seed() throws Exception {
        LoginSeed.signIn("13800000501", "abc12345", "职位团队");
        String rd = OrgSeed.department(OrgSeed.companyId(), "研发部");
        // web keeps the child department's id; the db query at the end matches the new position on
        // it.
        web = OrgSeed.department(rd, "前端组");
        OrgSeed.position(rd, "工程师");
        OrgSeed.position(rd, "架构师");
        OrgSeed.position(web, "架构师");
        OrgScreens.grantDepartmentRights();
    }

    @Test
    public void tickedPositionsAreAddedToTheDepartment() throws Exception {
        DepartmentSettingActivity settings = DepartmentSettingActivityTest.openSettings("研发部", "前端组");
        settings.mBinding.rlAddPosition.performClick();
        // The picker is built from the intent the settings screen started, so it carries that
        // screen's department.
        PositionListActivity list = Robolectric.buildActivity(PositionListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        UiWait.until(() -> Views.find(list.mBinding.recyclerview, "工程师") != null);
        // the department has 架构师 already
        assertEquals(1, list.mBinding.recyclerview.getAdapter().getItemCount());

        list.mBinding.tvSure.performClick();
        // Confirming with nothing ticked produces this toast.
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());

        // Views.find returns the text view; climbing parents up to the recycler's direct child
        // gives the row, where the checkbox lives.
        View row = Views.find(list.mBinding.recyclerview, "工程师");
        while (row.getParent() != list.mBinding.recyclerview) row = (View) row.getParent();
        CheckBox box = row.findViewById(R.id.checkbox);
        // Pressed is set before the click so the click arrives the way a touch would, with the
        // view pressed.
        box.setPressed(true);
        box.performClick();
        list.mBinding.tvSure.performClick();
        // Finishing is awaited before the db is read.
        UiWait.until(list::isFinishing);
        // Exactly one 工程师 row under the child department's id; adding it twice would make two.
        assertEquals(1, server.db.find("position", r -> web.equals(r.get("officeId")) && "工程师".equals(r.get("name"))).size());
        // the settings screen that opened it lists the new position
        UiWait.until(() -> Views.find(settings.mBinding.recyclerview, "工程师") != null);
        // The existing 架构师 must still be listed beside the new one.
        assertTrue(Views.find(settings.mBinding.recyclerview, "架构师") != null);
    }
}
