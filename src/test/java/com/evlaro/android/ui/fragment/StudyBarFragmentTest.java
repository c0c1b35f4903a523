/*
 * Tests the study tab using TrainingSeed. The seed starts the server and signs in before each
 * test, adds live and course rows on request, and stops afterwards. openStudyTab clicks the study
 * button in the bottom bar and returns the StudyBarFragment from the activity's fragment manager.
 * The lists fill from network results, so the first check waits with UiWait.until.
 */
package com.evlaro.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.activity.study.CourseDetailActivity;
import com.evlaro.android.ui.activity.study.CourseListActivity;
import com.evlaro.android.ui.activity.study.LiveListActivity;
import com.evlaro.android.ui.activity.study.TrainingSeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyBarFragmentTest {
    /**
     * One seed per test instance; start and stop bracket every test.
     */
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000071");
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    private StudyBarFragment openStudyTab(MainActivity main) {
        main.mBinding.bottomNavigationBar.findViewById(R.id.ll_study_bar).performClick();
        return (StudyBarFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StudyBarFragment).findFirst().get();
    }

    @Test
    public void studyTabShowsLivesAndCoursesOnTheShelf() throws Exception {
        seed.live("31", "安全生产直播");
        seed.course("501", "消防知识", 1);
        // The extra pair sets shelfStatus 1 on this course, the one the test expects left out of
        // the course list.
        seed.course("502", "下架课程", 1, "shelfStatus", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyBarFragment study = openStudyTab(main);

        UiWait.until(() -> UiWait.findText(study.mBinding.recyclerviewCourse, "消防知识") != null);
        assertNotNull(UiWait.findText(study.mBinding.recyclerviewLive, "安全生产直播"));
        // "赵老师" is not passed by this test; it arrives with the seeded live row.
        assertNotNull(UiWait.findText(study.mBinding.recyclerviewLive, "赵老师"));
        assertNull(UiWait.findText(study.mBinding.recyclerviewCourse, "下架课程"));
        // isShown is false when the view or any parent is not visible, so the empty image stays
        // hidden while the lists have entries.
        assertFalse(study.mBinding.ivEmpty.isShown());

        // Drops intents started while the tab loaded, so the next read returns the course click's
        // intent.
        shadowOf(main).clearNextStartedActivities();
        // The click goes to the item's mShadowLayout child; the classId extra then carries the
        // course id "501".
        UiWait.item(study.mBinding.recyclerviewCourse, "消防知识").findViewById(R.id.mShadowLayout).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("501", detail.getStringExtra("classId"));
        study.mBinding.tvMoreCourse.performClick();
        assertEquals(CourseListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        study.mBinding.tvMoreLive.performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNothingToStudyTheEmptyImageShows() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyBarFragment study = openStudyTab(main);

        UiWait.until(() -> study.mBinding.ivEmpty.isShown());
        // With nothing to study the content block is INVISIBLE rather than GONE, and only the
        // empty image shows.
        assertEquals(View.INVISIBLE, study.mBinding.llStudyBar.getVisibility());
    }
}
