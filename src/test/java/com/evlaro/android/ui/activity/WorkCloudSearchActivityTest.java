/*
 * Checks that the work-cloud search filters the service modules on the device. The server is
 * seeded with two modules holding three functions. The main screen's work-cloud tab lists them,
 * its search icon opens WorkCloudSearchActivity with the same list, and typing narrows that list
 * until nothing matches and the empty view shows.
 */
package com.evlaro.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.fragment.WorkCloudFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class WorkCloudSearchActivityTest {
    @Rule public final ServerRule server = new ServerRule();

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000015", "abc12345", "搜索团队");
        // Only 日报 and 周报 contain 报, so typing it keeps those two and drops 课程, which sits in the
        // second module.
        server.db.put("serviceModel", Db.row("id", "m1", "name", "办公", "sort", 1, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "f1", "name", "日报"), Db.row("functionId", "f2", "name", "周报"))));
        server.db.put("serviceModel", Db.row("id", "m2", "name", "学习", "sort", 2, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "20200518", "name", "课程"))));
    }

    @Test
    public void searchFiltersTheModulesOnTheDevice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_work_cloud).performClick();
        WorkCloudFragment cloud = (WorkCloudFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkCloudFragment).findFirst().get();
        UiWait.until(() -> UiWait.findText(cloud.mBinding.recyclerview, "课程") != null);
        // Drains every intent started before the search tap, so the next one read is the search
        // screen's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens
        }
        Views.tap(cloud.mBinding.ivSearch);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WorkCloudSearchActivity.class.getName(), intent.getComponent().getClassName());
        WorkCloudSearchActivity search = Robolectric.buildActivity(WorkCloudSearchActivity.class, intent).setup().get();
        UiWait.until(() -> UiWait.findText(search.mBinding.recyclerview, "课程") != null);

        search.mBinding.etSearch.setText("报");
        // Each text change refilters the list; the test waits for 课程 to leave it, then for both 报
        // entries.
        UiWait.until(() -> UiWait.findText(search.mBinding.recyclerview, "课程") == null);
        UiWait.item(search.mBinding.recyclerview, "日报");
        UiWait.item(search.mBinding.recyclerview, "周报");

        search.mBinding.etSearch.setText("考试");
        // With no match, the list is hidden (GONE) and the empty layout is shown.
        UiWait.until(() -> search.mBinding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.mBinding.recyclerview.getVisibility());
    }
}
