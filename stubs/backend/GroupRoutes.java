/*
 * Part of the replacement backend (stand-in, see StubServer): groups and IM-side settings.
 * Tables: "group" {id, type (0 company group, 3 ordinary), groupName, groupNum, groupQrcode, groupPhoto, organaztionId,
 * createBy, createDate, updateDate, members (user ids, read by ImRoutes to deliver group messages)},
 * "groupMember" {id (the dataId the app sends back), groupsId, userId, userType M owner | S admin | G member, createDate},
 * "groupSetting" (id = group id; the int flags of GroupSettingBean), "groupNotice" (id = group id),
 * "groupInvite" {id, groupsId, inviteUserId, userIds, auditStatus 0 waiting | 1 agreed, createDate (ms)},
 * "messageReport". Members learn of changes through IM: group notices ("RC:GrpNtf", "RC:InfoNtf" for invitations
 * to approve) go to the group, and a user who is removed or whose group is dismissed gets a system message.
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

final class GroupRoutes {

    private static final String[] SETTINGS = {"msgDenie", "groupBlock", "masterAdd", "requestMaster", "masterUpdateGroupName",
            "masterCallAll", "enableNewmemberQhistory", "securityModel"};

    private GroupRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("org/getIMToken", req -> ok(Db.row("token", ImRoutes.token(db, req.userId()))));
        s.on("app/groups/createGroup", req -> {
            String me = req.userId();
            Set<String> ids = new LinkedHashSet<>(req.ids("userArray"));
            if (!ids.contains(me)) return fail("群成员至少需要包含自己，请重新选择");
            int type = req.num("type", 3);
            String org = req.str("organaztionId");
            if (type == 0 && org == null) return fail("内部群需要所属团队");
            for (String uid : ids) {
                if (db.get("user", uid) == null) return fail("成员不存在");
                if (type == 0 && member(db, org, uid) == null) return fail("内部群仅限内部人员进入");
            }
            String name = req.str("groupName");
            if (name == null || name.trim().isEmpty()) {
                List<String> names = new ArrayList<>();
                for (String uid : ids) if (names.size() < 3) names.add(userName(db, uid));
                name = String.join("、", names);
            }
            String date = now();
            Map<String, Object> g = db.put("group", Db.row("type", type, "groupName", name, "groupPhoto", "",
                    "organaztionId", type == 0 ? org : null, "createBy", me, "createDate", date, "updateDate", date,
                    "members", new ArrayList<String>()));
            g.put("groupNum", String.valueOf(g.get("id")));
            String gid = (String) g.get("id");
            for (String uid : ids) addMember(db, gid, uid, uid.equals(me) ? "M" : "G");
            setting(db, gid);
            notice(db, me, gid, "Create", req.user().get("name") + " 创建了群聊", Db.row("targetGroupName", name));
            return okMsg(Db.row("id", gid, "createDate", date, "updateDate", date, "type", type, "groupName", name,
                    "groupNum", g.get("groupNum"), "userArray", String.join(",", ids), "userList", new ArrayList<>(ids),
                    "currentUserId", me, "groupPhoto", ""), "创建成功");
        });
        s.on("app/groups/getGroupsList", req -> {
            String me = req.str("userId", req.userId());
            String c = req.companyId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> gm : db.where("groupMember", "userId", me)) {
                Map<String, Object> g = db.get("group", (String) gm.get("groupsId"));
                if (g == null || toInt(g.get("type"), 3) == 0 && !String.valueOf(g.get("organaztionId")).equals(c)) continue;
                out.add(Db.row("id", g.get("id"), "type", g.get("type"), "groupName", g.get("groupName"),
                        "groupQrcode", g.get("groupQrcode"), "organaztionId", g.get("organaztionId"),
                        "userCount", members(db, (String) g.get("id")).size(), "groupPhoto", g.get("groupPhoto")));
            }
            return ok(out);
        });
        s.on("app/groups/getGroupInfoById", req -> {
            Map<String, Object> g = db.get("group", req.str("groupId"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (g != null) {
                Map<String, Object> item = Db.row("id", g.get("id"), "createDate", g.get("createDate"), "type", g.get("type"),
                        "groupName", g.get("groupName"), "groupNum", g.get("groupNum"), "groupQrcode", g.get("groupQrcode"),
                        "userCount", members(db, (String) g.get("id")).size(), "groupPhoto", g.get("groupPhoto"),
                        "groupNotice", db.get("groupNotice", (String) g.get("id")));
                out.add(item);
            }
            return ok(out);
        });
        s.on("app/groups/groupQueryUsers", req -> ok(userList(db, req.str("groupId"), req.str("userId", req.userId()), true, true, false)));
        s.on("app/groupsDetail/findGroupsUserList", req -> ok(userList(db, req.str("groupsId"), req.userId(),
                req.num("containMaster", 1) == 1, req.num("containSalve", 1) == 1, req.num("excludeGeneral", 0) == 1)));
        s.on("app/groupsDetail/checkIsMasterOrSlave", req -> {
            Map<String, Object> gm = membership(db, req.str("groupsId"), req.str("userInfoId", req.userId()));
            return ok(Db.row("result", gm != null && !"G".equals(gm.get("userType"))));
        });
        s.on("app/groupsDetail/addGroupSlave", req -> {
            String gid = req.str("groupsId");
            if (!isMaster(db, gid, req.userId())) return fail("只有群主可以设置管理员");
            for (String dataId : req.ids("dataIds")) {
                Map<String, Object> gm = db.get("groupMember", dataId);
                if (gm != null && gid.equals(gm.get("groupsId")) && "G".equals(gm.get("userType"))) gm.put("userType", "S");
            }
            return okMsg(Db.row(), "设置成功");
        });
        s.on("app/groupsDetail/removeGroupSlave", req -> {
            String gid = req.str("groupsId");
            if (!isMaster(db, gid, req.userId())) return fail("只有群主可以移除管理员");
            Map<String, Object> gm = db.get("groupMember", req.str("dataId"));
            if (gm == null || !gid.equals(gm.get("groupsId")) || !"S".equals(gm.get("userType"))) return fail("该成员不是管理员");
            gm.put("userType", "G");
            return okMsg(Db.row(), "移除成功");
        });
        s.on("app/groupsDetail/transferGroupMaster", req -> {
            String gid = req.str("groupsId");
            String me = req.userId();
            if (!isMaster(db, gid, me)) return fail("只有群主可以转让群主");
            Map<String, Object> next = membership(db, gid, req.str("newMasterId"));
            if (next == null || next.get("userId").equals(me)) return fail("新群主须是群成员");
            membership(db, gid, me).put("userType", "G");
            next.put("userType", "M");
            notice(db, me, gid, "Transfer", req.user().get("name") + " 已将群主转让给 " + userName(db, (String) next.get("userId")),
                    Db.row("targetUserIds", new String[]{(String) next.get("userId")}));
            return okMsg(Db.row(), "转让成功");
        });
        s.on("app/groups/updateGroupsInfo", req -> {
            String gid = req.str("groupsId");
            Map<String, Object> g = db.get("group", gid);
            String me = req.userId();
            if (g == null) return fail("群组不存在或已解散");
            if (membership(db, gid, me) == null) return fail("您不在该群中");
            if (toInt(setting(db, gid).get("masterUpdateGroupName"), 0) == 1 && !isMasterOrSlave(db, gid, me)) {
                return fail("只有群主或管理员可以修改群名称");
            }
            String name = req.str("groupsName");
            if (name == null || name.trim().isEmpty()) return fail("群名称不能为空");
            g.put("groupName", name);
            g.put("updateDate", now());
            notice(db, me, gid, "Rename", req.user().get("name") + " 修改群名称为 " + name, Db.row("targetGroupName", name));
            return okMsg(Db.row("id", gid, "createDate", g.get("createDate"), "updateDate", g.get("updateDate"), "type", g.get("type"),
                    "groupName", name, "groupNum", g.get("groupNum"), "groupQrcode", g.get("groupQrcode"),
                    "userCount", members(db, gid).size(), "currentUserId", me), "修改成功");
        });
        s.on("app/groups/updateGroupsNotice", req -> {
            String gid = req.str("groupsId");
            String me = req.userId();
            if (db.get("group", gid) == null) return fail("群组不存在或已解散");
            if (!isMasterOrSlave(db, gid, me)) return fail("只有群主或群管理员才可以修改群公告");
            Map<String, Object> n = db.get("groupNotice", gid);
            String date = now();
            if (n == null) n = db.put("groupNotice", Db.row("id", gid, "groupsId", gid, "createDate", date));
            Map<String, Object> u = req.user();
            n.put("noticeContent", req.str("noticeContent", ""));
            n.put("createById", me);
            n.put("createByName", u.get("name"));
            n.put("createByPhoto", u.get("photo"));
            n.put("updateDate", date);
            return okMsg(n, "发布成功");
        });
        s.on("app/groups/getGroupsSetting", req -> {
            Map<String, Object> g = db.get("group", req.str("groupsId"));
            return ok(g == null ? null : Db.row("groupSetting", settingBean(db, (String) g.get("id"))));
        });
        s.on("app/groups/updateGroupSetting", req -> {
            String gid = req.str("groupsId");
            if (db.get("group", gid) == null) return fail("群组不存在或已解散");
            if (!isMasterOrSlave(db, gid, req.userId())) return fail("只有群主或管理员可以修改群设置");
            Map<String, Object> st = setting(db, gid);
            for (String k : SETTINGS) if (req.str(k) != null) st.put(k, req.num(k, 0));
            return okMsg(Db.row("groupSetting", settingBean(db, gid)), "设置成功");
        });
        s.on("app/groups/groupJoinUsers", req -> {
            String gid = req.str("id");
            Map<String, Object> g = db.get("group", gid);
            if (g == null) return fail("群组不存在或已解散");
            String me = req.userId();
            String actor = userName(db, me);
            boolean byQrcode = "1".equals(req.str("joinByQrcode"));
            boolean manager = isMasterOrSlave(db, gid, me);
            if (!byQrcode && membership(db, gid, me) == null) return fail("您不在该群中");
            List<String> ids = new ArrayList<>();
            for (String uid : req.ids("userArray")) {
                if (db.get("user", uid) == null) return fail("成员不存在");
                if (toInt(g.get("type"), 3) == 0 && member(db, (String) g.get("organaztionId"), uid) == null) return fail("内部群仅限内部人员进入");
                if (membership(db, gid, uid) == null && !ids.contains(uid)) ids.add(uid);
            }
            boolean fromInvite = "fromInvite".equals(req.str("remarks"));
            if (ids.isEmpty() && !fromInvite) return fail(byQrcode ? "您已在该群中" : "所选成员已在群中");
            Map<String, Object> st = setting(db, gid);
            if (fromInvite) {
                if (!manager) return fail("只有群主或管理员可以确认入群");
            } else if (!manager && !byQrcode && toInt(st.get("masterAdd"), 0) == 1) {
                return fail("只有群主或管理员可以邀请新成员");
            } else if (!manager && toInt(st.get("requestMaster"), 0) == 1) {
                Map<String, Object> inv = db.put("groupInvite", Db.row("groupsId", gid, "inviteUserId", me, "userIds", ids,
                        "auditStatus", 0, "createDate", System.currentTimeMillis()));
                String line = byQrcode ? actor + " 通过扫描二维码请求入群,点击查看" : actor + " 邀请新成员加入了群组,点击查看";
                ImRoutes.send(db, me, gid, "GROUP", "RC:InfoNtf", StubServer.GSON.toJson(Db.row("message", line,
                        "extra", "InfoNtfMessageInviteUser#" + inv.get("id"))), null, false);
                return okMsg(Db.row(), "已发送入群申请，等待群主或管理员确认");
            }
            List<String> names = new ArrayList<>();
            for (String uid : ids) {
                addMember(db, gid, uid, "G");
                names.add(userName(db, uid));
            }
            for (Map<String, Object> inv : db.where("groupInvite", "groupsId", gid)) {
                if (strings(inv, "userIds").stream().allMatch(uid -> membership(db, gid, uid) != null)) inv.put("auditStatus", 1);
            }
            if (ids.isEmpty()) return okMsg(Db.row(), "成员已在群中");
            String line = byQrcode ? String.join("、", names) + " 通过扫描二维码加入了群聊" : actor + " 邀请 " + String.join("、", names) + " 加入了群聊";
            notice(db, me, gid, "Add", line, Db.row("targetUserIds", ids, "targetUserDisplayNames", names,
                    "targetGroupName", g.get("groupName"), "groupPhoto", g.get("groupPhoto")));
            return okMsg(Db.row(), "加入成功");
        });
        s.on("app/groups/groupQuitUsers", req -> {
            String gid = req.str("id");
            Map<String, Object> g = db.get("group", gid);
            if (g == null) return fail("群组不存在或已解散");
            String me = req.userId();
            Map<String, Object> mine = membership(db, gid, me);
            if (mine == null) return fail("您不在该群中");
            if ("yes".equals(req.str("quitGroup"))) {
                removeMember(db, gid, mine);
                List<Map<String, Object>> left = members(db, gid);
                if (left.isEmpty()) {
                    deleteGroup(db, gid);
                } else {
                    if ("M".equals(mine.get("userType"))) {
                        Map<String, Object> heir = left.stream().filter(x -> "S".equals(x.get("userType"))).findFirst().orElse(left.get(0));
                        heir.put("userType", "M");
                    }
                    notice(db, me, gid, "Quit", userName(db, me) + " 退出了群聊", Db.row("targetUserIds", new String[]{me},
                            "targetGroupName", g.get("groupName")));
                }
                return okMsg(Db.row(), "已退出群聊");
            }
            if ("G".equals(mine.get("userType"))) return fail("只有群主或管理员可以移除成员");
            List<String> names = new ArrayList<>();
            List<String> gone = new ArrayList<>();
            for (String uid : req.ids("userArray")) {
                Map<String, Object> gm = membership(db, gid, uid);
                if (gm == null || uid.equals(me)) continue;
                if ("M".equals(gm.get("userType")) || "S".equals(gm.get("userType")) && !"M".equals(mine.get("userType"))) {
                    return fail("不能移除群主或其他管理员");
                }
                removeMember(db, gid, gm);
                gone.add(uid);
                names.add(userName(db, uid));
                ImRoutes.systemMessage(db, uid, "您已被移出群聊「" + g.get("groupName") + "」");
            }
            if (gone.isEmpty()) return fail("所选成员不在群中");
            notice(db, me, gid, "Kicked", userName(db, me) + " 将 " + String.join("、", names) + " 移出了群聊",
                    Db.row("targetUserIds", gone, "targetUserDisplayNames", names, "targetGroupName", g.get("groupName")));
            return okMsg(Db.row(), "移除成功");
        });
        s.on("app/groups/groupDismiss", req -> {
            String gid = req.str("groupId");
            Map<String, Object> g = db.get("group", gid);
            if (g == null) return fail("群组不存在或已解散");
            if (!isMaster(db, gid, req.userId())) return fail("只有群主可以解散群组");
            List<Map<String, Object>> were = members(db, gid);
            deleteGroup(db, gid);
            for (Map<String, Object> gm : were) {
                if (gm.get("userId").equals(req.userId())) continue;
                ImRoutes.systemMessage(db, (String) gm.get("userId"), "群聊「" + g.get("groupName") + "」已被群主解散");
            }
            return okMsg(Db.row(), "群组已解散");
        });
        s.on("app/groupsDetailPerInsert/getInfoByInviteId", req -> {
            Map<String, Object> inv = db.get("groupInvite", req.str("inviteId"));
            Map<String, Object> g = inv == null ? null : db.get("group", (String) inv.get("groupsId"));
            if (g == null) return fail("邀请不存在或群组已解散");
            List<Map<String, Object>> users = new ArrayList<>();
            for (String uid : strings(inv, "userIds")) {
                Map<String, Object> u = db.get("user", uid);
                if (u != null) users.add(Db.row("userId", uid, "userName", u.get("name"), "userPhoto", u.get("photo")));
            }
            Map<String, Object> inviter = db.get("user", (String) inv.get("inviteUserId"));
            return ok(Db.row("id", inv.get("id"), "createDate", inv.get("createDate"), "inviteId", inv.get("id"),
                    "inviteUser", Db.row("userId", inv.get("inviteUserId"), "userName", inviter == null ? null : inviter.get("name"),
                            "userPhoto", inviter == null ? null : inviter.get("photo")),
                    "groupsId", g.get("id"), "groupsName", g.get("groupName"), "userList", users, "auditStatus", inv.get("auditStatus"),
                    "currentUserMorS", toInt(inv.get("auditStatus"), 0) == 0
                            && isMasterOrSlave(db, (String) g.get("id"), req.userId())));
        });
        // The custom approval form is an H5 page the stand-in doesn't serve, so no chat offers it.
        s.on("customApproval/checkSendCustomApprovalMessage", req -> ok(Db.row("sendMessage", false, "approvalListUrl", null)));
        s.on("app/user/report/save", req -> {
            if (req.str("reportReason") == null) return fail("请选择举报原因");
            db.put("messageReport", Db.row("companyId", req.companyId(), "userId", req.userId(),
                    "reportFromUserId", req.str("reportFromUserId"), "reportContent", req.str("reportContent"),
                    "reportReason", req.str("reportReason"), "createDate", now()));
            return okMsg(null, "举报成功");
        });
    }

    /** The group's memberships, owner first, then admins, then members in the order they joined. */
    static List<Map<String, Object>> members(Db db, String groupId) {
        List<Map<String, Object>> out = db.where("groupMember", "groupsId", groupId);
        out.removeIf(gm -> db.get("user", (String) gm.get("userId")) == null);
        out.sort(Comparator.comparingInt(gm -> "MSG".indexOf(String.valueOf(gm.get("userType")))));
        return out;
    }

    static Map<String, Object> membership(Db db, String groupId, String userId) {
        if (groupId == null || userId == null) return null;
        return db.first("groupMember", r -> groupId.equals(r.get("groupsId")) && userId.equals(r.get("userId")));
    }

    private static boolean isMaster(Db db, String groupId, String userId) {
        Map<String, Object> gm = membership(db, groupId, userId);
        return gm != null && "M".equals(gm.get("userType"));
    }

    private static boolean isMasterOrSlave(Db db, String groupId, String userId) {
        Map<String, Object> gm = membership(db, groupId, userId);
        return gm != null && !"G".equals(gm.get("userType"));
    }

    private static void addMember(Db db, String groupId, String userId, String userType) {
        db.put("groupMember", Db.row("groupsId", groupId, "userId", userId, "userType", userType, "createDate", now()));
        syncMembers(db, groupId);
    }

    private static void removeMember(Db db, String groupId, Map<String, Object> gm) {
        db.remove("groupMember", (String) gm.get("id"));
        syncMembers(db, groupId);
    }

    /** Keeps the group row's "members" (what the IM relay delivers to) equal to the memberships. */
    private static void syncMembers(Db db, String groupId) {
        Map<String, Object> g = db.get("group", groupId);
        if (g == null) return;
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> gm : db.where("groupMember", "groupsId", groupId)) ids.add((String) gm.get("userId"));
        g.put("members", ids);
    }

    private static void deleteGroup(Db db, String groupId) {
        for (Map<String, Object> gm : db.where("groupMember", "groupsId", groupId)) db.remove("groupMember", (String) gm.get("id"));
        for (Map<String, Object> inv : db.where("groupInvite", "groupsId", groupId)) db.remove("groupInvite", (String) inv.get("id"));
        db.remove("groupSetting", groupId);
        db.remove("groupNotice", groupId);
        db.remove("group", groupId);
    }

    private static Map<String, Object> setting(Db db, String groupId) {
        Map<String, Object> st = db.get("groupSetting", groupId);
        if (st == null) {
            st = Db.row("id", groupId);
            for (String k : SETTINGS) st.put(k, 0);
            db.put("groupSetting", st);
        }
        return st;
    }

    private static Map<String, Object> settingBean(Db db, String groupId) {
        Map<String, Object> st = setting(db, groupId);
        Map<String, Object> out = Db.row("groupsId", groupId);
        for (String k : SETTINGS) out.put(k, toInt(st.get(k), 0));
        return out;
    }

    /** GroupUserDetailBean of the group as the user sees it, filtered by role. */
    private static Map<String, Object> userList(Db db, String groupId, String viewer, boolean withMaster, boolean withSlave,
                                                boolean withoutGeneral) {
        Map<String, Object> g = db.get("group", groupId);
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> mine = membership(db, groupId, viewer);
        if (g != null) {
            Map<String, Object> ref = Db.row("id", g.get("id"), "type", g.get("type"), "groupName", g.get("groupName"));
            for (Map<String, Object> gm : members(db, groupId)) {
                String type = (String) gm.get("userType");
                if ("M".equals(type) && !withMaster || "S".equals(type) && !withSlave || "G".equals(type) && withoutGeneral) continue;
                Map<String, Object> u = db.get("user", (String) gm.get("userId"));
                Map<String, Object> info = Db.row("id", u.get("id"), "remarks", type, "name", u.get("name"), "mobile", u.get("mobile"),
                        "photo", u.get("photo"), "qrCode", u.get("qrCode"), "sex", toInt(u.get("sex"), 0), "loginFlag", 1,
                        "unLogin", Boolean.TRUE.equals(u.get("unLogin")));
                items.add(Db.row("id", gm.get("id"), "remarks", type, "createDate", gm.get("createDate"), "groups", ref,
                        "userInfo", info, "userType", type));
            }
        }
        return Db.row("master", mine != null && "M".equals(mine.get("userType")), "slave", mine != null && "S".equals(mine.get("userType")),
                "GroupUserDetailList", items);
    }

    /** A group notice ("RC:GrpNtf") from the operator to the group's current members. */
    private static void notice(Db db, String operatorId, String groupId, String operation, String line, Map<String, Object> data) {
        data.put("operatorNickname", userName(db, operatorId));
        ImRoutes.send(db, operatorId, groupId, "GROUP", "RC:GrpNtf", StubServer.GSON.toJson(Db.row("operatorUserId", operatorId,
                "operation", operation, "data", StubServer.GSON.toJson(data), "message", line)), null, false);
    }
}
