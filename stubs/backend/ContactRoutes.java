/*
 * Part of the replacement backend (stand-in, see StubServer): friends, external contacts, labels, recent contacts.
 * Tables: "friendRequest" {id, userInfoId (asker), friendsUserInfoId (asked), requestStatus 1 asked | 2 agreed |
 * 3 refused, createDate, updateDate}, "friend" {id, userInfoId, friendsUserInfoId, requestStatus 2, createDate}
 * (one row per pair, read both ways), "outFriend" {id, companyId, name, mobile, companyName, positionName, email,
 * address, headSculpture, principalId, tagIds, shareUserIds, shareOfficeIds, createBy, createDate, updateDate},
 * "outFriendLog" {id, ofId, handlerId, createDate}, "outFriendTagGroup" {id, companyId, name, sort},
 * "outFriendTag" {id, companyId, pid, name, sort}, "topContact" {id, createBy, type 1 user | 3 group, sourceId,
 * source 1 chat | 2 share, delFlag, createDate, updateDate (ms)}.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.strings;
import static backend.OrganizationRoutes.toInt;
import static backend.OrganizationRoutes.userName;
import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class ContactRoutes {

    private static final String[] OUT_FRIEND_FIELDS = {"name", "mobile", "companyName", "positionName", "email", "address",
            "headSculpture"};

    private ContactRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // ---- friends ----
        s.on("app/friends/list", req -> {
            String me = req.str("userInfoId", req.userId());
            List<Map<String, Object>> out = new ArrayList<>();
            if (req.num("requestStatus", 0) == 4) {
                List<Map<String, Object>> rows = db.where("friendRequest", "friendsUserInfoId", me);
                rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("updateDate"))).reversed());
                for (Map<String, Object> r : rows) {
                    Map<String, Object> asker = db.get("user", (String) r.get("userInfoId"));
                    if (asker != null) out.add(friendItem(db, r, asker));
                }
            } else {
                for (Map<String, Object> r : db.all("friend")) {
                    String other = me.equals(r.get("userInfoId")) ? (String) r.get("friendsUserInfoId")
                            : me.equals(r.get("friendsUserInfoId")) ? (String) r.get("userInfoId") : null;
                    Map<String, Object> u = db.get("user", other);
                    if (u == null) continue;
                    Map<String, Object> item = friendItem(db, r, u);
                    item.put("userInfoId", me);
                    item.put("friendsUserInfoId", other);
                    out.add(item);
                }
            }
            return ok(Db.row("friendsList", out));
        });
        s.on("app/friends/requestFriends/add/*", req -> {
            String me = req.userId();
            Map<String, Object> target = AuthRoutes.userByMobile(db, req.str("mobile"));
            if (target == null) return fail("该用户未注册");
            String other = (String) target.get("id");
            if (other.equals(me)) return fail("不能添加自己为好友");
            if (friendship(db, me, other) != null) return fail("对方已经是您的好友");
            Map<String, Object> r = db.first("friendRequest", x -> me.equals(x.get("userInfoId")) && other.equals(x.get("friendsUserInfoId")));
            if (r == null) r = Db.row("userInfoId", me, "friendsUserInfoId", other, "createDate", now());
            r.put("requestStatus", 1);
            r.put("updateDate", now());
            db.put("friendRequest", r);
            ImRoutes.systemMessage(db, other, req.user().get("name") + " 请求添加您为好友");
            return okMsg(Db.row(), "好友申请已发送");
        });
        s.on("app/friends/requestFriends/AgreeAndRefuse", req -> {
            String me = req.userId();
            String asker = req.str("friendsUserInfoId");
            Map<String, Object> r = db.first("friendRequest", x -> String.valueOf(asker).equals(x.get("userInfoId"))
                    && me.equals(x.get("friendsUserInfoId")) && toInt(x.get("requestStatus"), 0) == 1);
            if (r == null) return fail("好友申请不存在或已处理");
            int status = req.num("requestStatus", 2);
            r.put("requestStatus", status);
            r.put("updateDate", now());
            if (status != 2) return okMsg(Db.row(), "已拒绝");
            if (friendship(db, me, asker) == null) {
                db.put("friend", Db.row("userInfoId", asker, "friendsUserInfoId", me, "requestStatus", 2, "createDate", now()));
            }
            ImRoutes.systemMessage(db, asker, req.user().get("name") + " 已通过您的好友申请");
            return okMsg(Db.row(), "已添加好友");
        });
        s.on("app/friends/deleteRequestStatus", req -> {
            String me = req.userId();
            Map<String, Object> r = db.get("friendRequest", req.str("id"));
            if (r == null || !me.equals(r.get("friendsUserInfoId")) && !me.equals(r.get("userInfoId"))) return fail("记录不存在");
            db.remove("friendRequest", (String) r.get("id"));
            return okMsg(Db.row(), "删除成功");
        });
        s.on("app/friends/deleteMyFriends", req -> {
            String me = req.userId();
            String other = req.str("friendsId");
            Map<String, Object> f = friendship(db, me, other);
            if (f == null) return fail("对方不是您的好友");
            db.remove("friend", (String) f.get("id"));
            for (Map<String, Object> r : db.find("friendRequest", x -> pair(x, me, other))) db.remove("friendRequest", (String) r.get("id"));
            return okMsg(Db.row(), "删除成功");
        });
        s.on("app/office/MobilesCheckInCompany", req -> {
            String me = req.str("userInfoId", req.userId());
            String c = req.companyId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String mobile : req.ids("mobiles")) {
                Map<String, Object> u = AuthRoutes.userByMobile(db, mobile);
                int flag = 0;
                if (u != null) {
                    String uid = (String) u.get("id");
                    flag = member(db, c, uid) != null || friendship(db, me, uid) != null ? -1 : 1;
                }
                out.add(Db.row("mobile", mobile, "randomFlag", flag));
            }
            return ok(out);
        });

        // ---- labels ----
        s.on("app/outfriendstag/getTagList", req -> {
            String c = String.valueOf(req.companyId());
            String id = req.str("id");
            List<Map<String, Object>> groups = db.find("outFriendTagGroup", g -> c.equals(g.get("companyId")) && (id == null || id.equals(g.get("id"))));
            groups.sort(Comparator.comparingInt(g -> toInt(g.get("sort"), 0)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : groups) {
                List<Map<String, Object>> subs = new ArrayList<>();
                for (Map<String, Object> t : subTags(db, (String) g.get("id"))) {
                    subs.add(Db.row("id", t.get("id"), "name", t.get("name"), "companyId", c, "pid", g.get("id"),
                            "sort", String.valueOf(t.get("sort"))));
                }
                out.add(Db.row("id", g.get("id"), "name", g.get("name"), "companyId", c, "pid", "0",
                        "sort", String.valueOf(g.get("sort")), "outfriendsSubTagList", subs));
            }
            return ok(out);
        });
        s.on("app/outfriendstag/updateTag", req -> {
            String c = String.valueOf(req.companyId());
            String type = req.str("changeType", "none");
            String name = req.str("name");
            if (db.get("company", c) == null) return fail("请先加入或创建团队");
            Map<String, Object> g = db.get("outFriendTagGroup", req.str("id"));
            if (!"insert".equals(type) && (g == null || !c.equals(g.get("companyId")))) return fail("标签组不存在");
            if ("delete".equals(type)) {
                for (Map<String, Object> t : subTags(db, (String) g.get("id"))) db.remove("outFriendTag", (String) t.get("id"));
                db.remove("outFriendTagGroup", (String) g.get("id"));
                return okMsg(null, "删除成功");
            }
            if (!"none".equals(type)) {
                if (name == null) return fail("标签组名称不能为空");
                String gid = g == null ? null : (String) g.get("id");
                if (db.first("outFriendTagGroup", x -> c.equals(x.get("companyId")) && name.equals(x.get("name")) && !x.get("id").equals(gid)) != null) {
                    return fail("标签组名称已存在");
                }
                if (g == null) {
                    g = db.put("outFriendTagGroup", Db.row("companyId", c, "sort", db.where("outFriendTagGroup", "companyId", c).size() + 1,
                            "createDate", now()));
                }
                g.put("name", name);
            }
            saveSubTags(db, c, (String) g.get("id"), req.params.get("outfriendsSubTagList"));
            return okMsg(null, "保存成功");
        });

        // ---- external contacts ----
        s.on("app/outfriends/addOutfriends", req -> {
            String c = req.str("principalCompanyId", req.companyId());
            if (db.get("company", c) == null) return fail("请先加入或创建团队");
            Object list = req.params.get("outfriendsInfoList");
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) return fail("请添加外部联系人");
            int n = 0;
            for (Object o : (List<?>) list) {
                if (!(o instanceof Map)) continue;
                Map<?, ?> in = (Map<?, ?>) o;
                if (blank(in.get("name")) || blank(in.get("mobile"))) continue;
                Map<String, Object> row = Db.row("companyId", c, "principalId", req.str("principalId", req.userId()),
                        "createBy", req.userId(), "createDate", now());
                for (String k : OUT_FRIEND_FIELDS) if (!blank(in.get(k))) row.put(k, String.valueOf(in.get(k)));
                row.put("updateDate", now());
                scope(row, req);
                db.put("outFriend", row);
                n++;
            }
            return n == 0 ? fail("外部联系人需要姓名和电话") : okMsg(null, "添加成功");
        });
        s.on("app/outfriends/updateOutfriends", req -> {
            Map<String, Object> row = db.get("outFriend", req.str("id"));
            if (row == null || !row.get("companyId").equals(req.str("principalCompanyId", req.companyId()))) return fail("外部联系人不存在");
            if (req.str("name") == null || req.str("mobile") == null) return fail("姓名和电话不能为空");
            for (String k : OUT_FRIEND_FIELDS) if (req.params.containsKey(k)) row.put(k, req.str(k));
            if (req.str("principalId") != null) row.put("principalId", req.str("principalId"));
            scope(row, req);
            row.put("updateDate", now());
            return okMsg(null, "修改成功");
        });
        s.on("app/outfriends/deleteOutfriends", req -> {
            Map<String, Object> row = db.get("outFriend", req.str("ofId"));
            if (row == null || !row.get("companyId").equals(req.companyId())) return fail("外部联系人不存在");
            db.remove("outFriend", (String) row.get("id"));
            for (Map<String, Object> l : db.where("outFriendLog", "ofId", row.get("id"))) db.remove("outFriendLog", (String) l.get("id"));
            return okMsg(null, "删除成功");
        });
        s.on("app/outfriends/getOutfriendsList/*", req -> {
            String c = req.companyId();
            String me = req.str("userId", req.userId());
            int type = toInt(req.route.substring(req.route.lastIndexOf('/') + 1), 1);
            String kw = req.str("nameSerachCondition");
            List<Set<String>> tagFilter = new ArrayList<>();
            for (String part : req.str("tagFilterCondition", "").split("_")) {
                Set<String> ids = new LinkedHashSet<>();
                for (String id : part.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
                if (!ids.isEmpty()) tagFilter.add(ids);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> of : db.where("outFriend", "companyId", c)) {
                if (!visible(db, of, type, me, c)) continue;
                if (kw != null && !String.valueOf(of.get("name")).contains(kw) && !String.valueOf(of.get("mobile")).contains(kw)
                        && !String.valueOf(of.get("companyName")).contains(kw)) continue;
                boolean tagsMatch = true;
                for (Set<String> any : tagFilter) {
                    boolean hit = false;
                    for (String t : strings(of, "tagIds")) hit |= any.contains(t);
                    tagsMatch &= hit;
                }
                if (tagsMatch) rows.add(of);
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("updateDate"))).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> of : rows) {
                List<String> names = new ArrayList<>();
                for (Map<String, Object> t : tags(db, of)) names.add((String) t.get("name"));
                items.add(Db.row("id", of.get("id"), "name", of.get("name"), "companyName", of.get("companyName"),
                        "headSculpture", of.get("headSculpture"), "principalName", userName(db, (String) of.get("principalId")),
                        "tagNames", String.join(",", names)));
            }
            return ok(Db.page(items, req));
        });
        s.on("app/outfriends/getOutfriendsById", req -> {
            Map<String, Object> of = db.get("outFriend", req.str("ofId"));
            if (of == null || !of.get("companyId").equals(req.companyId())) return fail("外部联系人不存在");
            String principal = (String) of.get("principalId");
            Map<String, Object> pm = member(db, (String) of.get("companyId"), principal);
            List<Map<String, Object>> logs = new ArrayList<>();
            List<Map<String, Object>> logRows = db.where("outFriendLog", "ofId", of.get("id"));
            logRows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("createDate"))).reversed());
            for (Map<String, Object> l : logRows) {
                logs.add(Db.row("id", l.get("id"), "handlerId", l.get("handlerId"), "handlerName", userName(db, (String) l.get("handlerId")),
                        "createDate", l.get("createDate")));
            }
            List<Map<String, Object>> tagList = new ArrayList<>();
            for (Map<String, Object> t : tags(db, of)) tagList.add(Db.row("id", t.get("id"), "name", t.get("name")));
            Map<String, Object> out = Db.row("id", of.get("id"), "principalId", principal, "principalName", userName(db, principal),
                    "principalUserOffice", pm == null ? null : OrganizationRoutes.nameOf(db, (String) pm.get("officeId")),
                    "principalUserPosition", pm == null ? null : OrganizationRoutes.positionName(db, (String) pm.get("positionId")),
                    "shareScopeCount", "userIdCount:" + strings(of, "shareUserIds").size() + "_orgIdCount:" + strings(of, "shareOfficeIds").size(),
                    "ofTagList", tagList, "ofLogList", logs);
            for (String k : OUT_FRIEND_FIELDS) out.put(k, of.get(k));
            return ok(out);
        });
        s.on("app/outfriends/recordCallLog", req -> {
            Map<String, Object> of = db.get("outFriend", req.str("ofId"));
            if (of == null || !of.get("companyId").equals(req.companyId())) return fail("外部联系人不存在");
            db.put("outFriendLog", Db.row("ofId", of.get("id"), "handlerId", req.str("handlerId", req.userId()), "createDate", now()));
            return ok(null);
        });

        // ---- recent contacts ----
        s.on("app/topContacts/add", req -> {
            String me = req.str("createBy", req.userId());
            String sourceId = req.str("sourceId");
            int type = req.num("type", 1);
            int source = req.num("source", 1);
            if (sourceId == null) return fail("缺少会话对象");
            Map<String, Object> row = db.first("topContact", r -> me.equals(r.get("createBy")) && sourceId.equals(r.get("sourceId"))
                    && toInt(r.get("type"), 0) == type && toInt(r.get("source"), 0) == source);
            long t = System.currentTimeMillis();
            if (row == null) {
                row = db.put("topContact", Db.row("createBy", me, "type", type, "sourceId", sourceId, "source", source, "delFlag", 0, "createDate", t));
            }
            row.put("updateBy", me);
            row.put("updateDate", t);
            return ok(null);
        });
        s.on("app/topContacts/get", req -> {
            String me = req.str("createBy", req.userId());
            List<Map<String, Object>> rows = db.where("topContact", "createBy", me);
            rows.sort(Comparator.comparingLong((Map<String, Object> r) -> ((Number) r.get("updateDate")).longValue()).reversed());
            List<Map<String, Object>> chats = new ArrayList<>();
            List<Map<String, Object>> shares = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                Map<String, Object> item = new java.util.LinkedHashMap<>(r);
                String sid = (String) r.get("sourceId");
                if (toInt(r.get("type"), 1) == 3) {
                    Map<String, Object> g = db.get("group", sid);
                    if (g == null) continue;
                    item.put("groupName", g.get("groupName"));
                    item.put("groupPhoto", g.get("groupPhoto"));
                } else {
                    Map<String, Object> u = db.get("user", sid);
                    if (u == null) continue;
                    item.put("userName", u.get("name"));
                    item.put("photo", u.get("photo"));
                }
                (toInt(r.get("source"), 1) == 2 ? shares : chats).add(item);
            }
            return ok(Db.row("chatUserList", chats, "shareUserList", shares));
        });
    }

    /** The friendship row of the two users, either way round, or null. */
    static Map<String, Object> friendship(Db db, String a, String b) {
        return a == null || b == null ? null : db.first("friend", r -> pair(r, a, b));
    }

    private static boolean pair(Map<String, Object> r, String a, String b) {
        return a.equals(r.get("userInfoId")) && b.equals(r.get("friendsUserInfoId"))
                || b.equals(r.get("userInfoId")) && a.equals(r.get("friendsUserInfoId"));
    }

    /** FriendListBean.FriendsListDTO of a request or friendship row, with the other user as "friends". */
    private static Map<String, Object> friendItem(Db db, Map<String, Object> r, Map<String, Object> u) {
        Map<String, Object> m = member(db, (String) u.get("companyId"), (String) u.get("id"));
        Map<String, Object> friends = Db.row("id", u.get("id"), "loginName", u.get("loginName"), "name", u.get("name"),
                "mobile", u.get("mobile"), "photo", u.get("photo"), "sex", toInt(u.get("sex"), 0), "loginFlag", 1, "randomFlag", 0,
                "unLogin", Boolean.TRUE.equals(u.get("unLogin")),
                "company", u.get("companyId") == null ? null : Db.row("id", u.get("companyId")),
                "office", m == null || m.get("officeId") == null ? null : Db.row("id", m.get("officeId")));
        return Db.row("id", r.get("id"), "createDate", r.get("createDate"), "updateDate", r.get("updateDate"),
                "userInfoId", r.get("userInfoId"), "friendsUserInfoId", r.get("friendsUserInfoId"),
                "requestStatus", toInt(r.get("requestStatus"), 1), "createBy", Db.row("id", r.get("userInfoId")), "friends", friends);
    }

    private static boolean blank(Object v) {
        return v == null || String.valueOf(v).trim().isEmpty();
    }

    /** Takes "tag" ("4,9,") and "shareScope" ("userIds_officeIds", e.g. "7,9,_3,") into the row. */
    private static void scope(Map<String, Object> row, StubServer.Req req) {
        if (req.params.containsKey("tag")) row.put("tagIds", req.ids("tag"));
        if (req.params.containsKey("shareScope")) {
            String[] parts = req.str("shareScope", "_").split("_", -1);
            row.put("shareUserIds", split(parts[0]));
            row.put("shareOfficeIds", split(parts.length > 1 ? parts[1] : ""));
        }
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        // the app joins ids it never picked as "null"
        for (String p : csv.split(",")) if (!p.trim().isEmpty() && !"null".equals(p.trim())) out.add(p.trim());
        return out;
    }

    /** The labels of the contact that still exist, in label order. */
    private static List<Map<String, Object>> tags(Db db, Map<String, Object> of) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : strings(of, "tagIds")) {
            Map<String, Object> t = db.get("outFriendTag", id);
            if (t != null) out.add(t);
        }
        return out;
    }

    private static List<Map<String, Object>> subTags(Db db, String groupId) {
        List<Map<String, Object>> out = db.where("outFriendTag", "pid", groupId);
        out.sort(Comparator.comparingInt(t -> toInt(t.get("sort"), 0)));
        return out;
    }

    /** The group's labels become the list sent: kept by id, new ones added, the ones left out or marked delete removed. */
    private static void saveSubTags(Db db, String companyId, String groupId, Object sent) {
        if (!(sent instanceof List)) return;
        Set<String> keep = new LinkedHashSet<>();
        int i = 0;
        for (Object o : (List<?>) sent) {
            if (!(o instanceof Map)) continue;
            Map<?, ?> in = (Map<?, ?>) o;
            i++;
            if ("delete".equals(in.get("changeType")) || blank(in.get("name"))) continue;
            Map<String, Object> t = blank(in.get("id")) ? null : db.get("outFriendTag", String.valueOf(in.get("id")));
            if (t == null || !groupId.equals(t.get("pid"))) t = db.put("outFriendTag", Db.row("companyId", companyId, "pid", groupId));
            t.put("name", String.valueOf(in.get("name")));
            t.put("sort", toInt(in.get("sort"), i));
            keep.add((String) t.get("id"));
        }
        for (Map<String, Object> t : subTags(db, groupId)) {
            if (!keep.contains(t.get("id"))) db.remove("outFriendTag", (String) t.get("id"));
        }
    }

    /** Whether the contact belongs in list type 1 Mine, 2 ShareToMe, 3 MySubordinate, 4 All or 5 Irresponsible. */
    private static boolean visible(Db db, Map<String, Object> of, int type, String me, String companyId) {
        String principal = (String) of.get("principalId");
        boolean mine = me.equals(principal);
        switch (type) {
            case 1:
                return mine;
            case 2:
                return !mine && sharedWith(db, of, me, companyId);
            case 3:
                return !mine && principal != null && subordinates(db, me, companyId).contains(principal);
            case 4:
                Map<String, Object> m = member(db, companyId, me);
                return m != null && Boolean.TRUE.equals(m.get("admin")) || mine || sharedWith(db, of, me, companyId)
                        || principal != null && subordinates(db, me, companyId).contains(principal);
            case 5:
                return principal == null || member(db, companyId, principal) == null;
            default:
                return false;
        }
    }

    /** Shared with the user by name, or with one of his offices or an office above it. */
    private static boolean sharedWith(Db db, Map<String, Object> of, String me, String companyId) {
        if (strings(of, "shareUserIds").contains(me)) return true;
        Map<String, Object> m = member(db, companyId, me);
        if (m == null) return false;
        for (Map<String, Object> p : OrganizationRoutes.posts(m)) {
            for (String office : OrganizationRoutes.path(db, (String) p.get("officeId"))) {
                if (strings(of, "shareOfficeIds").contains(office)) return true;
            }
        }
        return false;
    }

    /** The users in the offices (and their sub-offices) whose head the user is. */
    private static Set<String> subordinates(Db db, String me, String companyId) {
        Set<String> offices = new LinkedHashSet<>();
        for (Map<String, Object> o : db.where("office", "companyId", companyId)) {
            if (me.equals(o.get("primaryId"))) addTree(db, (String) o.get("id"), offices);
        }
        Set<String> out = new LinkedHashSet<>();
        for (Map<String, Object> m : OrganizationRoutes.members(db, companyId)) {
            for (Map<String, Object> p : OrganizationRoutes.posts(m)) {
                if (offices.contains(p.get("officeId")) && !me.equals(m.get("userId"))) out.add((String) m.get("userId"));
            }
        }
        return out;
    }

    private static void addTree(Db db, String officeId, Set<String> into) {
        if (!into.add(officeId)) return;
        for (Map<String, Object> c : OrganizationRoutes.children(db, officeId)) addTree(db, (String) c.get("id"), into);
    }
}
