/*
 * Tests the work cloud tab. Seeded serviceModel rows become a module grid, each tap is checked by
 * the screen it starts, and a company with no modules gets a toast. openWorkCloud stores the built
 * activity in main, and tap uses it to drain and read started intents, so openWorkCloud must run
 * before tap.
 */
package com.evlaro.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.bean.WorkCloudModeBean;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.activity.AddCommonUseActivity;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.ui.activity.study.CourseListActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class WorkCloudFragmentTest {
    @Rule public final ServerRule server = new ServerRule();
    /**
     * Set by openWorkCloud and read by tap; null until a test opens the tab.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000014", "abc12345", "工作云团队");
    }

    private WorkCloudFragment openWorkCloud() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks ll_work_cloud, then picks the WorkCloudFragment from the activity's fragments;
        // get throws if there is none.
        main.findViewById(R.id.ll_work_cloud).performClick();
        return (WorkCloudFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkCloudFragment).findFirst().get();
    }

    /**
     * Taps the module, past the app's guard against taps within a second, and answers the screen it starts.
     */
    private Intent tap(WorkCloudFragment cloud, String name) throws Exception {
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and the intent returned below belongs to this tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens
        }
        // 1100 ms is just over the one-second guard, so a tap soon after the previous one is not
        // ignored.
        Thread.sleep(1100);
        UiWait.item(cloud.mBinding.recyclerview, name).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void moduleGridOpensEachModuleByItsFunctionId() throws Exception {
        // Two serviceModel rows with sort 1 and 2. The first holds two functions with urls; the
        // second holds one function, 20200518, with no url.
        server.db.put("serviceModel", Db.row("id", "m1", "name", "办公", "sort", 1, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "f1", "name", "日报", "url", "report/daily.html"), Db.row("functionId", "f2", "name", "周报", "url", "report/week.html"))));
        server.db.put("serviceModel", Db.row("id", "m2", "name", "学习", "sort", 2, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "20200518", "name", "课程"))));
        WorkCloudFragment cloud = openWorkCloud();
        UiWait.until(() -> UiWait.findText(cloud.mBinding.recyclerview, "日报") != null);
        // Index 0 of dataList is "常用应用", a group the page puts before the seeded modules.
        assertEquals("常用应用", cloud.dataList.get(0).getName());

        Intent web = tap(cloud, "日报");
        assertEquals(WebContentActivity.class.getName(), web.getComponent().getClassName());
        // A function with a url opens WebContentActivity tagged "work_cloud", with the function
        // bean passed as a Serializable extra.
        assertEquals("work_cloud", web.getStringExtra("TAG"));
        assertEquals("report/daily.html", ((WorkCloudModeBean.ServiceModelsDTO.ServiceFunctionsDTO) web.getSerializableExtra("service_model")).getUrl());
        // Function 20200518 opens CourseListActivity instead of a web page, so the screen follows
        // the function id.
        assertEquals(CourseListActivity.class.getName(), tap(cloud, "课程").getComponent().getClassName());
        // "添加" is also an entry in the grid, and it opens AddCommonUseActivity.
        assertEquals(AddCommonUseActivity.class.getName(), tap(cloud, "添加").getComponent().getClassName());
    }

    @Test
    public void aCompanyWithoutModulesIsToldItIsNotAuthorised() throws Exception {
        WorkCloudFragment cloud = openWorkCloud();
        // With no serviceModel rows the feedback is this toast, polled until it is the latest one.
        UiWait.until(() -> "该账号暂未授权，请先联系管理员进行授权".equals(ShadowToast.getTextOfLatestToast()));
        // The common group is not added either.
        assertNull(UiWait.findText(cloud.mBinding.recyclerview, "常用应用"));
    }
}
