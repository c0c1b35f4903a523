package com.evlaro.android.ui.activity.sitepatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import com.evlaro.android.R;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.launch.ServerRule;
import com.evlaro.android.launch.UiWait;
import com.evlaro.android.launch.Views;
import com.evlaro.android.sitepatrol.service.SitePatrolForegroundService;
import com.evlaro.android.sitepatrol.storage.PatrolSessionEntity;
import com.evlaro.android.sitepatrol.storage.SitePatrolDatabase;
import com.evlaro.android.ui.activity.MainActivity;
import com.evlaro.android.ui.fragment.WorkCloudFragment;
import com.evlaro.android.utils.UserDataUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Db;

/**
 * Site patrol: the tile the work cloud shows to a user with a fence, the patrol screen with its foreground service
 * (points into the local store and up to the server in batches), the history with delete, and the playback.
 */
@RunWith(RobolectricTestRunner.class)
public class SitePatrolActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final ServerRule server = new ServerRule();
    private String userId;

    @Before
    public void signIn() throws Exception {
        LoginSeed.signIn("13800000181", "abc12345", "巡逻团队");
        userId = UserDataUtil.getPersonaInfoBean().getId();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        TencentLocationManager.setTestLocation(at(22.5400, 114.0500));
    }

    @After
    public void stopServer() {
        TencentLocationManager.setTestLocation(null);
    }

    /** A GPS fix at this point, 10 m accurate. */
    private static TencentLocation at(double lat, double lng) {
        return new TencentLocation(lat, lng).withAccuracy(10);
    }

    /** The fence of the signed-in user: a 200 m circle around 22.54, 114.05. */
    private void seedFence() {
        server.db.put("fenceUser", Db.row("userId", userId, "fenceId", "88"));
        server.db.put("project", Db.row("id", "88", "name", "科技园", "screenApplyprojectFenceList", Arrays.asList(
                Db.row("id", 1, "type", 2, "latitudes", "22.54", "longitudes", "114.05", "radius", 200, "projectId", "88"))));
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void patrolFromWorkCloudRecordsUploadsAndFinishes() throws Exception {
        seedFence();
        server.db.put("serviceModel", Db.row("id", "3", "name", "巡检", "sort", 1, "serviceFunctions", Arrays.asList(
                Db.row("functionId", "f9", "name", "巡检日报", "url", "patrol/daily.html"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_work_cloud).performClick();
        WorkCloudFragment cloud = (WorkCloudFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WorkCloudFragment).findFirst().get();
        UiWait.until(() -> UiWait.findText(cloud.mBinding.recyclerview, "站点巡逻") != null);
        Thread.sleep(1100);
        UiWait.item(cloud.mBinding.recyclerview, "站点巡逻").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SitePatrolActivity.class.getName(), open.getComponent().getClassName());

        SitePatrolActivity patrol = Robolectric.buildActivity(SitePatrolActivity.class, open).setup().get();
        UiWait.until(() -> "范围：范围内".contentEquals(patrol.mBinding.tvFenceStatus.getText()));
        patrol.mBinding.btnStartStop.performClick();
        confirm();
        UiWait.until(() -> "结束巡逻".contentEquals(patrol.mBinding.btnStartStop.getText()));

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.evlaro.android.sitepatrol.action.START", start.getAction());
        assertEquals("88", start.getStringExtra("fence_id"));
        String sessionId = start.getStringExtra("session_id");
        ServiceController<SitePatrolForegroundService> service = Robolectric.buildService(SitePatrolForegroundService.class, start)
                .create().startCommand(0, 1);
        // the patrol walks about 11 m a step; the sixth step is 1.1 km out, past the fence
        UiWait.until(() -> "点数：1".contentEquals(patrol.mBinding.tvPointCount.getText()));
        for (int i = 1; i <= 4; i++) {
            TencentLocationManager.setTestLocation(at(22.5400 + i * 0.0001, 114.0500));
            String count = "点数：" + (i + 1);
            UiWait.until(() -> count.contentEquals(patrol.mBinding.tvPointCount.getText()));
        }
        UiWait.until(() -> points(sessionId) == 5);
        TencentLocationManager.setTestLocation(at(22.5500, 114.0500));
        UiWait.until(() -> "点数：6".contentEquals(patrol.mBinding.tvPointCount.getText()));
        assertEquals("范围：范围外", patrol.mBinding.tvFenceStatus.getText().toString());
        assertEquals("已越界", ShadowToast.getTextOfLatestToast());

        patrol.mBinding.btnStartStop.performClick();
        assertEquals("开始巡逻", patrol.mBinding.btnStartStop.getText().toString());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("com.evlaro.android.sitepatrol.action.STOP", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        UiWait.until(() -> shadowOf(service.get()).isStoppedBySelf());

        UiWait.until(() -> (Long) server.db.get("patrolSession", sessionId).get("endTime") > 0);
        Map<String, Object> remote = server.db.get("patrolSession", sessionId);
        assertEquals(6, points(sessionId));
        assertEquals(2, remote.get("uploadCount"));
        assertEquals("88", remote.get("fenceId"));
        PatrolSessionEntity local = SitePatrolDatabase.getInstance(app).dao().getSession(sessionId);
        assertEquals(6, local.pointCount);
        assertEquals(1, local.outOfFenceCount);
        assertNotNull(local.endTime);
    }

    /** A new patrol started while a point of the last one still waits to be written: it is written and the last one closed. */
    @Test
    public void newPatrolClosesTheLastWithItsPoints() throws Exception {
        seedFence();
        Intent first = new Intent(app, SitePatrolForegroundService.class).setAction("com.evlaro.android.sitepatrol.action.START")
                .putExtra("session_id", "p-1").putExtra("fence_id", "88");
        ServiceController<SitePatrolForegroundService> service = Robolectric.buildService(SitePatrolForegroundService.class, first)
                .create().startCommand(0, 1);
        UiWait.until(() -> (int) ReflectionHelpers.getField(service.get(), "pointCount") == 1);
        service.withIntent(new Intent(first).putExtra("session_id", "p-2")).startCommand(0, 2);

        SitePatrolDatabase db = SitePatrolDatabase.getInstance(app);
        UiWait.until(() -> db.dao().getSession("p-2") != null);
        PatrolSessionEntity last = db.dao().getSession("p-1");
        assertNotNull(last.endTime);
        assertEquals(1, last.pointCount);
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "patrol_point", "session_id = ?", new String[]{"p-1"}));
    }

    private int points(String sessionId) {
        Map<String, Object> s = server.db.get("patrolSession", sessionId);
        return s == null ? 0 : ((List<?>) s.get("points")).size();
    }

    @Test
    public void userWithoutFenceCannotStart() throws Exception {
        SitePatrolActivity patrol = Robolectric.buildActivity(SitePatrolActivity.class).setup().get();
        UiWait.until(() -> "当前用户未配置围栏信息".equals(ShadowToast.getTextOfLatestToast()));
        patrol.mBinding.btnStartStop.performClick();
        confirm();
        UiWait.until(() -> "围栏加载失败，暂时无法开始巡逻".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开始巡逻", patrol.mBinding.btnStartStop.getText().toString());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void historyListsOpensAndDeletesSessions() throws Exception {
        long t = 1_767_225_600_000L; // 2026-01-01 08:00 GMT+8
        server.db.put("patrolSession", Db.row("id", "s-1", "userId", userId, "fenceId", "88", "startTime", t, "endTime", t + 60_000,
                "uploadCount", 3, "points", Arrays.asList()));
        server.db.put("patrolSession", Db.row("id", "s-2", "userId", userId, "fenceId", "88", "startTime", t + 3_600_000, "endTime", 0L,
                "uploadCount", 1, "points", Arrays.asList()));
        SitePatrolActivity patrol = Robolectric.buildActivity(SitePatrolActivity.class).setup().get();
        patrol.mBinding.btnHistory.performClick();
        Intent open = shadowOf(patrol).getNextStartedActivity();
        SitePatrolHistoryActivity history = Robolectric.buildActivity(SitePatrolHistoryActivity.class, open).setup().get();
        UiWait.until(() -> UiWait.findText(history.mBinding.rvSessions, "开始：2026-01-01 09:00  结束：--") != null);
        assertNotNull(UiWait.findText(history.mBinding.rvSessions, "开始：2026-01-01 08:00  结束：2026-01-01 08:01"));
        assertNotNull(UiWait.findText(history.mBinding.rvSessions, "上报次数：3"));

        UiWait.item(history.mBinding.rvSessions, "上报次数：3").performClick();
        Intent playback = shadowOf(history).getNextStartedActivity();
        assertEquals(SitePatrolPlaybackActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals("s-1", playback.getStringExtra("sessionId"));

        UiWait.item(history.mBinding.rvSessions, "上报次数：3").findViewById(R.id.tv_delete).performClick();
        confirm();
        UiWait.until(() -> UiWait.findText(history.mBinding.rvSessions, "上报次数：3") == null);
        assertNull(server.db.get("patrolSession", "s-1"));

        history.mBinding.btnClearAll.performClick();
        confirm();
        UiWait.until(() -> history.mBinding.llEmpty.getVisibility() == View.VISIBLE);
        assertTrue(server.db.all("patrolSession").isEmpty());
        assertEquals(View.GONE, history.mBinding.btnClearAll.getVisibility());
    }

    /** A session another system wrote, seeded as -Dlaunch.seed does, is listed and plays back like the app's own. */
    @Test
    public void seededSessionIsListedAndPlaysBack() throws Exception {
        LoginSeed.stubJson("__stub/seed?table=patrolSession", "[{\"id\":\"s-7\",\"userId\":\"" + userId + "\",\"fenceId\":\"88\","
                + "\"startTime\":1767225600000,\"endTime\":1767225620000,\"uploadCount\":1,\"points\":[{\"lat\":22.54,"
                + "\"lng\":114.05,\"time\":1767225600000},{\"lat\":22.541,\"lng\":114.05,\"time\":1767225601000}]},{\"id\":\"s-8\","
                + "\"userId\":\"" + userId + "\",\"fenceId\":\"88\",\"startTime\":1767229200000,\"endTime\":0,\"uploadCount\":0,\"points\":[]}]");
        SitePatrolActivity patrol = Robolectric.buildActivity(SitePatrolActivity.class).setup().get();
        Views.click(patrol.getWindow().getDecorView(), "巡逻历史");
        SitePatrolHistoryActivity history = Robolectric.buildActivity(SitePatrolHistoryActivity.class, shadowOf(patrol).getNextStartedActivity()).setup().get();
        UiWait.until(() -> UiWait.findText(history.mBinding.rvSessions, "开始：2026-01-01 08:00  结束：2026-01-01 08:00") != null);
        Views.tap(UiWait.item(history.mBinding.rvSessions, "上报次数：1"));
        SitePatrolPlaybackActivity playback = Robolectric.buildActivity(SitePatrolPlaybackActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        UiWait.until(() -> "08:00:00".contentEquals(playback.mBinding.tvTime.getText()));
        assertEquals(20, playback.mBinding.sbProgress.getMax());
    }

    @Test
    public void playbackStepsThroughTheTrack() throws Exception {
        long t = 1_767_225_600_000L; // 2026-01-01 08:00:00 GMT+8
        server.db.put("patrolSession", Db.row("id", "s-1", "userId", userId, "fenceId", "88", "startTime", t, "endTime", t + 20_000,
                "uploadCount", 1, "points", Arrays.asList(Db.row("lat", 22.540, "lng", 114.050, "time", t),
                        Db.row("lat", 22.541, "lng", 114.050, "time", t + 1_000), Db.row("lat", 22.542, "lng", 114.050, "time", t + 2_000))));
        Intent open = new Intent(app, SitePatrolPlaybackActivity.class).putExtra("sessionId", "s-1");
        SitePatrolPlaybackActivity playback = Robolectric.buildActivity(SitePatrolPlaybackActivity.class, open).setup().get();
        UiWait.until(() -> "08:00:00".contentEquals(playback.mBinding.tvTime.getText()));
        assertEquals(20, playback.mBinding.sbProgress.getMax());

        playback.mBinding.btnPlayPause.performClick();
        assertEquals("暂停", playback.mBinding.btnPlayPause.getText().toString());
        UiWait.until(() -> "播放".contentEquals(playback.mBinding.btnPlayPause.getText()));
        assertEquals("08:00:02", playback.mBinding.tvTime.getText().toString());
        assertEquals(2, playback.mBinding.sbProgress.getProgress());

        Intent unknown = new Intent(app, SitePatrolPlaybackActivity.class).putExtra("sessionId", "s-9");
        Robolectric.buildActivity(SitePatrolPlaybackActivity.class, unknown).setup();
        UiWait.until(() -> "轨迹详情加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A slow walk, a point every 2 s and 3 m on, is thinned but still plays back from its start to its end. */
    @Test
    public void slowWalkPlaysBackStepByStep() throws Exception {
        long t = 1_767_225_600_000L; // 2026-01-01 08:00:00 GMT+8
        List<Map<String, Object>> walk = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            walk.add(Db.row("lat", 22.540 + i * 0.000027, "lng", 114.050, "time", t + i * 2_000L));
        }
        server.db.put("patrolSession", Db.row("id", "s-1", "userId", userId, "fenceId", "88", "startTime", t, "endTime", t + 18_000,
                "uploadCount", 1, "points", walk));
        Intent open = new Intent(app, SitePatrolPlaybackActivity.class).putExtra("sessionId", "s-1");
        SitePatrolPlaybackActivity playback = Robolectric.buildActivity(SitePatrolPlaybackActivity.class, open).setup().get();
        UiWait.until(() -> playback.mBinding.sbProgress.getMax() == 18);
        assertEquals("08:00:02", playback.mBinding.tvTime.getText().toString());

        playback.mBinding.btnPlayPause.performClick();
        UiWait.clockUntil(() -> "播放".contentEquals(playback.mBinding.btnPlayPause.getText()));
        assertEquals("08:00:18", playback.mBinding.tvTime.getText().toString());
    }
}
