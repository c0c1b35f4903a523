/*
 * Follows a member from the course detail screen to the comment form and back. It checks that the
 * form shows the course and lecturer, refuses to save without a rating, saves a rated comment to
 * the server, and refreshes the detail screen's comment list. A second visit must load the saved
 * comment back into the form. The form is always built from the intent the detail screen records,
 * so its extras are the real ones.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.fragment.studybar.CourseCommentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Db;

@RunWith(RobolectricTestRunner.class)
public class PublishCommentActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000075");
        // Type 1 is a video course, and materialUrl gives it media to play.
        seed.course("501", "消防知识", 1, "materialUrl", "http://127.0.0.1/v/501.mp4");
        // The signUp row, keyed class:<courseId>:<userId>, puts the member on course 501 before
        // the detail screen opens.
        seed.server.db.put("signUp", Db.row("id", "class:501:" + seed.userId, "classId", "501", "userId", seed.userId));
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    /**
     * Taps the evaluate icon, then builds the comment screen from the intent Robolectric recorded,
     * passed through Views.delivered.
     */
    private PublishCommentActivity openFrom(CourseDetailActivity detail) {
        Views.tap(detail.mBinding.ivEvaluate);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(PublishCommentActivity.class, Views.delivered(intent)).setup().get();
    }

    @Test
    public void aRatedCommentIsSavedAndShownUnderTheCourse() throws Exception {
        CourseDetailActivity detail = CourseDetailActivityTest.open("501");
        // The comment tab is opened before the form, so the same fragment can later be checked for
        // the refresh.
        CourseCommentFragment comments = CourseDetailActivityTest.tab(detail, "评价");
        PublishCommentActivity publish = openFrom(detail);
        assertEquals("消防知识", publish.mBinding.className.getText().toString());
        // The lecturer name is TrainingSeed's default, since the course row does not override it.
        assertEquals("王讲师", publish.mBinding.classLecture.getText().toString());

        publish.mBinding.tvSave.performClick();
        // Saving with no stars only shows a toast and leaves the form open.
        assertEquals("评价最低一星哦", ShadowToast.getTextOfLatestToast());

        publish.mBinding.classEvaluateRating.setRating(4);
        // Setting the rating updates the description at once, with no wait.
        assertEquals("良好，课程还可以", publish.mBinding.classEvaluateDesc.getText().toString());
        publish.mBinding.classEvaluateEdit.setText("讲得很清楚");
        CourseDetailActivityTest.later();
        publish.mBinding.tvSave.performClick();
        // A successful save finishes the form, which is why the test waits on isFinishing before
        // it reads the toast and the row.
        UiWait.until(publish::isFinishing);
        assertEquals("发布评价成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = seed.server.db.get("courseComment", "501:" + seed.userId);
        assertEquals("讲得很清楚", saved.get("content"));
        // The four stars are stored as the string 4.0, not as an integer.
        assertEquals("4.0", saved.get("star"));
        // The detail screen's comment list must refresh on its own after the save, showing the
        // score and the total count of one.
        UiWait.until(() -> UiWait.findText(comments.mBinding.recyclerview, "4.0分") != null);
        assertNotNull(UiWait.findText(comments.mBinding.recyclerview, "全部评价(1)"));

        PublishCommentActivity again = openFrom(detail);
        // The reopened form fetches the saved comment, so its text and rating arrive later, hence
        // the wait.
        UiWait.until(() -> "讲得很清楚".equals(again.mBinding.classEvaluateEdit.getText().toString()));
        assertEquals(4f, again.mBinding.classEvaluateRating.getRating(), 0.01f);
    }
}
