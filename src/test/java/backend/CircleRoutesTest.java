/*
 * Drives the work-circle routes end to end against a fresh server. Two signed-up users share one
 * team: one posts, and the other likes and comments. Each step reads state the previous one left
 * on the server, so the order of calls matters. feed always takes the first item of page one, so
 * every check relies on there being a single post.
 */
package backend;

import com.evlaro.android.launch.ServerRule;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A post is published, liked and commented on by a colleague; the feed shows it all; comment and post can be deleted. */
public class CircleRoutesTest {

    @Rule
    public final ServerRule server = new ServerRule();
    /**
     * Declared after the rule, so the server field is already assigned when the client is built
     * from it.
     */
    private final StubClient client = new StubClient(server);

    @Test
    public void publishLikeCommentFeedDelete() throws Exception {
        StubClient.Session a = client.signUp("13800000021", "张三");
        StubClient.Session b = client.signUp("13800000022", "李四");
        String company = client.createTeam(a, "测试团队");
        // Puts the second user into the team, so both read the same company feed.
        client.addToTeam(a, company, "13800000022", "李四");

        client.ok(client.json("pxprod/app/workcircle/workCircle/publish", a, Db.row("companyId", company, "userId", a.userId,
                "content", "今天上线", "workCircleFilesList", Collections.singletonList(Db.row("fileType", "1", "fileUrl", "http://127.0.0.1/a.png")))));
        JsonObject post = feed(b, company).get(0).getAsJsonObject();
        String postId = post.get("id").getAsString();
        assertEquals("张三", post.getAsJsonObject("createBy").get("name").getAsString());
        // likeFlag depends on the viewer: it is "0" before the colleague has liked.
        assertEquals("0", post.get("likeFlag").getAsString());

        assertEquals("点赞成功", client.ok(client.form("pxprod/app/workcircle/workCircle/zan", b, "workcircleId", postId, "userId", b.userId))
                .get("msg").getAsString());
        String commentId = client.ok(client.form("pxprod/app/workcircle/workCircle/saveWorkCircle", b, "workcircleId", postId,
                "content", "恭喜", "userId", b.userId, "replyUserId", "")).getAsJsonObject("body").get("id").getAsString();
        // The author is expected to see two new items, one for the like and one for the comment.
        assertEquals(2, client.ok(client.form("pxprod/app/workcircle/workCircle/getNewCounts", a, "userId", a.userId))
                .getAsJsonObject("body").get("count").getAsInt());

        post = feed(b, company).get(0).getAsJsonObject();
        assertEquals("1", post.get("likeFlag").getAsString());
        assertEquals("李四", post.getAsJsonArray("likeList").get(0).getAsJsonObject().get("userName").getAsString());
        assertEquals("恭喜", post.getAsJsonArray("workCircleCommentsList").get(0).getAsJsonObject().get("content").getAsString());
        // The author's own view still reads "0", since only the colleague liked the post.
        assertEquals("0", feed(a, company).get(0).getAsJsonObject().get("likeFlag").getAsString());

        // Deleting a comment answers with that comment's id as body.
        assertEquals(commentId, client.ok(client.form("pxprod/app/workcircle/workCircle/delWorkCircle", b, "commentId", commentId))
                .get("body").getAsString());
        assertEquals(0, feed(a, company).get(0).getAsJsonObject().getAsJsonArray("workCircleCommentsList").size());

        // The colleague may not delete the author's post. The author can, after which the feed is
        // empty.
        assertFalse(client.form("pxprod/app/workcircle/workCircle/deleteAll", b, "ids", postId).get("success").getAsBoolean());
        client.ok(client.form("pxprod/app/workcircle/workCircle/deleteAll", a, "ids", postId));
        assertEquals(0, feed(a, company).size());
    }

    private JsonArray feed(StubClient.Session s, String company) throws Exception {
        // currentDate is sent as the test machine's current time in this local pattern.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        return client.ok(client.json("pxprod/app/workcircle/workCircle/getList", s, Db.row("companyId", company, "userId", s.userId,
                "pageIndex", "1", "pageSize", "8", "flag", "", "currentDate", now))).getAsJsonArray("body");
    }
}
