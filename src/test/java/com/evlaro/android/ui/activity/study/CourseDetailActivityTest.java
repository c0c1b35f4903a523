/*
 * Exercises the course detail screen under Robolectric against a server seeded by TrainingSeed.
 * Each test puts courses, sign-ups, column items or comments into the server db, then opens the
 * screen for a classId and drives its tabs, join button and video player. Study records the screen
 * writes are read back as this user's studyRecord rows. Video length comes from the shadow media
 * retriever, and playback is advanced with UiWait.clockUntil while the activity's private position
 * fields are read by reflection. The static helpers are package-visible, and open waits until a
 * course has loaded.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.activity.FilePreviewActivity;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.ui.fragment.studybar.CourseCommentFragment;
import com.evlaro.android.ui.fragment.studybar.CourseDetailFragment;
import com.evlaro.android.ui.fragment.studybar.CourseDirectoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Db;

/** The course detail screen with its detail, directory and comment tabs, as a course card opens it. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {
    /**
     * One seed per test instance: start signs in and brings up its server, stop ends it, so no
     * state passes between tests.
     */
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000074");
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    /**
     * Builds the screen for classId and returns only once the join bar shows, taken as the course
     * having loaded. A course that never loads would fail this wait, so
     * aCourseNoLongerThereIsReported builds its screen directly.
     */
    static CourseDetailActivity open(String classId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("classId", classId);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        UiWait.until(() -> detail.mBinding.llJoinStudyLayout.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Selects the tab and answers its page once it has loaded its view. */
    @SuppressWarnings("unchecked")
    static <F extends BaseFragment<?>> F tab(CourseDetailActivity detail, String title) throws Exception {
        // Matches the title against each tab's text; selecting a tab does not return its page, so
        // instantiateItem asks the pager's adapter for the fragment at that index. The unchecked
        // cast means a page of another type fails with a ClassCastException at the caller.
        for (int i = 0; i < detail.mBinding.tabLayout.getTabCount(); i++) {
            if (title.contentEquals(detail.mBinding.tabLayout.getTabAt(i).getText())) {
                detail.mBinding.tabLayout.getTabAt(i).select();
                Fragment page = (Fragment) detail.mBinding.viewPager.getAdapter().instantiateItem(detail.mBinding.viewPager, i);
                // Waits until the page is resumed, so its binding can be read.
                UiWait.until(page::isResumed);
                return (F) page;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Lets more than a second pass (the app's guard against double taps reads the wall clock), so the next tap counts. */
    static void later() throws InterruptedException {
        Thread.sleep(1100);
    }

    /** Scrolls the list to its last item once it holds this many, as the user would to read them. */
    static void scrolledTo(RecyclerView list, int count) throws Exception {
        // Waits for the exact count first, then scrolls to count - 1 so rows below the fold are
        // laid out before they are searched.
        UiWait.until(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(count - 1);
        // The scroll takes effect on a later layout pass, so this waits until there are children
        // to search.
        UiWait.until(() -> list.getChildCount() > 0);
    }

    /** A video of 60 s, as Android's retriever reads its length. */
    static void sixtySeconds(String url) {
        // Registers 60000 ms as the duration for this URL; it must be called before the screen
        // opens the video, or the player reads no length.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
    }

    /** Waits until the screen's video plays (the player reported its length). */
    static void playing(CourseDetailActivity detail) throws Exception {
        // videoDuration is a private int read by reflection, and it stays 0 until the player
        // reports a length.
        UiWait.until(() -> (int) ReflectionHelpers.getField(detail, "videoDuration") > 0);
    }

    /** The user's study records once there are this many: the last one's effectiveStudyTime and thisStudyTime, s. */
    private List<Object> studied(int count) throws Exception {
        // Waits for exactly count records, then takes the last in the order where returns them;
        // the pair is built so one list equality checks both values.
        UiWait.until(() -> seed.server.db.where("studyRecord", "userId", seed.userId).size() == count);
        Map<String, Object> record = seed.server.db.where("studyRecord", "userId", seed.userId).get(count - 1);
        return Arrays.asList(record.get("effectiveStudyTime"), record.get("thisStudyTime"));
    }

    @Test
    public void watchingACourseVideoRecordsTheStudyAndReopeningResumesWhereItWasLeft() throws Exception {
        seed.course("502", "用电安全", 1, "materialUrl", "http://127.0.0.1/v/502.mp4");
        sixtySeconds("http://127.0.0.1/v/502.mp4");
        // The signUp id follows class:<classId>:<userId>, the form the join button writes (as
        // joiningAVideoCourseStartsItsVideo checks), so the course opens as already joined.
        seed.server.db.put("signUp", Db.row("id", "class:502:" + seed.userId, "classId", "502", "userId", seed.userId));
        CourseDetailActivity detail = open("502");
        playing(detail);
        // clockUntil advances time until the private currentPosition reaches 30000 ms, half of the
        // 60 s video.
        UiWait.clockUntil(() -> (int) ReflectionHelpers.getField(detail, "currentPosition") == 30000);
        // Leaving with back writes the first record, read back as 60 and 30.
        Views.tap(detail.mBinding.ivBack);
        assertEquals(Arrays.asList(60, 30), studied(1));

        // A new activity for the same course starts from the saved 30000 ms rather than from zero.
        CourseDetailActivity again = open("502");
        playing(again);
        assertEquals(30000, (int) ReflectionHelpers.getField(again, "currentPosition")); // resumed where it was left
        // Reaching 60000 ms ends the video and writes the second record, 60 and 60, without the
        // user leaving.
        UiWait.clockUntil(() -> (int) ReflectionHelpers.getField(again, "currentPosition") == 60000);
        assertEquals(Arrays.asList(60, 60), studied(2));
    }

    /** A video watched to its end is recorded once: leaving it afterwards records nothing more. */
    @Test
    public void aVideoWatchedToItsEndIsRecordedOnceAlsoWhenTheUserThenLeaves() throws Exception {
        seed.course("505", "防汛知识", 1, "materialUrl", "http://127.0.0.1/v/505.mp4");
        seed.course("506", "防汛手册", 4, "materialUrl", "http://127.0.0.1/doc/506.pdf");
        sixtySeconds("http://127.0.0.1/v/505.mp4");
        seed.server.db.put("signUp", Db.row("id", "class:505:" + seed.userId, "classId", "505", "userId", seed.userId));
        seed.server.db.put("signUp", Db.row("id", "class:506:" + seed.userId, "classId", "506", "userId", seed.userId));
        CourseDetailActivity detail = open("505");
        playing(detail);
        // Reaching the end writes the record once; the back tap that follows must add nothing.
        UiWait.clockUntil(() -> (int) ReflectionHelpers.getField(detail, "currentPosition") == 60000);
        assertEquals(Arrays.asList(60, 60), studied(1));
        Views.tap(detail.mBinding.ivBack);

        // The document course is opened only after the back tap, so by the time its record
        // appears, any second record from the video would already exist; a total of two means the
        // back tap wrote none.
        CourseDetailActivity next = open("506");
        next.mBinding.tvStudyDoc.performClick();
        UiWait.until(() -> seed.server.db.where("studyRecord", "userId", seed.userId).stream().anyMatch(r -> "506".equals(r.get("classId"))));
        assertEquals(2, seed.server.db.where("studyRecord", "userId", seed.userId).size()); // the finished video once, the document once
    }

    @Test
    public void joiningAVideoCourseStartsItsVideo() throws Exception {
        // Without a signUp row the screen shows the join button and keeps the player invisible.
        seed.course("501", "消防知识", 1, "materialUrl", "http://127.0.0.1/v/501.mp4");
        CourseDetailActivity detail = open("501");
        assertEquals(View.VISIBLE, detail.mBinding.tvJoinStudy.getVisibility());
        assertEquals(View.INVISIBLE, detail.mBinding.videoPlayer.getVisibility());
        assertEquals(2, detail.mBinding.tabLayout.getTabCount());
        CourseDetailFragment intro = tab(detail, "详情");
        // The detail tab loads a web page whose query starts with the user id and carries the
        // course as newCourseId.
        String page = shadowOf(intro.mBinding.webView).getLastLoadedUrl();
        assertTrue(page, page.startsWith(Constant.BASE_URL + "webpage/mods/h5/alone/page/training/courseDetails.html?userId=" + seed.userId)
                && page.contains("newCourseId=501"));

        // Joining writes the signUp row under the class:<id>:<user> id, hides the join button and
        // shows the player and the rating icon.
        detail.mBinding.tvJoinStudy.performClick();
        UiWait.until(() -> detail.mBinding.videoPlayer.getVisibility() == View.VISIBLE);
        assertNotNull(seed.server.db.get("signUp", "class:501:" + seed.userId));
        assertEquals(View.GONE, detail.mBinding.tvJoinStudy.getVisibility());
        assertEquals(View.VISIBLE, detail.mBinding.ivEvaluate.getVisibility());
    }

    @Test
    public void openingTheDocumentOfAJoinedCourseRecordsTheStudy() throws Exception {
        seed.course("504", "安全手册", 4, "materialUrl", "http://127.0.0.1/doc/504.pdf");
        seed.server.db.put("signUp", Db.row("id", "class:504:" + seed.userId, "classId", "504", "userId", seed.userId));
        CourseDetailActivity detail = open("504");
        assertEquals(View.VISIBLE, detail.mBinding.tvStudyDoc.getVisibility());

        detail.mBinding.tvStudyDoc.performClick();
        // The document opens in FilePreviewActivity with fromCourse set and a file name taken from
        // the URL, and a study record for 504 follows.
        Intent file = shadowOf(detail).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), file.getComponent().getClassName());
        assertTrue(file.getBooleanExtra("fromCourse", false));
        assertTrue(file.getStringExtra("fileName").contains("504.pdf"));
        UiWait.until(() -> !seed.server.db.where("studyRecord", "userId", seed.userId).isEmpty());
        assertEquals("504", seed.server.db.where("studyRecord", "userId", seed.userId).get(0).get("classId"));
    }

    @Test
    public void theDirectoryOfAColumnPlaysItsItemsOnceJoined() throws Exception {
        seed.course("601", "安全专栏", 6);
        // Column items point from columnId 601 to their own classIds, and sort puts the video
        // first and the document second.
        seed.server.db.put("courseColumn", Db.row("id", "c1", "columnId", "601", "classId", "511", "name", "第一讲", "type", 1,
                "materialUrl", "http://127.0.0.1/v/511.mp4", "sort", 1));
        seed.server.db.put("courseColumn", Db.row("id", "c2", "columnId", "601", "classId", "512", "name", "讲义", "type", 4,
                "materialUrl", "http://127.0.0.1/doc/512.pdf", "sort", 2));
        sixtySeconds("http://127.0.0.1/v/511.mp4");
        CourseDetailActivity detail = open("601");
        assertEquals(3, detail.mBinding.tabLayout.getTabCount());
        CourseDirectoryFragment directory = tab(detail, "目录");
        scrolledTo(directory.mBinding.recyclerview, 2);
        // Progress reads 0/2 because neither of the two items has been studied yet.
        assertEquals("进度：0/2", directory.mBinding.tvCourseProgress.getText().toString());
        assertNotNull(UiWait.findText(directory.mBinding.recyclerview, "文档"));

        // Before joining, tapping an item only shows a toast and opens nothing.
        UiWait.item(directory.mBinding.recyclerview, "讲义").performClick();
        assertEquals("请先加入学习", ShadowToast.getTextOfLatestToast());

        detail.mBinding.tvJoinStudy.performClick();
        UiWait.until(() -> detail.mBinding.ivEvaluate.getVisibility() == View.VISIBLE);
        // Lets the tap guard's second pass after the join tap, so the item tap below is not
        // dropped.
        later();
        UiWait.item(directory.mBinding.recyclerview, "讲义").performClick();
        assertEquals(FilePreviewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The record for a column item carries both the item's classId, 512, and the column's id,
        // 601.
        UiWait.until(() -> !seed.server.db.where("studyRecord", "userId", seed.userId).isEmpty());
        Map<String, Object> record = seed.server.db.where("studyRecord", "userId", seed.userId).get(0);
        assertEquals("512", record.get("classId"));
        assertEquals("601", record.get("columnId"));

        later();
        // Scrolls back to the top so the first item is laid out again before it is searched.
        directory.mBinding.recyclerview.scrollToPosition(0);
        UiWait.until(() -> UiWait.findText(directory.mBinding.recyclerview, "第一讲") != null);
        UiWait.item(directory.mBinding.recyclerview, "第一讲").performClick();
        // A video item plays in the screen's own player rather than opening another activity.
        assertEquals(View.VISIBLE, detail.mBinding.videoPlayer.getVisibility());
        playing(detail);
        Views.tap(detail.mBinding.ivBack);
        // The back tap writes the second record, this one for 511 under column 601; studied(2)
        // waits for it.
        studied(2);
        assertEquals("511", seed.server.db.where("studyRecord", "userId", seed.userId).get(1).get("classId"));
        assertEquals("601", seed.server.db.where("studyRecord", "userId", seed.userId).get(1).get("columnId"));
    }

    @Test
    public void theCommentTabShowsRatingsAndComments() throws Exception {
        seed.course("501", "消防知识", 1);
        // The user row supplies the name shown beside the comment.
        seed.server.db.put("user", Db.row("id", "u-61", "name", "李四"));
        // The comment id joins classId and userId, and star is stored as a string that shows as
        // 4.0.
        seed.server.db.put("courseComment", Db.row("id", "501:u-61", "classId", "501", "userId", "u-61", "content", "讲得清楚",
                "star", "4.0", "createDate", "2026-09-01 10:00:00", "updateDate", "2026-09-01 10:00:00"));
        CourseDetailActivity detail = open("501");
        CourseCommentFragment comments = tab(detail, "评价");
        // The header with the total is the first list item and the comment is the second, which is
        // why the list is scrolled to a count of 2.
        UiWait.until(() -> UiWait.findText(comments.mBinding.recyclerview, "全部评价(1)") != null);
        assertNotNull(UiWait.findText(comments.mBinding.recyclerview, "4.0"));
        scrolledTo(comments.mBinding.recyclerview, 2);
        assertNotNull(UiWait.findText(comments.mBinding.recyclerview, "讲得清楚"));
        assertNotNull(UiWait.findText(comments.mBinding.recyclerview, "李四"));
        assertNotNull(UiWait.findText(comments.mBinding.recyclerview, "2026-09-01"));
    }

    @Test
    public void aCourseNoLongerThereIsReported() throws Exception {
        // Built directly, not through open(), because the join bar never shows for a missing
        // course.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("classId", "999")).setup().get();
        // String.valueOf turns a missing toast into the string "null", so the wait keeps polling
        // instead of failing.
        UiWait.until(() -> "课程不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The screen stays empty: no join bar and no tabs.
        assertEquals(View.GONE, detail.mBinding.llJoinStudyLayout.getVisibility());
        assertEquals(0, detail.mBinding.tabLayout.getTabCount());
    }
}
