/*
 * One test drives the home-page routes of the replacement server as a newly signed-up team admin.
 * Rows are pushed in through the stub notify and seed routes, then read back through the app's own
 * routes and checked. The notify, newspaper and body helpers all use the one client, which is
 * bound to the rule's server. notify answers the new row's id, newspaper answers the first
 * newspaper item, and body asserts the success flag before unwrapping the reply's body.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A notice and a to-do reach the user (lists, counts, IM); reading the newspaper marks it read; the chosen common
 * apps and common modules are stored and read back.
 */
public class HomeRoutesTest {

    /**
     * The rule gives each test its own server, and the client is built from it when the test
     * instance is made, so both share that server and its db.
     */
    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void noticesCountsReadMarksAndCommonApps() throws Exception {
        StubClient.Session a = client.signUp("13800000031", "张三");
        String company = client.createTeam(a, "测试团队");

        // After this notice, the list reports one notice with these contents, and server.db holds
        // an IM message aimed at the user; the test pushes no IM row itself.
        notify(a, "sysNotify", Db.row("companyId", company, "userId", a.userId, "msgType", 6, "title", "公告一", "contents", "放假通知",
                "remarks", "n1", "url", "attendanceApp/page/notice/NoticeDetailView.html"));
        // With the notice above, each of the three counters read from getMessageList below is 1.
        notify(a, "sysTodo", Db.row("companyId", company, "userId", a.userId, "toDoSysNotifyType", 1, "msgType", 2, "title", "请假审批"));
        JsonObject notices = body(client.form("pxprod/app/utils/sysNotify/getMsgListByUserId", a, "ownType", "0", "pageNum", "1", "pageSize", "8"));
        // Only the notice is counted here, not the to-do, which went into its own table.
        assertEquals(1, notices.get("allSysNotifyCount").getAsInt());
        assertEquals("放假通知", notices.getAsJsonObject("notifyList").getAsJsonArray("list").get(0).getAsJsonObject().get("contents").getAsString());
        // Rows of imMessage whose targetId is this user; the list is non-empty only because
        // posting the notice sent one.
        assertFalse(server.db.where("imMessage", "targetId", a.userId).isEmpty());
        JsonObject counts = body(client.form("pxprod/app/appScan/getMessageList", a, "companyId", company, "userInfoId", a.userId));
        assertEquals(1, counts.get("culvatiteSize").getAsInt());
        assertEquals(1, counts.get("handleSize").getAsInt());
        assertEquals(1, counts.get("workReportSize").getAsInt());

        // The id that notify answers is the adId later passed to visibleSysnotifyAd; isRead goes
        // from 0 before that call to 1 after it.
        String adId = notify(a, "newspaper", Db.row("companyId", company, "title", "小报第一期", "adUrl", "webpage/mods/h5/ad.html"));
        assertEquals(0, newspaper(a).get("isRead").getAsInt());
        client.ok(client.form("pxprod/app/utils/sysNotify/visibleSysnotifyAd", a, "adId", adId, "userId", a.userId));
        assertEquals(1, newspaper(a).get("isRead").getAsInt());

        // Seeds three apps, so exactly one of them is left unchosen by the save below.
        client.ok(client.json("__stub/seed", a, Db.row("table", "commonApp", "rows", Arrays.asList(Db.row("id", "app1", "title", "考勤"),
                Db.row("id", "app2", "title", "审批"), Db.row("id", "app3", "title", "报销")))));
        // The ids keep the chosen order, app3 before app1, and end with a comma; the list starts
        // with app3, and userApp holds only 2, so the empty entry after the last comma adds no
        // app.
        client.ok(client.json("pxprod/app/homePage/saveUserCommonApp", a, Db.row("companyId", company, "userId", a.userId, "commonAppIds", "app3,app1,")));
        JsonObject home = body(client.form("pxprod/app/homePage/getInfoList", a, "companyId", company, "userId", a.userId));
        assertEquals("报销", home.getAsJsonArray("userCommonAppDtoList").get(0).getAsJsonObject().get("title").getAsString());
        // getInfoList also carries the notice posted at the start as its first notify entry.
        assertEquals("公告一", home.getAsJsonArray("notifyList").get(0).getAsJsonObject().get("title").getAsString());
        JsonObject all = body(client.form("pxprod/app/homePage/getUserCommonAppAndAll", a));
        assertEquals(2, all.getAsJsonArray("userApp").size());
        // otherApp holds the apps not chosen, which here is only app2.
        assertEquals("app2", all.getAsJsonArray("otherApp").get(0).getAsJsonObject().get("id").getAsString());

        // One module, m1, with two functions; f2 is the second of them.
        client.ok(client.json("__stub/seed", a, Db.row("table", "serviceModel", "rows", Collections.singletonList(Db.row("id", "m1", "name", "办公",
                "serviceFunctions", Arrays.asList(Db.row("functionId", "f1", "name", "日报"), Db.row("functionId", "f2", "name", "周报")))))));
        // The String array is written as a JSON array of function ids.
        client.ok(client.json("pxprod/app/serviceModel/saveCommonApplication", a, Db.row("userId", a.userId, "functionIds", new String[]{"f2"})));
        // The first entry in serviceModels lists the user's chosen functions, so it starts with
        // f2. The seeded module follows, and its second function, f2, carries chosenFlag 1.
        JsonArray models = body(client.form("pxprod/app/serviceModel/userModelService", a, "companyId", company, "userInfoId", a.userId,
                "versionCode", "266")).getAsJsonArray("serviceModels");
        assertEquals("周报", models.get(0).getAsJsonObject().getAsJsonArray("serviceFunctions").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, models.get(1).getAsJsonObject().getAsJsonArray("serviceFunctions").get(1).getAsJsonObject().get("chosenFlag").getAsInt());
    }

    /**
     * Posts a row into the named table through the stub route and answers the id the server gave
     * it.
     */
    private String notify(StubClient.Session s, String table, Object row) throws Exception {
        return body(client.json("__stub/notify", s, Db.row("table", table, "row", row))).get("id").getAsString();
    }

    /**
     * Reads one page of up to 100 newspaper items and answers the first; this test seeds only one.
     */
    private JsonObject newspaper(StubClient.Session s) throws Exception {
        return body(client.form("pxprod/app/utils/sysNotify/getSysNotifyAdList", s, "pageNum", "1", "pageSize", "100"))
                .getAsJsonObject("sysNotifyAdList").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /**
     * Fails the test unless success is true, then answers the body object.
     */
    private JsonObject body(JsonObject reply) {
        return client.ok(reply).getAsJsonObject("body");
    }
}
