/*
 * Drives the course search screen with three inputs: a word that matches, a word that matches
 * nothing, and an empty field. Each input is given only by setting the field's text, so the screen
 * must search on text change with no button press.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.evlaro.android.launch.UiWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000073");
        seed.course("501", "消防知识", 1);
        seed.course("502", "团队管理", 1);
        // Course 503 matches the search word too, but it carries shelfStatus 1, and the first
        // check expects it to stay out of the results.
        seed.course("503", "消防演练", 1, "shelfStatus", 1);
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    @Test
    public void searchListsMatchingCoursesAndAsksForAWord() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        search.mBinding.etSearch.setText("消防");
        UiWait.until(() -> UiWait.findText(search.mBinding.recyclerview, "消防知识") != null);
        // The word must filter by name, so the course without it is absent even though it was
        // seeded.
        assertNull(UiWait.findText(search.mBinding.recyclerview, "团队管理"));
        assertNull(UiWait.findText(search.mBinding.recyclerview, "消防演练"));

        search.mBinding.etSearch.setText("财务");
        // When a word matches no course, the empty image turns visible, and the earlier matches
        // must be gone from the list.
        UiWait.until(() -> search.mBinding.ivEmpty.getVisibility() == View.VISIBLE);
        assertNull(UiWait.findText(search.mBinding.recyclerview, "消防知识"));

        search.mBinding.etSearch.setText("");
        // The toast is read with no wait, so the empty-field check has to happen at once on the
        // text change, before any request.
        assertEquals("请先输入搜索词", ShadowToast.getTextOfLatestToast());
    }
}
