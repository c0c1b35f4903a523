/*
 * Exercises the friend-request flow on a fresh server. The first user asks by the second's mobile,
 * the second sees the pending request and accepts it, and then each user's plain list holds the
 * other. friends reads friendsList from the list route, filtered by requestStatus when one is
 * given.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A friend request goes from one user to the other, is accepted, and both then list each other. */
public class ContactRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    private final StubClient client = new StubClient(server);

    @Test
    public void requestAcceptAndBothAreFriends() throws Exception {
        StubClient.Session a = client.signUp("13800000001", "张三");
        StubClient.Session b = client.signUp("13800000002", "李四");

        client.ok(client.form("pxprod/app/friends/requestFriends/add/1", a, "mobile", "13800000002", "requestStatus", "1",
                "userInfoId", a.userId, "isAgree", "1"));
        // Sending a request must leave a message for the recipient in the stub's IM message table.
        assertFalse(server.db.where(ImRoutes.MESSAGES, "targetId", b.userId).isEmpty());

        // With the "4" filter the recipient sees exactly one entry, still at status 1.
        JsonArray asked = friends(b, "4");
        assertEquals(1, asked.size());
        JsonObject request = asked.get(0).getAsJsonObject();
        assertEquals(1, request.get("requestStatus").getAsInt());
        assertEquals("张三", request.getAsJsonObject("friends").get("name").getAsString());
        // An unanswered request does not yet put the requester in the plain list.
        assertEquals(0, friends(b, null).size());

        // Accepting sets status 2 and names the requester by the friends.id taken from the listed
        // request.
        client.ok(client.form("pxprod/app/friends/requestFriends/AgreeAndRefuse", b, "userInfoId", b.userId,
                "friendsUserInfoId", request.getAsJsonObject("friends").get("id").getAsString(), "requestStatus", "2"));

        assertEquals(2, friends(b, "4").get(0).getAsJsonObject().get("requestStatus").getAsInt());
        assertEquals("张三", friends(b, null).get(0).getAsJsonObject().getAsJsonObject("friends").get("name").getAsString());
        assertEquals("李四", friends(a, null).get(0).getAsJsonObject().getAsJsonObject("friends").get("name").getAsString());
        // A second request to someone who is already a friend is refused.
        assertFalse(client.form("pxprod/app/friends/requestFriends/add/1", a, "mobile", "13800000002", "requestStatus", "1",
                "userInfoId", a.userId).get("success").getAsBoolean());
    }

    private JsonArray friends(StubClient.Session s, String requestStatus) throws Exception {
        // Leaving requestStatus out entirely, rather than sending it empty, asks for the plain
        // friend list.
        JsonObject reply = requestStatus == null
                ? client.form("pxprod/app/friends/list", s, "userInfoId", s.userId)
                : client.form("pxprod/app/friends/list", s, "userInfoId", s.userId, "requestStatus", requestStatus);
        return client.ok(reply).getAsJsonObject("body").getAsJsonArray("friendsList");
    }
}
