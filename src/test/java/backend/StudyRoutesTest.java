/*
 * Exercises the training routes, whose replies use code, msg and data instead of success and body;
 * train checks for code 200 and a msg before handing the reply back. A course row is seeded for
 * the new team, then listed, searched, commented on and its comments read back. The order matters,
 * because the comment routes need the seeded course id and the summary counts depend on the one
 * saved comment. A comment on an unseeded course is sent without train so that its refusal can be
 * checked.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A course the training system wrote is listed; a comment on it is read back with its rating; answers use the training envelope. */
public class StudyRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void seededCourseListedAndCommentReadBack() throws Exception {
        StubClient.Session a = client.signUp("13800000061", "张三");
        String company = client.createTeam(a, "培训团队");
        // The id is seeded as a number but read back below as "501", and classId is sent as a
        // string. The classificationId "7" is what the search below filters on.
        client.ok(client.json("__stub/seed", a, Db.row("table", "course", "rows", Arrays.asList(Db.row("id", 501, "companyId", company,
                "name", "安全培训", "type", 1, "materialUrl", "http://127.0.0.1/v.mp4", "classificationId", "7")))));

        // Only a course was seeded, so liveList is empty and the first class is that course.
        JsonObject all = train(client.json("jijiCloudTraining/live/findAllList", a, Db.row("companyId", company, "userId", a.userId)));
        assertEquals("", all.get("err").getAsString());
        assertEquals(0, all.getAsJsonObject("data").getAsJsonArray("liveList").size());
        JsonObject course = all.getAsJsonObject("data").getAsJsonArray("classList").get(0).getAsJsonObject();
        assertEquals("501", course.get("id").getAsString());
        assertEquals("安全培训", course.get("name").getAsString());
        // Filters by the seeded classification and a keyword contained in the course name; the
        // total counts one match.
        assertEquals(1, train(client.json("jijiCloudTraining/classManagement/findListByUserId", a, Db.row("classificationId", "7",
                "keyWord", "安全", "pageNum", "1", "pageSize", "10"))).getAsJsonObject("data").get("total").getAsInt());

        // The star is sent as a string, and findCommentByUserId answers it in the same form.
        train(client.json("jijiCloudTraining/classManagement/saveComment", a, Db.row("classId", "501", "content", "讲得清楚", "star", "4.0")));
        // data is an array whose first element is a summary and whose comments start at index 1.
        JsonArray list = train(client.json("jijiCloudTraining/classManagement/findCommentList", a, Db.row("classId", "501",
                "pageNum", "1", "pageSize", "10"))).getAsJsonArray("data");
        JsonObject head = list.get(0).getAsJsonObject();
        // The summary element has type 1, the comment count, the average star and per-star counts
        // under starMap.
        assertEquals(1, head.get("type").getAsInt());
        assertEquals(1, head.get("totalCount").getAsInt());
        assertEquals(4.0f, head.get("average").getAsFloat(), 0.01f);
        assertEquals(1, head.getAsJsonObject("starMap").get("fourStar").getAsInt());
        assertEquals("讲得清楚", list.get(1).getAsJsonObject().get("content").getAsString());
        // The commenter's name is the one signUp set.
        assertEquals("张三", list.get(1).getAsJsonObject().get("userName").getAsString());
        assertEquals("4.0", train(client.json("jijiCloudTraining/classManagement/findCommentByUserId", a, Db.row("classId", "501")))
                .getAsJsonObject("data").get("star").getAsString());

        // Class 999 was never seeded, so the comment is refused with code 500 and no data; it
        // skips train, which would fail on that code.
        JsonObject refused = client.json("jijiCloudTraining/classManagement/saveComment", a, Db.row("classId", "999", "star", "5.0"));
        assertEquals(500, refused.get("code").getAsInt());
        assertFalse(refused.has("data"));
    }

    /**
     * Fails with the whole reply unless code is 200 and msg is present, then answers the reply.
     */
    private JsonObject train(JsonObject reply) {
        assertTrue(reply.toString(), reply.get("code").getAsInt() == 200 && reply.has("msg"));
        return reply;
    }
}
