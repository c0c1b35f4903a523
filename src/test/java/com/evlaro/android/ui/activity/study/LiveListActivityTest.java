/*
 * Checks that the live list shows only the lives on the shelf, with each live's stored start time,
 * and that tapping a card opens LiveDetailActivity with that live's bean. The rows are seeded
 * before the activity is built, so its first request already sees them.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.launch.UiWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveListActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000076");
        // The sort values 1 and 2 order the two shelved lives.
        seed.live("31", "安全生产直播", "sort", 1);
        // The overridden startDate replaces TrainingSeed's default, and the test expects this
        // exact string in the row.
        seed.live("32", "消防演练直播", "sort", 2, "startDate", "2026-09-12 14:00:00");
        // shelfStatus 1 is expected to keep this live out of the list.
        seed.live("33", "已结束直播", "shelfStatus", 1);
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    @Test
    public void liveListShowsTheLivesOnTheShelfAndOpensARoom() throws Exception {
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        // The test waits on one title so the list has loaded before it checks the others at once.
        UiWait.until(() -> UiWait.findText(list.mBinding.recyclerview, "消防演练直播") != null);
        assertNotNull(UiWait.findText(list.mBinding.recyclerview, "安全生产直播"));
        assertNotNull(UiWait.findText(list.mBinding.recyclerview, "2026-09-12 14:00:00"));
        assertNull(UiWait.findText(list.mBinding.recyclerview, "已结束直播"));

        // The click is done on the card's mShadowLayout child, not on the row itself, since that
        // child is the view the test expects to open the room.
        UiWait.item(list.mBinding.recyclerview, "消防演练直播").findViewById(R.id.mShadowLayout).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveDetailActivity.class.getName(), room.getComponent().getClassName());
        // The room receives the whole LiveItemBean as a Serializable extra, and its id must be the
        // tapped live's.
        assertEquals("32", ((LiveItemBean) room.getSerializableExtra("LiveItemBean")).getId());
    }
}
