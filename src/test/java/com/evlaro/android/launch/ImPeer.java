package com.evlaro.android.launch;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.utils.UserDataUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The other user's phone in a two-user test: a second IM client on the server's relay (im/connect, im/send,
 * im/pull with that user's IM token), while the app runs signed in as the first user.
 */
public final class ImPeer {

    public final String userId;
    private final String token;
    private String conn;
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
            if ("RC:TxtMsg".equals(m.get("objectName").getAsString()) && !userId.equals(m.get("senderUserId").getAsString())) {
                out.add(JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject().get("content").getAsString());
            }
        }
        return out;
    }

    /**
     * A row the back office writes (table sysNotify, sysTodo or newspaper), which the server also tells the users
     * of through IM (system conversation "1", or "2" for the newspaper).
     */
    public static void notify(String table, JsonObject row) throws Exception {
        JsonObject body = new JsonObject();
        body.add("row", row);
        String root = Constant.BASE_URL.substring(0, Constant.BASE_URL.indexOf("pxprod/"));
        HttpURLConnection c = (HttpURLConnection) new URL(root + "__stub/notify?table=" + table).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!reply.get("success").getAsBoolean()) throw new IllegalStateException("__stub/notify: " + reply);
        }
    }

    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.BASE_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        }
        JsonObject reply = JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!reply.get("success").getAsBoolean()) throw new IllegalStateException(path + ": " + reply);
        return reply.getAsJsonObject("body");
    }
}
