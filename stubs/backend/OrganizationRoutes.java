/*
 * Part of the replacement backend (stand-in, see StubServer): departments (offices), positions, members.
 * Tables: "office" {id, companyId, parentId, grade, name, sort, officeLabelId, primaryId, useable (1: hidden from others,
 * as the settings screen reads it), forbidden, hide*},
 * "position" {id, companyId, officeId, name}, "member" {id, userId, companyId, officeId, positionId, worknum,
 * mobileShow, parts [{officeId, positionId}], admin...}, "officeLabel" {id, companyId, level, label},
 * "permission" {menuId, functionId, menuOpr [{id}], userIds?} (seeded). The company id is the root of its tree:
 * a member whose officeId is the company id sits at the root, one with no officeId is unassigned.
 */
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class OrganizationRoutes {

    private OrganizationRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("app/office/getThreeOfficeList", req -> ok(threeOfficeList(db, req.companyId(), req)));
        s.on("app/office/listNext", req -> {
            String id = req.str("id", req.companyId());
            if (nameOf(db, id) == null) return fail("部门不存在");
            return ok(listNext(db, id));
        });
        s.on("org/office/label/list", req -> {
            String c = req.companyId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : db.find("officeLabel", r -> r.get("companyId") == null || String.valueOf(r.get("companyId")).equals(c))) {
                out.add(Db.row("id", l.get("id"), "level", l.get("level"), "label", l.get("label"),
                        "levelAndLabel", l.get("level") + "级 " + l.get("label")));
            }
            out.sort(Comparator.comparingInt(r -> toInt(r.get("level"), 0)));
            return ok(out);
        });
        s.on("app/office/saveSub", req -> {
            String c = req.companyId();
            String parent = req.str("parentId", c);
            String name = req.str("name");
            if (name == null) return fail("请填写部门名称");
            if (nameOf(db, parent) == null) return fail("上级部门不存在");
            for (Map<String, Object> o : children(db, parent)) {
                if (name.equals(o.get("name"))) return fail("同级部门名称已存在");
            }
            Map<String, Object> p = db.get("office", parent);
            db.put("office", Db.row("companyId", c, "parentId", parent, "name", name,
                    "grade", p == null ? 1 : toInt(p.get("grade"), 0) + 1, "sort", children(db, parent).size() * 10 + 10,
                    "officeLabelId", toInt(req.str("officeLabelId"), 0), "useable", 0, "forbidden", 0, "hideUser", "0",
                    "hideOfficeType", 0, "hideUserNumberStatus", 0, "hideUserNumberType", 0, "createDate", now()));
            return okMsg(null, "添加成功");
        });
        s.on("app/office/updateOffice", req -> {
            Map<String, Object> o = db.get("office", req.str("id"));
            if (o == null) return fail("部门不存在");
            for (String k : new String[]{"name", "shortName", "code", "primaryId", "hideUser", "hideOfficeAllowOfficesStr",
                    "hideOfficeAllowUsersStr", "hideUserNumberAllowOfficesStr", "hideUserNumberAllowUsersStr"}) {
                if (req.params.containsKey(k)) o.put(k, req.str(k, ""));
            }
            for (String k : new String[]{"sort", "officeLabelId", "useable", "forbidden", "hideOfficeType",
                    "hideUserNumberStatus", "hideUserNumberType"}) {
                if (req.str(k) != null) o.put(k, req.num(k, 0));
            }
            return okMsg(null, "保存成功");
        });
        s.on("app/office/delete", req -> {
            String id = req.str("id");
            Map<String, Object> o = db.get("office", id);
            if (o == null) return fail("部门不存在");
            if (!children(db, id).isEmpty()) return fail("请先删除下级部门");
            for (Map<String, Object> m : db.where("member", "officeId", id)) {
                m.remove("officeId");
                m.remove("positionId");
            }
            for (Map<String, Object> m : db.all("member")) {
                parts(m).removeIf(p -> id.equals(p.get("officeId")));
            }
            for (Map<String, Object> p : db.where("position", "officeId", id)) db.remove("position", (String) p.get("id"));
            db.remove("office", id);
            return okMsg(null, "删除成功");
        });
        s.on("app/office/findPositionListByOffice", req -> ok(Db.row("positionList", positionList(db, req.str("officeId")))));
        s.on("org/post/remove/list", req -> {
            String officeId = req.str("officeId");
            Set<String> have = new LinkedHashSet<>();
            for (Map<String, Object> p : db.where("position", "officeId", officeId)) have.add((String) p.get("name"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : postsByName(db, req.companyId(), null).entrySet()) {
                if (!have.contains(e.getKey())) out.add(Db.row("id", e.getValue().get(0).get("id"), "postName", e.getKey(), "isChecked", false));
            }
            return ok(out);
        });
        s.on("org/post/office/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : postsByName(db, req.companyId(), req.str("postName")).entrySet()) {
                Set<Object> offices = new LinkedHashSet<>();
                for (Map<String, Object> p : e.getValue()) offices.add(p.get("officeId"));
                out.add(Db.row("id", e.getValue().get(0).get("id"), "postName", e.getKey(), "officeNum", offices.size()));
            }
            return ok(out);
        });
        s.on("app/office/createPositionInOffice", req -> {
            String officeId = req.str("officeId", req.str("id"));
            if (nameOf(db, officeId) == null) return fail("部门不存在");
            Set<String> have = new LinkedHashSet<>();
            for (Map<String, Object> p : db.where("position", "officeId", officeId)) have.add((String) p.get("name"));
            for (String name : req.ids("positionNames")) {
                if (have.add(name)) db.put("position", Db.row("companyId", req.companyId(), "officeId", officeId, "name", name, "useable", "1"));
            }
            return okMsg(null, "添加成功");
        });
        s.on("app/office/editPosition", req -> {
            Map<String, Object> p = db.get("position", req.str("positionId"));
            if (p == null) return fail("职位不存在");
            if (req.str("positionName") == null) return fail("请填写职位名称");
            p.put("name", req.str("positionName"));
            return okMsg(null, "修改成功");
        });
        s.on("app/office/deletePosition", req -> {
            String id = req.str("positionId");
            if (db.remove("position", id) == null) return fail("职位不存在");
            for (Map<String, Object> m : db.where("member", "positionId", id)) m.remove("positionId");
            for (Map<String, Object> m : db.all("member")) parts(m).removeIf(p -> id.equals(p.get("positionId")));
            return okMsg(null, "删除成功");
        });
        s.on("app/office/getOfficeListByPostIds", req -> {
            String kw = req.str("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String postId : req.ids("postIds")) {
                Map<String, Object> post = db.get("position", postId);
                if (post == null) continue;
                List<Map<String, Object>> offices = new ArrayList<>();
                Set<Object> seen = new LinkedHashSet<>();
                for (Map<String, Object> p : db.where("position", "name", post.get("name"))) {
                    String oid = (String) p.get("officeId");
                    if (!String.valueOf(p.get("companyId")).equals(String.valueOf(post.get("companyId"))) || !seen.add(oid)) continue;
                    if (kw != null && !nameOf(db, oid).contains(kw)) continue;
                    offices.add(Db.row("id", oid, "name", nameOf(db, oid), "fullName", fullName(db, oid)));
                }
                out.add(Db.row("id", postId, "name", post.get("name"), "officeRespVOList", offices));
            }
            return ok(out);
        });
        s.on("app/office/getPostListByOfficeIds", req -> {
            String kw = req.str("keywords");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String officeId : req.ids("officeIds")) {
                if (nameOf(db, officeId) == null) continue;
                List<Map<String, Object>> posts = new ArrayList<>();
                for (Map<String, Object> p : db.where("position", "officeId", officeId)) {
                    if (kw == null || String.valueOf(p.get("name")).contains(kw)) posts.add(Db.row("id", p.get("id"), "name", p.get("name")));
                }
                out.add(Db.row("id", officeId, "name", nameOf(db, officeId), "fullName", fullName(db, officeId), "postDoRespVOList", posts));
            }
            return ok(out);
        });
        s.on("app/office/saveEmpFromInputForWeb/*", req -> {
            String c = req.str("toCompanyId", req.companyId());
            String mobile = req.str("mobile");
            if (mobile == null || req.str("name") == null) return fail("请填写姓名和手机号");
            if (db.get("company", c) == null) return fail("团队不存在");
            List<Map<String, Object>> parts = parseListVo(req.str("listVo"));
            if (parts == null) return fail("请选择兼职的部门和职位");
            Map<String, Object> user = AuthRoutes.userByMobile(db, mobile);
            if (user == null) {
                user = db.put("user", Db.row("loginName", mobile, "mobile", mobile, "name", req.str("name"),
                        "sex", toInt(req.str("sex"), 0), "email", req.str("emial"), "unLogin", true, "createDate", now()));
            }
            String uid = (String) user.get("id");
            if (member(db, c, uid) != null) return fail("该手机号已是团队成员");
            Map<String, Object> m = Db.row("userId", uid, "companyId", c, "officeId", req.str("toOfficeId"),
                    "positionId", req.str("toPositionId"), "mobileShow", "1".equals(req.str("hide")) ? "1" : "0", "admin", false,
                    "createDate", now());
            for (String k : new String[]{"replyUserId", "identificationType", "identificationNumber", "workType", "status",
                    "entryDate", "workLocation"}) {
                if (req.str(k) != null) m.put(k, req.str(k));
            }
            m.put("email", req.str("emial"));
            m.put("monthTry", req.num("monthTry", 0));
            m.put("parts", parts);
            db.put("member", m);
            if (user.get("companyId") == null) user.put("companyId", c);
            String handler = req.str("handlerId", req.userId());
            for (Map<String, Object> a : db.find("joinApply", r -> c.equals(r.get("companyId")) && mobile.equals(r.get("inviteMobile")) && "1".equals(r.get("status")))) {
                a.put("status", "0");
                a.put("treatUserId", handler);
                Map<String, Object> h = db.get("user", handler);
                a.put("treatUserName", h == null ? null : h.get("name"));
            }
            return okMsg(null, "添加成功");
        });
        s.on("app/office/updateEmpFromInputForWeb", req -> {
            String c = req.companyId();
            Map<String, Object> m = member(db, c, req.str("userInfoId"));
            if (m == null) return fail("该成员不在团队中");
            Map<String, Object> user = db.get("user", (String) m.get("userId"));
            List<Map<String, Object>> parts = parseListVo(req.str("listVo"));
            if (parts == null) return fail("请选择兼职的部门和职位");
            if (req.str("name") != null) user.put("name", req.str("name"));
            if (req.params.containsKey("worknum")) m.put("worknum", req.str("worknum", ""));
            if (req.str("mobileShow") != null) m.put("mobileShow", req.str("mobileShow"));
            // the main post: a position left empty after changing the department is none
            if (req.str("officeId") != null) {
                m.put("officeId", req.str("officeId"));
                m.put("positionId", req.str("positionId"));
            }
            if (req.params.containsKey("listVo")) m.put("parts", parts);
            return okMsg(null, "保存成功");
        });
        s.on("org/usertype/delUserInfoData", req -> {
            String c = req.companyId();
            for (String uid : req.ids("userInfoIds")) removeMember(db, c, uid);
            return okMsg(null, "删除成功");
        });
        s.on("app/office/getUserInCompanyNoOffice", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(db, req.companyId())) {
                if (m.get("officeId") == null) out.add(userItem(db, m));
            }
            return ok(out);
        });
        s.on("app/user/getUserUseCompany", req -> {
            String c = req.companyId();
            String uid = req.str("userInfoId");
            Map<String, Object> m = member(db, c, uid);
            // someone outside the team (a friend, a group member): the person alone, without company and office
            if (m == null && db.get("user", uid) != null) m = Db.row("userId", uid);
            if (m == null) return fail("用户不存在");
            return ok(personDetail(db, m, req.str("currentUserId", req.userId())));
        });
        s.on("user/permissions/resultOfficePermision", req -> {
            String c = req.companyId();
            String uid = req.str("userId", req.userId());
            String officeId = req.str("officeId");
            Map<String, Object> m = member(db, c, uid);
            boolean allowed = m != null && (Boolean.TRUE.equals(m.get("admin")) || isPrimaryAbove(db, officeId, uid));
            String fn = req.str("functionId");
            List<Map<String, Object>> out = new ArrayList<>();
            if (allowed) {
                for (Map<String, Object> p : db.all("permission")) {
                    if (fn == null || fn.equals(String.valueOf(p.get("functionId")))) out.add(p);
                }
            }
            return ok(out);
        });
        s.on("app/office/searchUserOffice", req -> {
            String c = req.companyId();
            String kw = req.str("keyWords", "");
            String type = req.str("searchType", "all");
            List<Map<String, Object>> users = new ArrayList<>();
            List<Map<String, Object>> offices = new ArrayList<>();
            if (!"office".equals(type)) {
                for (Map<String, Object> m : members(db, c)) {
                    Map<String, Object> u = db.get("user", (String) m.get("userId"));
                    if (!matches(u, kw) && !worknumMatches(m, kw)) continue;
                    List<Map<String, Object>> posts = new ArrayList<>();
                    for (Map<String, Object> p : posts(m)) {
                        String oid = (String) p.get("officeId");
                        String pid = (String) p.get("positionId");
                        posts.add(Db.row("deptId", oid, "deptName", nameOf(db, oid), "positionId", pid,
                                "positionName", positionName(db, pid), "mainPosition", Boolean.TRUE.equals(p.get("main"))));
                    }
                    users.add(Db.row("id", u.get("id"), "name", u.get("name"), "worknum", m.get("worknum"), "mobile", u.get("mobile"),
                            "photo", u.get("photo"), "mainPositionName", positionName(db, (String) m.get("positionId")),
                            "officePositionSearchVOList", posts));
                }
            }
            if (!"user".equals(type)) {
                for (Map<String, Object> o : offices(db, c)) {
                    if (String.valueOf(o.get("name")).contains(kw)) offices.add(officeItem(db, o));
                }
            }
            return ok(Db.row("userList", users, "officeList", offices));
        });
        s.on("app/office/searchOfficeUserPosition", req -> {
            String c = req.companyId();
            String kw = req.str("keyWords", "");
            String type = req.str("searchType", "user");
            Map<String, Object> out = Db.row("userList", new ArrayList<>(), "officeList", new ArrayList<>(), "positionList", new ArrayList<>());
            if ("user".equals(type) || "all".equals(type)) {
                for (Map<String, Object> m : members(db, c)) {
                    if (matches(db.get("user", (String) m.get("userId")), kw) || worknumMatches(m, kw)) list(out, "userList").add(userItem(db, m));
                }
            }
            if ("office".equals(type) || "all".equals(type)) {
                for (Map<String, Object> o : offices(db, c)) {
                    if (String.valueOf(o.get("name")).contains(kw)) list(out, "officeList").add(officeItem(db, o));
                }
            }
            if ("position".equals(type) || "all".equals(type)) {
                for (Map<String, Object> p : db.where("position", "companyId", c)) {
                    if (String.valueOf(p.get("name")).contains(kw)) list(out, "positionList").add(positionItem(db, p));
                }
            }
            return ok(out);
        });
        s.on("app/office/fastSearchUserV2", req -> {
            String c = req.companyId();
            String kw = req.str("targetName", "");
            Map<String, Object> company = db.get("company", c);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : members(db, c)) {
                Map<String, Object> u = db.get("user", (String) m.get("userId"));
                if (!matches(u, kw)) continue;
                List<Map<String, Object>> posts = new ArrayList<>();
                for (Map<String, Object> p : posts(m)) {
                    posts.add(Db.row("office", ref(db, (String) p.get("officeId")), "position", posRef(db, (String) p.get("positionId")),
                            "mainPosition", Boolean.TRUE.equals(p.get("main"))));
                }
                Map<String, Object> user = userItem(db, m);
                user.remove("office");
                user.remove("position");
                user.put("remarks", "1");
                out.add(Db.row("myCompany", company == null ? null : company.get("name"), "user", user, "officePositionVo", posts));
            }
            // remarks: 1 colleague, 2 friend outside the company
            String me = req.str("currentUserInfoId", req.userId());
            for (Map<String, Object> f : db.all("friend")) {
                String other = me.equals(f.get("userInfoId")) ? (String) f.get("friendsUserInfoId")
                        : me.equals(f.get("friendsUserInfoId")) ? (String) f.get("userInfoId") : null;
                Map<String, Object> u = db.get("user", other);
                if (!matches(u, kw) || member(db, c, other) != null) continue;
                out.add(Db.row("user", Db.row("id", other, "remarks", "2", "name", u.get("name"), "photo", u.get("photo"),
                        "sex", toInt(u.get("sex"), 0), "loginFlag", 1)));
            }
            return ok(out);
        });
        s.on("org/position/findPositionSettings", req -> {
            Map<String, Object> u = db.get("user", req.str("userId", req.userId()));
            Set<Integer> levels = new java.util.TreeSet<>();
            if (u != null) for (Map<String, Object> o : offices(db, (String) u.get("companyId"))) levels.add(toInt(o.get("grade"), 1));
            return ok(Db.row("levelList", new ArrayList<>(levels)));
        });
    }

    // ---- shared with the other route classes ----

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    static Map<String, Object> okMsg(Object body, String msg) {
        Map<String, Object> m = StubServer.ok(body);
        m.put("msg", msg);
        return m;
    }

    static int toInt(Object v, int dflt) {
        if (v == null) return dflt;
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static Map<String, Object> member(Db db, String companyId, String userId) {
        if (companyId == null || userId == null) return null;
        return db.first("member", r -> companyId.equals(r.get("companyId")) && userId.equals(r.get("userId")));
    }

    static List<Map<String, Object>> members(Db db, String companyId) {
        List<Map<String, Object>> out = db.where("member", "companyId", companyId);
        out.removeIf(m -> db.get("user", (String) m.get("userId")) == null);
        return out;
    }

    /** Removes the membership; a user whose current company it was moves to another of theirs. */
    static void removeMember(Db db, String companyId, String userId) {
        Map<String, Object> m = member(db, companyId, userId);
        if (m == null) return;
        db.remove("member", (String) m.get("id"));
        for (Map<String, Object> o : db.where("office", "companyId", companyId)) {
            if (userId.equals(o.get("primaryId"))) o.remove("primaryId");
        }
        Map<String, Object> u = db.get("user", userId);
        if (u != null && companyId.equals(u.get("companyId"))) {
            Map<String, Object> other = db.first("member", r -> userId.equals(r.get("userId")));
            u.put("companyId", other == null ? null : other.get("companyId"));
        }
    }

    static List<Map<String, Object>> offices(Db db, String companyId) {
        List<Map<String, Object>> out = db.where("office", "companyId", companyId);
        out.sort(Comparator.comparingInt((Map<String, Object> o) -> toInt(o.get("grade"), 0)).thenComparingInt(o -> toInt(o.get("sort"), 0)));
        return out;
    }

    static List<Map<String, Object>> children(Db db, String parentId) {
        List<Map<String, Object>> out = db.where("office", "parentId", parentId);
        out.sort(Comparator.comparingInt(o -> toInt(o.get("sort"), 0)));
        return out;
    }

    /** The name of an office or of a company (the root office); null when neither exists. */
    static String nameOf(Db db, String id) {
        Map<String, Object> o = db.get("office", id);
        if (o == null) o = db.get("company", id);
        return o == null ? null : (String) o.get("name");
    }

    static String userName(Db db, String id) {
        Map<String, Object> u = db.get("user", id);
        return u == null ? null : (String) u.get("name");
    }

    /** The row's list of ids (e.g. "userIds"); empty when it has none. */
    @SuppressWarnings("unchecked")
    static List<String> strings(Map<String, Object> row, String k) {
        Object v = row.get(k);
        return v instanceof List ? (List<String>) v : new ArrayList<>();
    }

    static Map<String, Object> ref(Db db, String id) {
        String name = nameOf(db, id);
        return name == null ? null : Db.row("id", id, "name", name);
    }

    static String positionName(Db db, String id) {
        Map<String, Object> p = db.get("position", id);
        return p == null ? null : (String) p.get("name");
    }

    static Map<String, Object> posRef(Db db, String id) {
        String name = positionName(db, id);
        return name == null ? null : Db.row("id", id, "name", name);
    }

    /** Ids from the root (the company) down to the office itself. */
    static List<String> path(Db db, String id) {
        List<String> out = new ArrayList<>();
        String cur = id;
        while (cur != null && out.size() < 64) {
            out.add(0, cur);
            Map<String, Object> o = db.get("office", cur);
            cur = o == null ? null : (String) o.get("parentId");
        }
        return out;
    }

    static String fullName(Db db, String id) {
        List<String> names = new ArrayList<>();
        for (String p : path(db, id)) names.add(nameOf(db, p));
        return String.join("-", names);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> parts(Map<String, Object> m) {
        Object p = m.get("parts");
        if (!(p instanceof List)) {
            p = new ArrayList<Map<String, Object>>();
            m.put("parts", p);
        }
        return (List<Map<String, Object>>) p;
    }

    /** The main post first (main=true), then the part-time ones. */
    static List<Map<String, Object>> posts(Map<String, Object> m) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (m.get("officeId") != null) out.add(Db.row("officeId", m.get("officeId"), "positionId", m.get("positionId"), "main", true));
        out.addAll(parts(m));
        return out;
    }

    /** The part-time posts of a listVo; null when one lacks its department or position. */
    private static List<Map<String, Object>> parseListVo(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json == null) return out;
        List<Map<String, Map<String, Object>>> items = StubServer.GSON.fromJson(json,
                new TypeToken<List<Map<String, Map<String, Object>>>>() {
                }.getType());
        if (items == null) return out;
        for (Map<String, Map<String, Object>> it : items) {
            Object o = it.get("office") == null ? null : it.get("office").get("id");
            Object p = it.get("position") == null ? null : it.get("position").get("id");
            if (o == null || p == null || String.valueOf(o).isEmpty() || String.valueOf(p).isEmpty()) return null;
            out.add(Db.row("officeId", String.valueOf(o), "positionId", String.valueOf(p)));
        }
        return out;
    }

    /** The search boxes take a work number too (姓名/手机号/工号). */
    private static boolean worknumMatches(Map<String, Object> m, String kw) {
        return m.get("worknum") != null && String.valueOf(m.get("worknum")).contains(kw);
    }

    private static boolean matches(Map<String, Object> u, String kw) {
        return u != null && (String.valueOf(u.get("name")).contains(kw) || String.valueOf(u.get("mobile")).contains(kw));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String k) {
        return (List<Object>) m.get(k);
    }

    private static boolean isPrimaryAbove(Db db, String officeId, String userId) {
        for (String id : path(db, officeId)) {
            Map<String, Object> o = db.get("office", id);
            if (o != null && userId.equals(o.get("primaryId"))) return true;
        }
        return false;
    }

    static boolean isPrimary(Db db, Map<String, Object> m) {
        Map<String, Object> o = db.get("office", (String) m.get("officeId"));
        return o != null && String.valueOf(m.get("userId")).equals(o.get("primaryId"));
    }

    /** A member as the app's user-list items show it (DepartmentMessageBean.UserListDTO and its twins). */
    static Map<String, Object> userItem(Db db, Map<String, Object> m) {
        Map<String, Object> u = db.get("user", (String) m.get("userId"));
        boolean admin = Boolean.TRUE.equals(m.get("admin"));
        boolean unLogin = Boolean.TRUE.equals(u.get("unLogin"));
        return Db.row("id", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"), "photo", u.get("photo"),
                "sex", toInt(u.get("sex"), 0), "no", m.get("worknum"), "worknum", m.get("worknum"), "loginFlag", 1,
                "randomFlag", unLogin ? 102 : 0, "primary", isPrimary(db, m), "adminOrHr", admin, "companyManager", admin,
                "bothOffice", !parts(m).isEmpty(), "mobileShow", m.get("mobileShow"), "unLogin", unLogin, "admin", admin,
                "office", ref(db, (String) m.get("officeId")), "position", posRef(db, (String) m.get("positionId")));
    }

    private static Map<String, Object> primaryPerson(Db db, Map<String, Object> office) {
        Map<String, Object> u = db.get("user", (String) office.get("primaryId"));
        return u == null ? null : Db.row("id", u.get("id"), "name", u.get("name"), "photo", u.get("photo"), "primary", true);
    }

    private static Set<String> userIdsIn(Db db, String officeId, boolean withChildren) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> m : db.all("member")) {
            for (Map<String, Object> p : posts(m)) {
                if (officeId.equals(p.get("officeId")) && db.get("user", (String) m.get("userId")) != null) ids.add((String) m.get("userId"));
            }
        }
        if (withChildren) for (Map<String, Object> c : children(db, officeId)) ids.addAll(userIdsIn(db, (String) c.get("id"), true));
        return ids;
    }

    private static int userCount(Db db, Map<String, Object> office) {
        Map<String, Object> setting = db.get("companySetting", (String) office.get("companyId"));
        boolean withChildren = setting == null || toInt(setting.get("countChild"), 0) == 0;
        return userIdsIn(db, (String) office.get("id"), withChildren).size();
    }

    private static Map<String, Object> label(Db db, Object id) {
        return db.get("officeLabel", id == null ? null : String.valueOf(id));
    }

    /** DepartmentMessageBean.OfficeListDTO (also the search result office items). */
    static Map<String, Object> officeItem(Db db, Map<String, Object> o) {
        String id = (String) o.get("id");
        Map<String, Object> l = label(db, o.get("officeLabelId"));
        return Db.row("id", id, "parentId", o.get("parentId"), "parentIds", String.join(",", path(db, (String) o.get("parentId"))),
                "name", o.get("name"), "shortName", o.get("shortName"), "code", o.get("code"), "sort", toInt(o.get("sort"), 0),
                "grade", toInt(o.get("grade"), 1), "type", 2, "useable", toInt(o.get("useable"), 1),
                "forbidden", toInt(o.get("forbidden"), 0), "hideUser", o.get("hideUser"), "hasChildren", !children(db, id).isEmpty(),
                "userCount", userCount(db, o), "checked", false, "businessAdministrator", false,
                "primaryPerson", primaryPerson(db, o), "fullName", fullName(db, id),
                "level", l == null ? null : String.valueOf(l.get("level")), "label", l == null ? null : l.get("label"),
                "officeLabelLevel", l == null ? null : String.valueOf(l.get("level")), "officeLabelName", l == null ? null : l.get("label"));
    }

    private static Map<String, Object> positionItem(Db db, Map<String, Object> p) {
        return Db.row("id", p.get("id"), "name", p.get("name"), "useable", "1", "company", Db.row("id", p.get("companyId")),
                "office", ref(db, (String) p.get("officeId")));
    }

    private static List<Map<String, Object>> positionList(Db db, String officeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : db.where("position", "officeId", officeId)) out.add(positionItem(db, p));
        return out;
    }

    /** Positions of the company grouped by name (the first row's id stands for the post). */
    private static Map<String, List<Map<String, Object>>> postsByName(Db db, String companyId, String filter) {
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        for (Map<String, Object> p : db.where("position", "companyId", companyId)) {
            String name = (String) p.get("name");
            if (filter != null && !name.contains(filter)) continue;
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(p);
        }
        return out;
    }

    /** CompanyMessageBean: the company (with its root members), the office tree and the unassigned count. */
    static Map<String, Object> threeOfficeList(Db db, String companyId, StubServer.Req req) {
        Map<String, Object> c = db.get("company", companyId);
        if (c == null) return null;
        Map<String, Object> setting = CompanyRoutes.setting(db, companyId);
        List<Map<String, Object>> rootUsers = new ArrayList<>();
        int unassigned = 0;
        List<Map<String, Object>> ms = members(db, companyId);
        for (Map<String, Object> m : ms) {
            if (m.get("officeId") == null) unassigned++;
            else if (companyId.equals(m.get("officeId"))) rootUsers.add(userItem(db, m));
        }
        List<Map<String, Object>> tree = new ArrayList<>();
        boolean applyHide = req != null && "1".equals(req.str("applyHideOffice"));
        for (Map<String, Object> o : offices(db, companyId)) {
            String id = (String) o.get("id");
            if (applyHide && hiddenFrom(db, id, req.userId())) continue;
            tree.add(Db.row("id", id, "name", o.get("name"), "companyId", companyId, "parentId", o.get("parentId"),
                    "grade", String.valueOf(toInt(o.get("grade"), 1)), "parentIds", String.join(",", path(db, (String) o.get("parentId"))),
                    "hideUser", o.get("hideUser"), "userCount", userCount(db, o), "childDeptNum", children(db, id).size(),
                    "useable", String.valueOf(toInt(o.get("useable"), 1)), "forbidden", toInt(o.get("forbidden"), 0),
                    "checked", false, "businessAdministrator", false,
                    "hideButAllowShow", hiddenAncestor(db, id) != null && req != null && !hiddenFrom(db, id, req.userId())));
        }
        Map<String, Object> me = req == null ? null : member(db, companyId, req.userId());
        boolean admin = me != null && Boolean.TRUE.equals(me.get("admin"));
        Map<String, Object> company = Db.row("id", companyId, "name", c.get("name"), "shortName", c.get("shortName"),
                "photo", c.get("logo"), "parentIds", "0,", "grade", 0, "sort", 0, "type", 1, "useable", 1,
                "hasChildren", !children(db, companyId).isEmpty(), "userCount", ms.size(), "checked", false,
                "businessAdministrator", admin, "hideUser", "0", "userList", rootUsers);
        return Db.row("company", company, "officeTreeList", tree, "noOfficeUserCount", unassigned,
                "orgDisplayLevel", toInt(setting.get("orgDisplayLevel"), 1), "businessAdministrator", admin);
    }

    /** The nearest office at or above the given one that is hidden (useable 1), or null. */
    private static String hiddenAncestor(Db db, String officeId) {
        String out = null;
        for (String id : path(db, officeId)) {
            Map<String, Object> o = db.get("office", id);
            if (out == null && o != null && toInt(o.get("useable"), 0) == 1) out = id;
        }
        return out;
    }

    /**
     * Whether a hidden office at or above the given one hides it from the viewer. A hidden office shows to the
     * admins, to its own members and, with hideOfficeType 2, to the users and the members of the offices its
     * allow lists name ("id_name,...").
     */
    static boolean hiddenFrom(Db db, String officeId, String viewerId) {
        for (String id : path(db, officeId)) {
            Map<String, Object> o = db.get("office", id);
            if (o == null || toInt(o.get("useable"), 0) != 1) continue;
            Map<String, Object> m = member(db, (String) o.get("companyId"), viewerId);
            if (m == null) return true;
            if (Boolean.TRUE.equals(m.get("admin"))) continue;
            Set<String> allowed = new LinkedHashSet<>();
            allowed.add(id);
            if (toInt(o.get("hideOfficeType"), 1) == 2) {
                if (idsOf(o.get("hideOfficeAllowUsersStr")).contains(viewerId)) continue;
                allowed.addAll(idsOf(o.get("hideOfficeAllowOfficesStr")));
            }
            boolean in = false;
            for (Map<String, Object> p : posts(m)) {
                for (String a : path(db, (String) p.get("officeId"))) in |= allowed.contains(a);
            }
            if (!in) return true;
        }
        return false;
    }

    private static List<String> idsOf(Object idNames) {
        List<String> out = new ArrayList<>();
        if (idNames == null) return out;
        for (String part : String.valueOf(idNames).split(",")) {
            if (!part.trim().isEmpty()) out.add(part.trim().split("_")[0]);
        }
        return out;
    }

    /** DepartmentMessageBean for an office or for the company root. */
    private static Map<String, Object> listNext(Db db, String id) {
        Map<String, Object> o = db.get("office", id);
        Map<String, Object> office;
        String companyId;
        if (o != null) {
            companyId = (String) o.get("companyId");
            Map<String, Object> l = label(db, o.get("officeLabelId"));
            office = Db.row("id", id, "parentId", o.get("parentId"), "parentIds", String.join(",", path(db, (String) o.get("parentId"))),
                    "name", o.get("name"), "shortName", o.get("shortName"), "code", o.get("code"), "sort", toInt(o.get("sort"), 0),
                    "grade", toInt(o.get("grade"), 1), "type", 2, "useable", String.valueOf(toInt(o.get("useable"), 1)),
                    "forbidden", toInt(o.get("forbidden"), 0), "hideUser", o.get("hideUser"),
                    "hideOfficeType", toInt(o.get("hideOfficeType"), 0), "hideOfficeAllowOfficesStr", o.get("hideOfficeAllowOfficesStr"),
                    "hideOfficeAllowUsersStr", o.get("hideOfficeAllowUsersStr"), "hideUserNumberStatus", toInt(o.get("hideUserNumberStatus"), 0),
                    "hideUserNumberType", toInt(o.get("hideUserNumberType"), 0), "hideUserNumberAllowOfficesStr", o.get("hideUserNumberAllowOfficesStr"),
                    "hideUserNumberAllowUsersStr", o.get("hideUserNumberAllowUsersStr"), "officeLabelId", toInt(o.get("officeLabelId"), 0),
                    "level", l == null ? null : String.valueOf(l.get("level")), "label", l == null ? null : l.get("label"),
                    "hasChildren", !children(db, id).isEmpty(), "primaryPerson", primaryPerson(db, o), "checked", false,
                    "hideOfficeId", hiddenAncestor(db, id));
        } else {
            companyId = id;
            office = Db.row("id", id, "name", nameOf(db, id), "parentIds", "0,", "grade", 0, "sort", 0, "type", 1, "useable", "0",
                    "forbidden", 0, "hideUser", "0", "hideOfficeType", 0, "hideUserNumberStatus", 0, "hideUserNumberType", 0,
                    "officeLabelId", 0, "hasChildren", !children(db, id).isEmpty(), "checked", false);
        }
        List<Map<String, Object>> officeList = new ArrayList<>();
        for (Map<String, Object> c : children(db, id)) officeList.add(officeItem(db, c));
        List<Map<String, Object>> userList = new ArrayList<>();
        for (Map<String, Object> m : members(db, companyId)) {
            for (Map<String, Object> p : posts(m)) {
                if (id.equals(p.get("officeId"))) {
                    Map<String, Object> item = userItem(db, m);
                    item.put("office", ref(db, id));
                    item.put("position", posRef(db, (String) p.get("positionId")));
                    userList.add(item);
                    break;
                }
            }
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        for (String p : path(db, id)) parents.add(Db.row("id", p, "officeName", nameOf(db, p)));
        String parentId = o == null ? null : (String) o.get("parentId");
        return Db.row("office", office, "officeList", officeList, "userList", userList, "positionList", positionList(db, id),
                "parentOfficeList", parents, "deptNameStr", fullName(db, id), "parentOfficeId", parentId,
                "parentOfficeName", nameOf(db, parentId), "primaryPerson", o == null ? null : primaryPerson(db, o),
                "userCount", o == null ? members(db, companyId).size() : userCount(db, o), "checked", false);
    }

    /** PersonDetailBean of a member, as the viewer (currentUserId) sees it. */
    private static Map<String, Object> personDetail(Db db, Map<String, Object> m, String viewerId) {
        Map<String, Object> u = db.get("user", (String) m.get("userId"));
        Map<String, Object> item = userItem(db, m);
        String uid = (String) u.get("id");
        boolean friend = viewerId != null && db.first("friend", r -> "2".equals(String.valueOf(r.get("requestStatus")))
                && (uid.equals(r.get("userInfoId")) && viewerId.equals(r.get("friendsUserInfoId"))
                || viewerId.equals(r.get("userInfoId")) && uid.equals(r.get("friendsUserInfoId")))) != null;
        item.put("randomFlag", friend ? 100 : Boolean.TRUE.equals(u.get("unLogin")) ? 102 : 101);
        item.put("loginName", u.get("loginName"));
        item.put("qrCode", u.get("qrCode"));
        item.put("email", m.get("email") != null ? m.get("email") : u.get("email"));
        item.put("companyId", m.get("companyId"));
        item.put("company", ref(db, (String) m.get("companyId")));
        item.put("userInfoDetail", Db.row("nickName", u.get("nickName"), "sex", toInt(u.get("sex"), 0), "birthdaysStr", u.get("birthdays")));
        item.put("userInfoData", Db.row("id", m.get("id"), "identificationType", m.get("identificationType"),
                "identificationNumber", m.get("identificationNumber"), "monthTry", toInt(m.get("monthTry"), 0),
                "workType", m.get("workType"), "entryDate", m.get("entryDate"), "workLocation", m.get("workLocation"),
                "status", m.get("status")));
        List<Map<String, Object>> partList = new ArrayList<>();
        for (Map<String, Object> p : parts(m)) {
            partList.add(Db.row("office", ref(db, (String) p.get("officeId")), "position", posRef(db, (String) p.get("positionId")),
                    "mainPosition", false));
        }
        item.put("myOfficeAndMain", partList);
        return item;
    }
}
