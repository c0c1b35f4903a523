/*
 * Opens the live room the way a live card does, with a LiveItemBean extra, and checks three flows.
 * Joining writes a sign-up row and hides the join bar. The past tab lists the seeded recordings
 * and starts the video screen for a tapped one. Joining an id the server has no row for only shows
 * a toast. The helper page switches tabs and waits for the pager to settle, because the fragments
 * can only be checked once they are resumed and in view.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.ui.fragment.studybar.LiveDetailFragment;
import com.evlaro.android.ui.fragment.studybar.LivePastListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Db;

/** The live room, as a live card opens it with the live's bean; its introduction and past sessions. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000077");
        // Only live 31 is seeded, so the tests that open id 39 rely on the server answering for a
        // live it has no row for.
        seed.live("31", "安全生产直播");
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    /**
     * Builds the same bean and extra key a live card passes. The intent goes through
     * Views.delivered before the activity is built with it.
     */
    private LiveDetailActivity open(String liveId) {
        LiveItemBean bean = new LiveItemBean();
        bean.setId(liveId);
        bean.setTitle("安全生产直播");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("LiveItemBean", bean);
        return Robolectric.buildActivity(LiveDetailActivity.class, Views.delivered(intent)).setup().get();
    }

    /**
     * Taps tab index, fetches the fragment the adapter holds for it, and returns that fragment
     * only once it is resumed and the pager has scrolled fully onto it.
     */
    private Fragment page(LiveDetailActivity room, int index) throws Exception {
        Views.tap(room.mBinding.tabLayout.getTabAt(index).view);
        Fragment page = (Fragment) room.mBinding.viewPager.getAdapter().instantiateItem(room.mBinding.viewPager, index);
        ViewPager pager = room.mBinding.viewPager;
        // the pager slides as its frames are drawn, which Robolectric does not do: computeScroll stands in for them
        UiWait.until(() -> {
            pager.computeScroll();
            // Both conditions are needed: a resumed page can still be mid-slide. For example,
            // index 1 on a pager 480 wide needs scrollX exactly 480.
            return page.isResumed() && pager.getScrollX() == index * pager.getWidth();
        });
        return page;
    }

    @Test
    public void joiningTheLiveHidesTheJoinBar() throws Exception {
        LiveDetailActivity room = open("31");
        // The not-joined bar showing means the room's first response has arrived, so tab and join
        // checks run against loaded data.
        UiWait.until(() -> room.mBinding.rlNotJoinStudy.getVisibility() == View.VISIBLE);
        assertEquals("直播介绍", room.mBinding.tabLayout.getTabAt(0).getText().toString());
        LiveDetailFragment intro = (LiveDetailFragment) page(room, 0);
        String url = shadowOf(intro.mBinding.webView).getLastLoadedUrl();
        // The intro page loads a web page under BASE_URL, which TrainingSeed points at the test
        // server, carrying the user id and liveId 31. The url is passed as the assertion message
        // so a failure prints it.
        assertTrue(url, url.startsWith(Constant.BASE_URL + "webpage/mods/h5/alone/page/training/liveDetails.html?userId=" + seed.userId)
                && url.contains("liveId=31"));

        Views.tap(room.mBinding.tvJoinStudy);
        UiWait.until(() -> room.mBinding.llJoinStudyLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, room.mBinding.rlNotJoinStudy.getVisibility());
        // Joining stores a signUp row keyed live:<liveId>:<userId>, the same shape
        // PublishCommentActivityTest uses with a class prefix.
        assertNotNull(seed.server.db.get("signUp", "live:31:" + seed.userId));
    }

    @Test
    public void pastSessionsListTheRecordingsAndOpenOne() throws Exception {
        // Two recordings of live 31, ordered by sort. The second one is the one tapped later, so
        // its url is what the started intent must carry.
        seed.server.db.put("liveVideo", Db.row("id", "v1", "liveId", "31", "videoName", "第一期回放", "videoUrl", "http://127.0.0.1/v/31-1.mp4",
                "videoDuration", "45:00", "sort", 1));
        seed.server.db.put("liveVideo", Db.row("id", "v2", "liveId", "31", "videoName", "第二期回放", "videoUrl", "http://127.0.0.1/v/31-2.mp4",
                "videoDuration", "30:00", "sort", 2));
        LiveDetailActivity room = open("31");
        // Waiting for the join layout makes sure the room has loaded before the tab switch.
        UiWait.until(() -> room.mBinding.llJoinStudyLayout.getVisibility() == View.VISIBLE);
        LivePastListFragment past = (LivePastListFragment) page(room, 1);
        assertEquals("往期", room.mBinding.tabLayout.getTabAt(1).getText().toString());
        UiWait.until(() -> UiWait.findText(past.mBinding.recyclerview, "第二期回放") != null);
        // The duration is shown with a label prefix, not as the bare stored value.
        assertNotNull(UiWait.findText(past.mBinding.recyclerview, "时长：45:00"));

        // The tap must start LivePastVideoActivity with the recording's url and the live id. These
        // are the two extras LivePastVideoActivityTest builds by hand.
        Views.click(past.mBinding.recyclerview, "第二期回放");
        Intent video = shadowOf(room).getNextStartedActivity();
        assertEquals(LivePastVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v/31-2.mp4", video.getStringExtra("videoUrl"));
        assertEquals("31", video.getStringExtra("liveId"));
    }

    @Test
    public void aLiveTakenDownCannotBeJoined() throws Exception {
        // Id 39 has no row, yet the join bar still shows at first. The refusal only comes back
        // when joining is tried.
        LiveDetailActivity room = open("39");
        UiWait.until(() -> room.mBinding.llJoinStudyLayout.getVisibility() == View.VISIBLE);
        Views.tap(room.mBinding.tvJoinStudy);
        UiWait.until(() -> "直播不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the bar stays visible, so a failed join leaves the screen unchanged.
        assertEquals(View.VISIBLE, room.mBinding.llJoinStudyLayout.getVisibility());
    }
}
