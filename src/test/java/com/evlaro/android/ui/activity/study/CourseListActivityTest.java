/*
 * Checks that the course list screen builds one tab per course category of the signed-in member's
 * company, that each tab's page lists only the courses filed under that category, and that the
 * search icon starts CourseSearchActivity. Before each test a TrainingSeed starts the server,
 * signs in and writes the rows; after each test it stops the server again, so every test sees only
 * its own rows.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.fragment.studybar.CourseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class CourseListActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000072");
        // Both categories carry the company id taken from sign-in. Their sort values 1 and 2 fix
        // the tab order that the assertions on tab 0 and tab 1 expect.
        seed.server.db.put("courseType", Db.row("id", "7", "companyId", seed.companyId, "name", "安全培训", "type", 4, "sort", 1));
        seed.server.db.put("courseType", Db.row("id", "8", "companyId", seed.companyId, "name", "管理培训", "type", 4, "sort", 2));
        // Each course names its category through classificationId, so course 501 may appear only
        // under the first tab and 502 only under the second.
        seed.course("501", "消防知识", 1, "classificationId", "7");
        seed.course("502", "团队管理", 1, "classificationId", "8");
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    @Test
    public void eachCategoryTabListsItsCourses() throws Exception {
        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)).setup().get();
        // The tabs are built from a server response that arrives later, so the test polls until
        // both exist before it reads their text.
        UiWait.until(() -> list.mBinding.tabLayout.getTabCount() == 2);
        assertEquals("安全培训", list.mBinding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("管理培训", list.mBinding.tabLayout.getTabAt(1).getText().toString());

        // instantiateItem gives back the fragment the pager holds for position 0, so the test can
        // read that page's own list.
        CourseListFragment first = (CourseListFragment) list.mBinding.viewPager.getAdapter().instantiateItem(list.mBinding.viewPager, 0);
        UiWait.until(() -> UiWait.findText(first.mBinding.recyclerview, "消防知识") != null);
        assertNull(UiWait.findText(first.mBinding.recyclerview, "团队管理"));
        // No rating was seeded for course 501, so its row is expected to show the no-rating text.
        assertNotNull(UiWait.findText(first.mBinding.recyclerview, "暂无评分"));

        list.mBinding.tabLayout.getTabAt(1).select();
        CourseListFragment second = (CourseListFragment) list.mBinding.viewPager.getAdapter().instantiateItem(list.mBinding.viewPager, 1);
        // Right after select the second page may not have inflated yet, which is why its binding
        // is checked for null inside the wait.
        UiWait.until(() -> second.mBinding != null && UiWait.findText(second.mBinding.recyclerview, "团队管理") != null);

        Views.tap(list.mBinding.ivSearch);
        // Robolectric records started intents instead of launching them, so the test reads the
        // class name from the recorded intent.
        assertEquals(CourseSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
