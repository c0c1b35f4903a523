/*
 * Creates a three-member group and follows it through two removals. The second member leaves on
 * their own with quitGroup yes, then the creator removes the third. Members are read through
 * groupQueryUsers as seen by different users, and group lists through getGroupsList. query and
 * list each unwrap the reply after client.ok has checked it.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A group made with members lists them with their roles; a member who quits is gone from it. */
public class GroupRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void createWithMembersThenQuit() throws Exception {
        StubClient.Session a = client.signUp("13800000011", "张三");
        StubClient.Session b = client.signUp("13800000012", "李四");
        StubClient.Session c = client.signUp("13800000013", "王五");

        JsonObject group = client.ok(client.json("pxprod/app/groups/createGroup", a, Db.row("groupName", "项目组",
                "userArray", a.userId + "," + b.userId + "," + c.userId, "type", "3"))).getAsJsonObject("body");
        String groupId = group.get("id").getAsString();
        // A new group has an empty groupPhoto string, not a missing field.
        assertEquals("", group.get("groupPhoto").getAsString());

        JsonObject users = query(b, groupId);
        // master is false for a viewer who did not create the group.
        assertFalse(users.get("master").getAsBoolean());
        JsonArray list = users.getAsJsonArray("GroupUserDetailList");
        assertEquals(3, list.size());
        // The creator is listed first, with userType M.
        assertEquals("M", list.get(0).getAsJsonObject().get("userType").getAsString());
        assertEquals("张三", list.get(0).getAsJsonObject().getAsJsonObject("userInfo").get("name").getAsString());
        assertEquals(1, list(client.form("pxprod/app/groups/getGroupsList", c, "userId", c.userId)).size());
        // The stub database's group row keeps its own members list, checked here directly.
        assertEquals(3, ((java.util.List<?>) server.db.get("group", groupId).get("members")).size());

        // Leaving on one's own: userArray and currentUserId name the same user.
        client.ok(client.form("pxprod/app/groups/groupQuitUsers", b, "userArray", b.userId, "id", groupId,
                "currentUserId", b.userId, "quitGroup", "yes"));
        assertEquals(2, query(a, groupId).getAsJsonArray("GroupUserDetailList").size());
        assertEquals(0, list(client.form("pxprod/app/groups/getGroupsList", b, "userId", b.userId)).size());

        // Removal by the creator is sent without quitGroup.
        client.ok(client.form("pxprod/app/groups/groupQuitUsers", a, "userArray", c.userId, "id", groupId, "currentUserId", a.userId));
        assertEquals(1, query(a, groupId).getAsJsonArray("GroupUserDetailList").size());
        boolean told = false;
        // The removed user must get at least one SYSTEM message; |= keeps told true once any
        // message matches.
        for (Map<String, Object> m : server.db.where(ImRoutes.MESSAGES, "targetId", c.userId)) told |= "SYSTEM".equals(m.get("conversationType"));
        assertTrue(told);
    }

    private JsonObject query(StubClient.Session s, String groupId) throws Exception {
        return client.ok(client.form("pxprod/app/groups/groupQueryUsers", s, "groupId", groupId, "userId", s.userId)).getAsJsonObject("body");
    }

    private JsonArray list(JsonObject reply) {
        return client.ok(reply).getAsJsonArray("body");
    }
}
