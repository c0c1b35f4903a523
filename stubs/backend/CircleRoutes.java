/*
 * Part of the replacement backend (stand-in, see StubServer): the work circle. Stands in for the link preview
 * service (no page is fetched: every link is answered as not recognised, and the app offers to post it as a plain
 * link). Tables: "workCircle" {id, companyId, createById, content, type (1 text, 2 link, 3 pictures, 4 video), area,
 * link, linkImg, linkTitle, files [{fileType, fileUrl}], createDate, createTimeStamp (ms)}, "workCircleLike" {id,
 * workcircleId, userId, createDate, readByOwner}, "workCircleComment" {id, workcircleId, content, createById,
 * replyUserId, createDate, readByOwner}, and the seeded "circleConfig" (id = company id; videoCount) and
 * "sensitiveWord" {word}.
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("app/workcircle/workCircle/publish", req -> {
            String me = req.userId();
            String c = req.companyId();
            if (db.get("company", c) == null || member(db, c, me) == null) return fail("请先加入或创建团队");
            List<Map<String, Object>> files = new ArrayList<>();
            Object list = req.params.get("workCircleFilesList");
            if (list instanceof List) {
                for (Object o : (List<?>) list) {
                    if (o instanceof Map && ((Map<?, ?>) o).get("fileUrl") != null) {
                        Map<?, ?> f = (Map<?, ?>) o;
                        files.add(Db.row("fileType", String.valueOf(f.get("fileType")), "fileUrl", String.valueOf(f.get("fileUrl"))));
                    }
                }
            }
            String content = req.str("content", "");
            String link = req.str("link");
            if (content.trim().isEmpty() && files.isEmpty() && link == null) return fail("请输入内容");
            int type = link != null ? 2 : files.isEmpty() ? 1 : files.stream().anyMatch(f -> "1".equals(f.get("fileType"))) ? 3 : 4;
            long t = System.currentTimeMillis();
            db.put("workCircle", Db.row("companyId", c, "createById", me, "content", content, "type", type, "area", req.str("area"),
                    "link", link, "linkImg", req.str("linkImg"), "linkTitle", req.str("linkTitle"), "files", files,
                    "createDate", format(t), "createTimeStamp", t));
            return okMsg(null, "发布成功");
        });
        StubServer.Route feed = req -> {
            String c = String.valueOf(req.companyId());
            long until = until(req.str("currentDate"));
            List<Map<String, Object>> posts = db.find("workCircle", p -> c.equals(p.get("companyId")) && stamp(p) < until);
            return ok(page(db, posts, req, req.userId()));
        };
        s.on("app/workcircle/workCircle/getList", feed);
        s.on("app/workcircle/workCircle/homePageGetList", feed);
        s.on("app/workcircle/workCircle/getListByUserId", req -> {
            String c = String.valueOf(req.companyId());
            String owner = req.str("userId");
            long until = until(req.str("currentDate"));
            List<Map<String, Object>> posts = db.find("workCircle", p -> c.equals(p.get("companyId")) && String.valueOf(owner).equals(p.get("createById"))
                    && stamp(p) < until);
            return ok(page(db, posts, req, req.str("currentUser", req.userId())));
        });
        s.on("app/workcircle/workCircle/findWorkCircle", req -> {
            Map<String, Object> p = db.get("workCircle", req.str("workCircleId"));
            return p == null ? fail("该动态已被删除") : ok(bean(db, p, req.userId()));
        });
        s.on("app/friends/findFriendWorkcircle", req -> {
            String c = String.valueOf(req.companyId());
            String owner = req.str("userInfoId");
            List<Map<String, Object>> posts = db.find("workCircle", p -> c.equals(p.get("companyId")) && String.valueOf(owner).equals(p.get("createById")));
            posts.sort(Comparator.comparingLong(CircleRoutes::stamp).reversed());
            return ok(posts.isEmpty() ? null : bean(db, posts.get(0), req.userId()));
        });
        s.on("app/workcircle/workCircle/zan", req -> {
            String me = req.userId();
            Map<String, Object> p = db.get("workCircle", req.str("workcircleId"));
            if (p == null) return fail("该动态已被删除");
            Map<String, Object> like = db.first("workCircleLike", l -> p.get("id").equals(l.get("workcircleId")) && me.equals(l.get("userId")));
            if (like != null) {
                db.remove("workCircleLike", (String) like.get("id"));
                return okMsg(null, "取消点赞成功");
            }
            db.put("workCircleLike", Db.row("workcircleId", p.get("id"), "userId", me, "createDate", now(),
                    "readByOwner", me.equals(p.get("createById"))));
            return okMsg(null, "点赞成功");
        });
        s.on("app/workcircle/workCircle/saveWorkCircle", req -> {
            String me = req.userId();
            Map<String, Object> p = db.get("workCircle", req.str("workcircleId"));
            if (p == null) return fail("该动态已被删除");
            String content = req.str("content");
            if (content == null || content.trim().isEmpty()) return fail("请输入评论内容");
            String date = now();
            Map<String, Object> cm = db.put("workCircleComment", Db.row("workcircleId", p.get("id"), "content", content,
                    "createById", me, "replyUserId", req.str("replyUserId"), "createDate", date,
                    "readByOwner", me.equals(p.get("createById"))));
            return okMsg(Db.row("id", cm.get("id"), "createDate", date, "updateDate", date, "content", content, "userId", me,
                    "workcircleId", p.get("id"), "replyUserId", cm.get("replyUserId"), "islook", "0"), "评论成功");
        });
        s.on("app/workcircle/workCircle/delWorkCircle", req -> {
            String me = req.userId();
            Map<String, Object> cm = db.get("workCircleComment", req.str("commentId"));
            if (cm == null) return fail("该评论已被删除");
            Map<String, Object> p = db.get("workCircle", (String) cm.get("workcircleId"));
            if (!me.equals(cm.get("createById")) && (p == null || !me.equals(p.get("createById")) && !admin(db, p, me))) {
                return fail("只能删除自己的评论");
            }
            db.remove("workCircleComment", (String) cm.get("id"));
            return okMsg(cm.get("id"), "删除成功");
        });
        s.on("app/workcircle/workCircle/deleteAll", req -> {
            String me = req.userId();
            List<Map<String, Object>> posts = new ArrayList<>();
            for (String id : req.ids("ids")) {
                Map<String, Object> p = db.get("workCircle", id);
                if (p == null) continue;
                if (!me.equals(p.get("createById")) && !admin(db, p, me)) return fail("只能删除自己的动态");
                posts.add(p);
            }
            if (posts.isEmpty()) return fail("该动态已被删除");
            for (Map<String, Object> p : posts) {
                Object id = p.get("id");
                for (Map<String, Object> l : db.where("workCircleLike", "workcircleId", id)) db.remove("workCircleLike", (String) l.get("id"));
                for (Map<String, Object> cm : db.where("workCircleComment", "workcircleId", id)) db.remove("workCircleComment", (String) cm.get("id"));
                db.remove("workCircle", (String) id);
            }
            return okMsg(null, "删除成功");
        });
        s.on("app/workcircle/workCircle/getNewCounts", req -> {
            String me = req.userId();
            int likes = unreadLikes(db, me).size();
            int comments = unreadComments(db, me).size();
            return ok(Db.row("count", likes + comments, "dianCount", likes, "commentCount", comments, "likeCount", likes, "delBoo", false));
        });
        s.on("app/workcircle/workCircle/findNewLikeListByUserId", req -> newList(db, req.userId(), true, false));
        s.on("app/workcircle/workCircle/findNewCommentListByUserId", req -> newList(db, req.userId(), false, true));
        s.on("app/workcircle/workCircle/findNewListByUserId", req -> newList(db, req.userId(), true, true));
        s.on("app/workcircle/workCircle/getMyLike", req -> {
            String me = req.userId();
            String c = String.valueOf(req.companyId());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> l : newestFirst(db.find("workCircleLike", l -> !me.equals(l.get("userId"))))) {
                Map<String, Object> p = db.get("workCircle", (String) l.get("workcircleId"));
                if (p == null || !me.equals(p.get("createById")) || !c.equals(p.get("companyId"))) continue;
                Map<String, Object> u = db.get("user", (String) l.get("userId"));
                items.add(Db.row("id", l.get("id"), "createBy", Db.row("name", name(u), "photo", photo(u)), "createDate", l.get("createDate"),
                        "workcircle", postRef(p), "createById", l.get("userId"), "createByName", name(u), "workcircleId", p.get("id"),
                        "photo", photo(u), "workcircleFiles", p.get("files")));
                l.put("readByOwner", true);
            }
            return ok(Db.page(items, req));
        });
        s.on("app/workcircle/workCircle/getMyComment", req -> {
            String me = req.userId();
            String c = String.valueOf(req.companyId());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> cm : newestFirst(db.find("workCircleComment", x -> !me.equals(x.get("createById"))))) {
                Map<String, Object> p = db.get("workCircle", (String) cm.get("workcircleId"));
                if (p == null || !c.equals(p.get("companyId")) || !me.equals(p.get("createById")) && !me.equals(cm.get("replyUserId"))) continue;
                items.add(commentItem(db, cm, p));
                cm.put("readByOwner", true);
            }
            return ok(Db.page(items, req));
        });
        s.on("app/workcircle/workCircle/getVideoCount", req -> {
            Map<String, Object> cfg = db.get("circleConfig", req.companyId());
            return ok(cfg == null ? 0 : toInt(cfg.get("videoCount"), 0));
        });
        s.on("app/workCircle/link/parseUrlContent", req -> ok(Db.row("successOrFail", false, "url", req.str("url"))));
        s.on("app/workcircle/workCircle/getSensitiveWordsConfig", req -> {
            List<String> words = new ArrayList<>();
            for (Map<String, Object> w : db.all("sensitiveWord")) if (w.get("word") != null) words.add(String.valueOf(w.get("word")));
            return ok(words);
        });
    }

    private static String format(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t));
    }

    /** The end of the second the app's currentDate anchor names (now when absent). */
    private static long until(String currentDate) throws ParseException {
        return currentDate == null ? Long.MAX_VALUE : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate).getTime() + 1000;
    }

    private static long stamp(Map<String, Object> p) {
        return ((Number) p.get("createTimeStamp")).longValue();
    }

    private static boolean admin(Db db, Map<String, Object> post, String userId) {
        Map<String, Object> m = member(db, (String) post.get("companyId"), userId);
        return m != null && Boolean.TRUE.equals(m.get("admin"));
    }

    private static String name(Map<String, Object> u) {
        return u == null ? null : (String) u.get("name");
    }

    private static String photo(Map<String, Object> u) {
        return u == null ? null : (String) u.get("photo");
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createDate")))
                .thenComparingLong(r -> Long.parseLong((String) r.get("id"))).reversed());
        return rows;
    }

    /** The page of posts, newest first, as ColleagueCircleBeans seen by the viewer. */
    private static List<Map<String, Object>> page(Db db, List<Map<String, Object>> posts, StubServer.Req req, String viewer) {
        posts.sort(Comparator.comparingLong(CircleRoutes::stamp).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object p : (List<?>) Db.page(posts, req).get("list")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> post = (Map<String, Object>) p;
            out.add(bean(db, post, viewer));
        }
        return out;
    }

    /** ColleagueCircleBean: the post with its likes, its comments and whether the viewer liked it. */
    private static Map<String, Object> bean(Db db, Map<String, Object> p, String viewer) {
        Object id = p.get("id");
        Map<String, Object> author = db.get("user", (String) p.get("createById"));
        List<Map<String, Object>> likes = new ArrayList<>();
        boolean liked = false;
        for (Map<String, Object> l : db.where("workCircleLike", "workcircleId", id)) {
            Map<String, Object> u = db.get("user", (String) l.get("userId"));
            likes.add(Db.row("id", l.get("id"), "userId", l.get("userId"), "userName", name(u), "status", 1));
            liked |= String.valueOf(viewer).equals(l.get("userId"));
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> cm : db.where("workCircleComment", "workcircleId", id)) {
            comments.add(Db.row("id", cm.get("id"), "workcircleId", id, "content", cm.get("content"), "createById", cm.get("createById"),
                    "createByName", name(db.get("user", (String) cm.get("createById"))), "replyUserId", cm.get("replyUserId"),
                    "replyuserName", name(db.get("user", (String) cm.get("replyUserId")))));
        }
        List<?> files = (List<?>) p.get("files");
        return Db.row("id", id, "createBy", Db.row("id", p.get("createById"), "name", name(author), "photo", photo(author)),
                "content", p.get("content"), "type", p.get("type"), "area", p.get("area"), "link", p.get("link"),
                "linkImg", p.get("linkImg"), "linkTitle", p.get("linkTitle"), "createDate", p.get("createDate"),
                "createTimeStamp", p.get("createTimeStamp"), "likeFlag", liked ? "1" : "0", "likeList", likes,
                "workCircleCommentsList", comments, "workCircleFilesList", files == null || files.isEmpty() ? null : files);
    }

    /** LikeMessageBean.WorkcircleDTO / ResponseMessageBean.WorkcircleDTO of a post. */
    private static Map<String, Object> postRef(Map<String, Object> p) {
        return Db.row("content", p.get("content"), "type", p.get("type"), "linkImg", p.get("linkImg"));
    }

    private static Map<String, Object> commentItem(Db db, Map<String, Object> cm, Map<String, Object> p) {
        Map<String, Object> u = db.get("user", (String) cm.get("createById"));
        return Db.row("id", cm.get("id"), "createBy", Db.row("name", name(u), "photo", photo(u)), "createDate", cm.get("createDate"),
                "updateDate", cm.get("createDate"), "workcircle", postRef(p), "content", cm.get("content"),
                "createById", cm.get("createById"), "createByName", name(u), "updateById", cm.get("createById"), "updateByName", name(u),
                "workcircleId", p.get("id"), "replyUserId", cm.get("replyUserId"),
                "replyuserName", name(db.get("user", (String) cm.get("replyUserId"))), "photo", photo(u), "workcircleFiles", p.get("files"));
    }

    /** Likes by others on the user's posts that he has not seen yet. */
    private static List<Map<String, Object>> unreadLikes(Db db, String me) {
        return db.find("workCircleLike", l -> !Boolean.TRUE.equals(l.get("readByOwner")) && !me.equals(l.get("userId"))
                && mine(db, (String) l.get("workcircleId"), me));
    }

    /** Comments by others on the user's posts, or replies to him, that he has not seen yet. */
    private static List<Map<String, Object>> unreadComments(Db db, String me) {
        return db.find("workCircleComment", cm -> !Boolean.TRUE.equals(cm.get("readByOwner")) && !me.equals(cm.get("createById"))
                && (me.equals(cm.get("replyUserId")) || mine(db, (String) cm.get("workcircleId"), me)));
    }

    private static boolean mine(Db db, String postId, String me) {
        Map<String, Object> p = db.get("workCircle", postId);
        return p != null && me.equals(p.get("createById"));
    }

    /** ResponseLikeListBean of the unseen likes and/or comments. */
    private static Map<String, Object> newList(Db db, String me, boolean withLikes, boolean withComments) {
        List<Map<String, Object>> likes = new ArrayList<>();
        if (withLikes) {
            for (Map<String, Object> l : newestFirst(unreadLikes(db, me))) {
                Map<String, Object> p = db.get("workCircle", (String) l.get("workcircleId"));
                Map<String, Object> u = db.get("user", (String) l.get("userId"));
                likes.add(Db.row("id", l.get("id"), "createDate", l.get("createDate"), "updateDate", l.get("createDate"),
                        "userId", l.get("userId"), "userName", name(u), "workcircleId", p.get("id"), "content", p.get("content"),
                        "status", 1, "photo", photo(u)));
            }
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        if (withComments) {
            for (Map<String, Object> cm : newestFirst(unreadComments(db, me))) {
                comments.add(commentItem(db, cm, db.get("workCircle", (String) cm.get("workcircleId"))));
            }
        }
        return ok(Db.row("count", likes.size() + comments.size(), "dianCount", likes.size(), "commentCount", comments.size(),
                "likeCount", likes.size(), "delBoo", false, "likeList", likes, "workCircleCommentsList", comments));
    }
}
