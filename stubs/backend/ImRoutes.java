/*
 * Part of the replacement backend (stand-in, see StubServer): the IM relay used by the io.rong stand-in, in
 * place of the RongCloud IM cloud. The IM token (LoginSuccessBean.token, getIMToken) is the "imToken" of the
 * user's row (made by token(db, userId) when absent) and names the user. Messages are rows of "imMessage" {id, senderUserId, targetId, conversationType
 * (PRIVATE|GROUP|SYSTEM), objectName, content (the message's JSON), pushData, disableNotification, sentTime};
 * a private or system message reaches its target user, a group message the user ids in the "members" list
 * of the "group" row of targetId.
 *   im/connect {token}                -> {userId, conn}; a newer connect of the same user ends the older one
 *   im/send {token, targetId, conversationType, objectName, content, pushData} -> the stored row
 *   im/pull {token, conn, since}      -> {kicked, cursor, messages}: the user's messages with an id above since
 *                                        (his own ones only with since 0, to rebuild his history), each with
 *                                        "fresh" when it was not handed to him before
 *   im/clean {token, conversationType, targetId, recordTime} -> clears his history of the conversation up to
 *                                        recordTime (0: now) for later pulls
 *   im/upload?token=&name= (body: the file) -> {url: "im/file/<id>"}; im/file/<id> answers the file
 * Other route classes reach a user through send(...) and systemMessage(...).
 */
package backend;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ImRoutes {

    static final String MESSAGES = "imMessage";
    static final String CONNS = "imConn";
    static final String CURSORS = "imCursor";
    static final String CLEARED = "imCleared";
    static final String FILES = "imFile";
    /** The sender of the server's system messages (the app shows user "1" as 系统通知). */
    static final String SYSTEM_SENDER = "1";

    private ImRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        s.onPublic("im/connect", req -> {
            String userId = userOf(db, req);
            if (userId == null) return StubServer.fail("31004", "token incorrect");
            String conn = db.nextId();
            db.put(CONNS, Db.row("id", userId, "conn", conn));
            return StubServer.ok(Db.row("userId", userId, "conn", conn));
        });

        s.onPublic("im/send", req -> {
            String userId = userOf(db, req);
            if (userId == null) return StubServer.fail("31004", "token incorrect");
            String targetId = req.str("targetId");
            String type = req.str("conversationType", "PRIVATE");
            if (targetId == null || req.str("objectName") == null) return StubServer.fail("33003", "targetId and objectName are needed");
            if ("GROUP".equals(type) && !members(db, targetId).contains(userId)) return StubServer.fail("22406", "not in group");
            return StubServer.ok(send(db, userId, targetId, type, req.str("objectName"), req.str("content", "{}"), req.str("pushData"), false));
        });

        s.onPublic("im/pull", req -> {
            String userId = userOf(db, req);
            if (userId == null) return StubServer.fail("31004", "token incorrect");
            Map<String, Object> current = db.get(CONNS, userId);
            if (current == null || !String.valueOf(current.get("conn")).equals(req.str("conn"))) {
                return StubServer.ok(Db.row("kicked", true));
            }
            long since = Long.parseLong(req.str("since", "0"));
            Map<String, Object> cursorRow = db.get(CURSORS, userId);
            long delivered = cursorRow == null ? 0 : (Long) cursorRow.get("last");
            long last = since;
            List<Map<String, Object>> out = new java.util.ArrayList<>();
            synchronized (db.table(MESSAGES)) {
                for (Map<String, Object> row : db.all(MESSAGES)) {
                    long id = Long.parseLong((String) row.get("id"));
                    if (id <= since) continue;
                    last = Math.max(last, id);
                    boolean own = userId.equals(row.get("senderUserId"));
                    if (own && since > 0) continue;
                    if (!reaches(db, row, userId) || cleared(db, row, userId)) continue;
                    Map<String, Object> copy = new java.util.LinkedHashMap<>(row);
                    copy.put("fresh", id > delivered);
                    out.add(copy);
                }
            }
            db.put(CURSORS, Db.row("id", userId, "last", Math.max(delivered, last)));
            return StubServer.ok(Db.row("kicked", false, "cursor", last, "messages", out));
        });

        s.onPublic("im/clean", req -> {
            String userId = userOf(db, req);
            if (userId == null) return StubServer.fail("31004", "token incorrect");
            long time = Long.parseLong(req.str("recordTime", "0"));
            String key = userId + ":" + req.str("conversationType", "PRIVATE") + ":" + req.str("targetId");
            db.put(CLEARED, Db.row("id", key, "time", time > 0 ? time : System.currentTimeMillis()));
            return StubServer.ok(null);
        });

        s.onPublic("im/upload", req -> {
            if (userOf(db, req) == null) return StubServer.fail("31004", "token incorrect");
            String type = req.headers.getOrDefault("content-type", "application/octet-stream");
            Map<String, Object> file = db.put(FILES, Db.row("name", req.str("name"), "type", type, "bytes", req.body));
            return StubServer.ok(Db.row("url", "im/file/" + file.get("id")));
        });

        s.onPublic("im/file/*", req -> {
            Map<String, Object> file = db.get(FILES, req.route.substring("im/file/".length()));
            return file == null ? null : new StubServer.Raw((byte[]) file.get("bytes"), (String) file.get("type"));
        });
    }

    /** The user's IM token (his row's "imToken", made when absent); null for an unknown user. */
    static String token(Db db, String userId) {
        Map<String, Object> user = db.get("user", userId);
        if (user == null) return null;
        synchronized (user) {
            if (user.get("imToken") == null) user.put("imToken", FileRoutes.random());
            return (String) user.get("imToken");
        }
    }

    /**
     * Stores a message for delivery and answers its row. type is PRIVATE, GROUP or SYSTEM; content is the
     * message's JSON (e.g. {"content":"..."} for "RC:TxtMsg"); a message with disableNotification is a silent
     * control message.
     */
    static Map<String, Object> send(Db db, String senderId, String targetId, String type, String objectName, String content,
                                    String pushData, boolean disableNotification) {
        synchronized (db.table(MESSAGES)) {
            return db.put(MESSAGES, Db.row("senderUserId", senderId, "targetId", targetId, "conversationType", type,
                    "objectName", objectName, "content", content, "pushData", pushData,
                    "disableNotification", disableNotification, "sentTime", System.currentTimeMillis()));
        }
    }

    /** A system notice to the user, shown in his 系统通知 conversation: an "RC:TxtMsg" with the text. */
    static Map<String, Object> systemMessage(Db db, String userId, String text) {
        return send(db, SYSTEM_SENDER, userId, "SYSTEM", "RC:TxtMsg", StubServer.GSON.toJson(Db.row("content", text)), null, false);
    }

    private static String userOf(Db db, StubServer.Req req) {
        String token = req.str("token");
        Map<String, Object> user = token == null ? null : db.first("user", r -> token.equals(r.get("imToken")));
        return user == null ? null : (String) user.get("id");
    }

    private static boolean reaches(Db db, Map<String, Object> row, String userId) {
        if ("GROUP".equals(row.get("conversationType"))) return members(db, (String) row.get("targetId")).contains(userId);
        return userId.equals(row.get("targetId")) || userId.equals(row.get("senderUserId"));
    }

    /** Whether the user cleared the message's conversation after it was sent. */
    private static boolean cleared(Db db, Map<String, Object> row, String userId) {
        String other = "GROUP".equals(row.get("conversationType")) || userId.equals(row.get("senderUserId"))
                ? (String) row.get("targetId") : (String) row.get("senderUserId");
        Map<String, Object> mark = db.get(CLEARED, userId + ":" + row.get("conversationType") + ":" + other);
        return mark != null && (Long) row.get("sentTime") <= (Long) mark.get("time");
    }

    /** The user ids of the group's "members" list. */
    static Set<String> members(Db db, String groupId) {
        Set<String> out = new HashSet<>();
        Map<String, Object> group = db.get("group", groupId);
        Object list = group == null ? null : group.get("members");
        if (list instanceof Iterable) {
            for (Object o : (Iterable<?>) list) {
                out.add(o instanceof Number ? String.valueOf(((Number) o).longValue()) : String.valueOf(o));
            }
        }
        return out;
    }
}
