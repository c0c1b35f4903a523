/*
 * Checks that the replay screen writes a watch record to the server when it opens and ends that
 * record when the user goes back. For a live id the server has no row for, it shows a toast and
 * writes nothing. The activity is built straight from the two extras LiveDetailActivity passes,
 * and the server's watchRecord table is read by user id to check the result.
 */
package com.evlaro.android.ui.activity.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evlaro.android.launch.UiWait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LivePastVideoActivityTest {
    private final TrainingSeed seed = new TrainingSeed();

    @Before
    public void signIn() throws Exception {
        seed.start("13800000078");
        seed.live("31", "安全生产直播");
    }

    @After
    public void stopServer() {
        seed.stop();
    }

    private LivePastVideoActivity open(String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePastVideoActivity.class)
                .putExtra("videoUrl", "http://127.0.0.1/v/31-1.mp4").putExtra("liveId", liveId);
        return Robolectric.buildActivity(LivePastVideoActivity.class, intent).setup().get();
    }

    @Test
    public void watchingAReplayIsRecordedFromStartToBack() throws Exception {
        LivePastVideoActivity video = open("31");
        // Opening the screen is enough to create the record, but the request runs in the
        // background, hence the poll.
        UiWait.until(() -> !seed.server.db.where("watchRecord", "userId", seed.userId).isEmpty());
        Map<String, Object> record = seed.server.db.where("watchRecord", "userId", seed.userId).get(0);
        assertEquals("31", record.get("liveId"));
        // A replay is expected to be recorded with watchType 2.
        assertEquals(2, record.get("watchType"));
        // the record's id comes back to the screen, which ends the record with it
        UiWait.until(() -> ReflectionHelpers.getField(video, "liveRecordId") != null);

        // Going back must send the end of the record and finish the screen. The test polls the map
        // it fetched before.
        video.onBackPressed();
        UiWait.until(() -> record.get("endDate") != null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void aReplayOfAnUnknownLiveIsRefusedAndNotRecorded() throws Exception {
        // Id 39 has no live row, so the server's refusal arrives as a toast.
        LivePastVideoActivity video = open("39");
        UiWait.until(() -> "直播不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        video.onBackPressed();
        // The check runs after back, so neither opening nor leaving the screen may have written a
        // record.
        List<Map<String, Object>> records = seed.server.db.where("watchRecord", "userId", seed.userId);
        assertTrue(records.isEmpty());
        assertTrue(video.isFinishing());
    }
}
