/*
 * Covers patrol tracking and face clock-in on a fresh server. The patrol test seeds a fence for
 * the user, sends start, track and finish uploads for one session, and checks history and detail
 * at each stage. upload, history and detail all use session "s-1" and fence "88", so the seeded
 * row has to match them. The face test checks that a comparison fails before enrolling and passes
 * after.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A patrol is started, tracked, finished, listed, replayed and deleted; a face comparison passes only after enrolling. */
public class FieldRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void patrolStartTrackFinishHistoryDetailDelete() throws Exception {
        StubClient.Session a = client.signUp("13800000071", "张三");
        client.createTeam(a, "巡逻团队");
        // __stub/seed writes rows straight into the named stub table, here linking the user to
        // fence 88.
        client.ok(client.json("__stub/seed", a, Db.row("table", "fenceUser", "rows", Arrays.asList(Db.row("userId", a.userId, "fenceId", "88")))));
        // The route must return the fence linked by the seeded row.
        String fence = client.ok(client.form("pxprod/app/dynamicIsland/getFenceId", a)).getAsJsonObject("body").get("fenceId").getAsString();
        assertEquals("88", fence);

        // All times derive from one base t, so the assertions can name exact values.
        long t = System.currentTimeMillis();
        upload(a, "start", t, new ArrayList<>());
        upload(a, "track", t + 1000, Arrays.asList(Db.row("lat", 22.54, "lng", 114.05, "time", t + 500), Db.row("lat", 22.55, "lng", 114.06, "time", t + 900)));
        JsonObject running = history(a).get(0).getAsJsonObject();
        // While the session is running, history lists it with endTime 0 and detail leaves endTime
        // out.
        assertEquals(0, running.get("endTime").getAsLong());
        assertFalse(detail(a).has("endTime"));
        upload(a, "finish", t + 2000, Arrays.asList(Db.row("lat", 22.56, "lng", 114.07, "time", t + 1900)));

        JsonObject item = history(a).get(0).getAsJsonObject();
        assertEquals("s-1", item.get("sessionId").getAsString());
        // startTime and endTime echo the times of the start and finish events, not those of any
        // point.
        assertEquals(t, item.get("startTime").getAsLong());
        assertEquals(t + 2000, item.get("endTime").getAsLong());
        assertEquals(2, item.get("uploadCount").getAsInt());
        JsonObject body = detail(a);
        // Detail joins the points of all uploads in order: two from track and one from finish, so
        // index 2 is the finish point at t + 1900.
        assertEquals(3, body.get("pointCount").getAsInt());
        assertEquals(22.54, body.getAsJsonArray("points").get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        assertEquals(t + 1900, body.getAsJsonArray("points").get(2).getAsJsonObject().get("time").getAsLong());

        // sessionIds names the session to delete.
        client.ok(client.form("pxprod/app/dynamicIsland/deleteTrack", a, "sessionIds", "s-1"));
        assertEquals(0, history(a).size());
    }

    @Test
    public void faceComparePassesOnlyAfterEnrol() throws Exception {
        StubClient.Session a = client.signUp("13800000072", "李四");
        String company = client.createTeam(a, "考勤团队");
        JsonObject before = client.form("pxprod/app/faceClockIn/compareFace", a, "userId", a.userId, "companyId", company, "facePicUrl", "http://127.0.0.1/oss/f1.jpg");
        assertFalse(before.get("success").getAsBoolean());
        // A failed compare must not carry "-1", the code the successful calls below return.
        assertFalse("-1".equals(before.get("errorCode").getAsString()));

        JsonObject enrol = client.ok(client.form("pxprod/app/faceClockIn/enrollFace", a, "userId", a.userId, "companyId", company,
                "facePicUrl", "http://127.0.0.1/oss/f0.jpg", "userName", "李四"));
        assertEquals("-1", enrol.get("errorCode").getAsString());
        assertEquals(0, enrol.getAsJsonObject("body").get("faceEnrollDailyLimit").getAsInt());
        JsonObject after = client.ok(client.form("pxprod/app/faceClockIn/compareFace", a, "userId", a.userId, "companyId", company,
                "facePicUrl", "http://127.0.0.1/oss/f2.jpg"));
        assertEquals("-1", after.get("errorCode").getAsString());
        // After enrolling, "-1" appears both at the top level and inside body, where it is a
        // number.
        assertEquals(-1, after.getAsJsonObject("body").get("errorCode").getAsInt());
    }

    private void upload(StubClient.Session s, String event, long time, Object points) throws Exception {
        JsonObject r = client.json("pxprod/app/dynamicIsland/uploadTrack", s, Db.row("sessionId", "s-1", "fenceId", "88", "eventType", event,
                "time", time, "points", points));
        // The whole reply is the failure message, so a rejected upload shows what the server said.
        assertTrue(r.toString(), r.get("success").getAsBoolean());
    }

    private JsonArray history(StubClient.Session s) throws Exception {
        // A page size of 200 fetches the whole history as one page.
        return client.ok(client.form("pxprod/app/dynamicIsland/getTrackList", s, "pageNum", "1", "pageSize", "200"))
                .getAsJsonObject("body").getAsJsonArray("list");
    }

    private JsonObject detail(StubClient.Session s) throws Exception {
        return client.ok(client.form("pxprod/app/dynamicIsland/getTrackDetail", s, "sessionId", "s-1")).getAsJsonObject("body");
    }
}
