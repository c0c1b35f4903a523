/*
 * Stands in for a second IM user. signIn logs this user in through LoginSeed, records his user id
 * and token from UserDataUtil, and opens a relay connection whose id is kept in conn. Every later
 * call posts a form to the relay under Constant.BASE_URL with that token. pull sends the cursor
 * and keeps the one the server returns, so each pull sees only messages newer than the last.
 * signIn overwrites the stored login, so the app's own user must be signed in afterwards, which
 * signInApp does.
 */
package com.evlaro.android.launch;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.rongyun.IMUtils;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;

/**
 * The other user's phone in a two-user test: a second IM client on the server's relay (im/connect, im/send,
 * im/pull with that user's IM token), while the app runs signed in as the first user.
 */
public final class ImPeer {

    public final String userId;
    private final String token;
    private String conn;
    /**
     * This is the position in the peer's message stream. It starts at 0, so the first pull asks
     * from the beginning.
     */
    private long cursor;

    private ImPeer(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /**
     * Signs the user in through LoginSeed (so the server knows him and his name) and keeps his IM token; the
     * caller then signs the app's own user in again.
     */
    public static ImPeer signIn(String mobile, String team) throws Exception {
        LoginSeed.signIn(mobile, "abc12345", team);
        // Read right after LoginSeed.signIn stored this user's login, before anything signs
        // another user in.
        ImPeer peer = new ImPeer(UserDataUtil.getUserId(), UserDataUtil.getLoginBean().getToken());
        peer.conn = peer.post("im/connect", "token", peer.token).get("conn").getAsString();
        return peer;
    }

    /** Sends a text ("RC:TxtMsg") to a user (PRIVATE) or a group (GROUP). */
    public void sendText(String targetId, String conversationType, String text) throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        post("im/send", "token", token, "targetId", targetId, "conversationType", conversationType,
                "objectName", "RC:TxtMsg", "content", content.toString());
    }

    /** Sends a message of any kind: its object name (e.g. "RC:ImgMsg") and its JSON content. */
    public void send(String targetId, String conversationType, String objectName, JsonObject content) throws Exception {
        post("im/send", "token", token, "targetId", targetId, "conversationType", conversationType,
                "objectName", objectName, "content", content.toString());
    }

    /** The messages that reached him since the last pull: each row's objectName, senderUserId, targetId, content. */
    public List<JsonObject> pull() throws Exception {
        JsonObject body = post("im/pull", "token", token, "conn", conn, "since", String.valueOf(cursor));
        // The cursor advances even if the caller ignores the rows, so a message is handed out by
        // pull only once.
        cursor = body.get("cursor").getAsLong();
        List<JsonObject> out = new ArrayList<>();
        JsonArray rows = body.getAsJsonArray("messages");
        for (JsonElement e : rows) out.add(e.getAsJsonObject());
        return out;
    }

    /** The texts of the "RC:TxtMsg" messages others sent him since the last pull. */
    public List<String> pullTexts() throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject m : pull()) {
            // Skips messages whose sender is this peer, and any kind other than RC:TxtMsg.
            if ("RC:TxtMsg".equals(m.get("objectName").getAsString()) && !userId.equals(m.get("senderUserId").getAsString())) {
                // The content field is itself a JSON string; for a row whose content is
                // {"content":"hi"} this yields hi.
                out.add(JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject().get("content").getAsString());
            }
        }
        return out;
    }

    /**
     * Signs the app's own user in (LoginSeed.signIn, password abc12345, with the name when not null), starts IM as
     * the login screens do and waits for the connection.
     */
    public static void signInApp(String mobile, String team, String name) throws Exception {
        LoginSeed.signIn(mobile, "abc12345", team, name);
        MyApplication.getInstance().initIM();
        IMUtils.connectionRYCloud();
        // Blocks until the IM client reports CONNECTED, so a test does not send or read before the
        // app's session is up.
        UiWait.until(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
    }

    /**
     * A row the back office writes (table sysNotify, sysTodo or newspaper), which the server also tells the users
     * of through IM (system conversation "1", or "2" for the newspaper).
     */
    public static void notify(String table, JsonObject row) throws Exception {
        JsonObject body = new JsonObject();
        body.add("row", row);
        LoginSeed.stubJson("__stub/notify?table=" + table, body.toString());
    }

    /**
     * Paths are relative to Constant.BASE_URL. A reply without success true throws; otherwise only
     * its body object is returned.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        return LoginSeed.succeeded(path, LoginSeed.postForm(Constant.BASE_URL + path, kv)).getAsJsonObject("body");
    }
}
