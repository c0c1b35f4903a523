/*
 * Part of the replacement backend (stand-in, see StubServer): team creation, company settings, certification,
 * join/leave applications, unregistered members. Tables: "teamApply" (approvalStatus 1 pending, 2 approved,
 * 3 rejected; decided through AdminRoutes), "company", "companySetting" and "watermark" (id = company id),
 * "certificate" (id = company id; corporationStatus 0 none, 1 pending, 2 approved, 3 rejected), "joinApply"
 * (status "1" pending, "0" agreed) and "leaveApply" (status "0" kept, "1" not kept, else pending), both seeded,
 * "uiConfig" and "badRecordReport" (seeded).
 */
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.members;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class CompanyRoutes {

    private static final String[] WATERMARK = {"addressBookWatermarkStatus", "addressBookWatermark", "chatWatermarkStatus",
            "chatWatermark", "importantWatermarkStatus", "importantWatermark"};

    private CompanyRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("app/office/getPreNewTeamInfo", req -> {
            Map<String, Object> a = latestApply(db, req.str("userId", req.userId()));
            return ok(a == null ? null : Db.row("id", a.get("id"), "companyName", a.get("companyName"), "industry", a.get("industry"),
                    "staffsize", a.get("staffsize"), "area", a.get("area"), "approvalStatus", a.get("approvalStatus"), "remark", a.get("remark")));
        });
        s.on("app/office/preSaveNewTeam", req -> {
            String uid = req.str("createBy", req.userId());
            if (req.str("companyName") == null) return fail("请填写团队名称");
            Map<String, Object> a = latestApply(db, uid);
            if (a != null && toInt(a.get("approvalStatus"), 0) == 1) return fail("团队申请正在审核中");
            if (a == null || toInt(a.get("approvalStatus"), 0) == 2) a = Db.row("createBy", uid);
            a.put("createByName", req.str("createByName", (String) req.user().get("name")));
            for (String k : new String[]{"companyName", "industry", "staffsize", "area"}) a.put(k, req.str(k));
            a.put("approvalStatus", 1);
            a.put("remark", "");
            a.put("createDate", now());
            db.put("teamApply", a);
            System.out.println("[stub] team application " + a.get("id") + " \"" + a.get("companyName") + "\" waits for __stub/team/approve");
            return okMsg(null, "提交成功，请等待审核");
        });
        s.on("app/office/get", req -> {
            String c = req.companyId();
            Map<String, Object> company = db.get("company", c);
            if (company == null) return fail("团队不存在");
            return ok(Db.row("id", c, "name", company.get("name"), "sort", 0, "type", "1", "grade", "0",
                    "hasChildren", !OrganizationRoutes.children(db, c).isEmpty(), "userCount", members(db, c).size(),
                    "company", Db.row("id", c, "logo", company.get("logo")), "photo", company.get("logo"),
                    "corporationStatus", toInt(company.get("corporationStatus"), 0)));
        });
        s.on("app/office/editCompanyInfo", req -> {
            Map<String, Object> company = db.get("company", req.str("id", req.companyId()));
            if (company == null) return fail("团队不存在");
            if (req.str("name") != null) company.put("name", req.str("name"));
            Object nested = req.params.get("company");
            if (nested instanceof Map) {
                Object logo = ((Map<?, ?>) nested).get("logo");
                if (logo != null && !String.valueOf(logo).isEmpty()) company.put("logo", String.valueOf(logo));
            }
            return okMsg(null, "修改成功");
        });
        s.on("app/unregister/getCompanySetting", req -> {
            String c = req.companyId();
            if (db.get("company", c) == null) return fail("团队不存在");
            Map<String, Object> out = new java.util.LinkedHashMap<>(setting(db, c));
            out.put("unRegisterCount", unregistered(db, c).size());
            out.put("applyJoinCompanyCount", db.find("joinApply", r -> c.equals(r.get("companyId")) && "1".equals(r.get("status"))).size());
            out.put("applyLeaveCompanyCount", db.find("leaveApply", r -> c.equals(r.get("companyId"))
                    && !"0".equals(r.get("status")) && !"1".equals(r.get("status"))).size());
            return ok(Db.row("companySetting", out));
        });
        s.on("app/unregister/updateCompanySetting/*", req -> {
            String c = req.companyId();
            if (db.get("company", c) == null) return fail("团队不存在");
            String code = req.route.substring("app/unregister/updateCompanySetting/".length());
            String field = req.str("type", "1".equals(code) ? "enableInvite" : "3".equals(code) ? "countChild"
                    : "5".equals(code) ? "autoSendUnregister" : null);
            Map<String, Object> setting = setting(db, c);
            if (field == null || !setting.containsKey(field) || req.str("value") == null) return fail("设置项不存在");
            setting.put(field, req.num("value", 0));
            return okMsg(null, "设置成功");
        });
        s.on("app/unregister/setOrgDisplayLevel", req -> {
            String c = req.companyId();
            if (db.get("company", c) == null) return fail("团队不存在");
            int level = req.num("orgDisplayLevel", 0);
            if (level <= 0) return fail("层级不正确");
            setting(db, c).put("orgDisplayLevel", level);
            return okMsg(null, "设置成功");
        });
        s.on("app/unregister/getOfficeSetting", req -> {
            String id = req.str("officeId");
            Map<String, Object> o = db.get("office", id);
            Map<String, Object> company = db.get("company", id);
            if (o == null && company == null) return fail("部门不存在");
            Map<String, Object> src = o != null ? o : company;
            return ok(Db.row("officeSetting", Db.row("id", id, "name", src.get("name"), "shortName", src.get("shortName"),
                    "code", src.get("code"), "parentId", src.get("parentId"), "grade", String.valueOf(toInt(src.get("grade"), 0)),
                    "sort", toInt(src.get("sort"), 0), "type", o != null ? "2" : "1", "useable", String.valueOf(toInt(src.get("useable"), 1)),
                    "hideUser", src.get("hideUser") == null ? "0" : src.get("hideUser"),
                    "hasChildren", !OrganizationRoutes.children(db, id).isEmpty(), "checked", false, "businessAdministrator", false)));
        });
        s.on("app/unregister/getWatermarkByCompanyId", req -> {
            if (db.get("company", req.companyId()) == null) return fail("团队不存在");
            return ok(watermark(db, req.companyId()));
        });
        s.on("app/unregister/updateWatermarkByCompanyId", req -> {
            if (db.get("company", req.companyId()) == null) return fail("团队不存在");
            Map<String, Object> w = watermark(db, req.companyId());
            for (String k : WATERMARK) if (req.str(k) != null) w.put(k, req.num(k, 0));
            return okMsg(null, "保存成功");
        });
        s.on("app/enterpriseCertificate/sendVerifyCode", req -> {
            String mobile = req.str("mobile");
            if (mobile == null) return fail("请输入手机号");
            AuthRoutes.sendCode(db, mobile, "cert");
            return ok(Db.row());
        });
        s.on("app/enterpriseCertificate/saveEnterpriseCertificate", req -> {
            String c = req.companyId();
            Map<String, Object> company = db.get("company", c);
            if (company == null) return fail("团队不存在");
            if (!AuthRoutes.takeCode(db, req.str("corporationMobile"), "cert", req.str("verifyCode"))) return fail("验证码错误或已失效");
            Map<String, Object> cert = Db.row("id", c, "companyId", c, "companyName", req.str("companyName", (String) company.get("name")),
                    "handlerId", req.str("handlerId", req.userId()), "applyTime", now(), "createDate", now(), "corporationStatus", "1");
            for (String k : new String[]{"enterpriseCode", "businessLicensePic", "corporationName", "corporationIdcard",
                    "corporationMobile", "corporationHoldIdcardPic", "address"}) {
                cert.put(k, req.str(k));
            }
            db.put("certificate", cert);
            company.put("corporationStatus", 1);
            System.out.println("[stub] certification of company " + c + " waits for __stub/cert/approve");
            return okMsg(null, "提交成功，请等待审核");
        });
        s.on("app/enterpriseCertificate/getEnterpriseCertificateResultByCompanyId", req -> {
            String c = req.companyId();
            Map<String, Object> company = db.get("company", c);
            if (company == null) return fail("团队不存在");
            Map<String, Object> cert = db.get("certificate", c);
            return ok(cert != null ? cert : Db.row("companyId", c, "companyName", company.get("name"), "corporationStatus", "0"));
        });
        s.on("app/authentication/downloadBadRecordReport", req -> {
            Map<String, Object> r = db.get("badRecordReport", req.str("exampleId"));
            return r == null ? fail("暂无报告") : ok(Db.row("url", r.get("url"), "fileName", r.get("fileName")));
        });
        s.on("app/companyInviteJoinAndLeave/companyInviteJoinList", req -> {
            String c = req.companyId();
            return ok(Db.row("companyInviteJoinList", db.where("joinApply", "companyId", c)));
        });
        s.on("app/companyInviteJoinAndLeave/updateCompanyInviteJoinInfo", req -> {
            Map<String, Object> a = db.get("joinApply", req.str("id"));
            if (a == null) return fail("申请不存在");
            if (!"0".equals(req.str("status"))) {
                db.remove("joinApply", (String) a.get("id"));
                return okMsg(null, "删除成功");
            }
            String c = (String) a.get("companyId");
            Map<String, Object> user = AuthRoutes.userByMobile(db, (String) a.get("inviteMobile"));
            if (user == null) {
                user = db.put("user", Db.row("loginName", a.get("inviteMobile"), "mobile", a.get("inviteMobile"),
                        "name", a.get("inviteUsername"), "photo", a.get("inviteUserPhoto"), "unLogin", true, "createDate", now()));
            }
            if (member(db, c, (String) user.get("id")) == null) {
                db.put("member", Db.row("userId", user.get("id"), "companyId", c, "mobileShow", "0", "admin", false, "createDate", now()));
                if (user.get("companyId") == null) user.put("companyId", c);
            }
            Map<String, Object> handler = db.get("user", req.str("handlerId", req.userId()));
            a.put("status", "0");
            a.put("treatUserId", handler == null ? null : handler.get("id"));
            a.put("treatUserName", handler == null ? null : handler.get("name"));
            return okMsg(null, "已同意");
        });
        s.on("app/companyInviteJoinAndLeave/companyInviteLeaveList", req ->
                ok(Db.row("companyInviteLeaveList", Db.page(db.where("leaveApply", "companyId", req.companyId()), req).get("list"))));
        s.on("app/companyInviteJoinAndLeave/updateCompanyInviteLeaveInfo", req -> {
            Map<String, Object> a = db.get("leaveApply", req.str("id"));
            if (a == null) return fail("记录不存在");
            String status = req.str("status", "");
            if ("3".equals(status)) {
                db.remove("leaveApply", (String) a.get("id"));
                return okMsg(null, "删除成功");
            }
            if (!"0".equals(status) && !"1".equals(status)) return fail("状态不正确");
            Map<String, Object> user = AuthRoutes.userByMobile(db, (String) a.get("inviteMobile"));
            if (user != null) OrganizationRoutes.removeMember(db, (String) a.get("companyId"), (String) user.get("id"));
            a.put("status", status);
            a.put("handlerId", req.userId());
            a.put("updateDate", now());
            return okMsg(null, "操作成功");
        });
        s.on("app/unregister/list", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : unregistered(db, req.companyId())) {
                Map<String, Object> u = db.get("user", (String) m.get("userId"));
                boolean admin = Boolean.TRUE.equals(m.get("admin"));
                rows.add(Db.row("id", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"), "no", m.get("worknum"),
                        "loginFlag", "1", "randomFlag", 102, "unLogin", true, "primary", OrganizationRoutes.isPrimary(db, m),
                        "adminOrHr", admin, "companyManager", admin, "admin", admin,
                        "bothOffice", !OrganizationRoutes.parts(m).isEmpty(), "permisionCommit", false));
            }
            return ok(Db.row("unRegisterList", Db.page(rows, req)));
        });
        s.on("app/unregister/sendMessageByUser", req -> {
            String c = req.companyId();
            Map<String, Object> company = db.get("company", c);
            if (company == null) return fail("团队不存在");
            List<Map<String, Object>> targets = unregistered(db, c);
            for (Map<String, Object> m : targets) {
                Map<String, Object> u = db.get("user", (String) m.get("userId"));
                AuthRoutes.sendText(db, (String) u.get("mobile"), "invite", req.str("handlerName", "") + "邀请您加入“"
                        + company.get("name") + "”，请下载App并使用本手机号登录");
            }
            return okMsg(null, "已通知" + targets.size() + "人");
        });
        s.on("platform/custom/getConfig", req -> {
            String c = req.companyId();
            String platform = req.str("platform");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : db.all("uiConfig")) {
                if (r.get("companyId") != null && !String.valueOf(r.get("companyId")).equals(c)) continue;
                if (r.get("platform") != null && platform != null && !String.valueOf(r.get("platform")).equals(platform)) continue;
                out.add(r);
            }
            return ok(out);
        });
    }

    private static Map<String, Object> latestApply(Db db, String userId) {
        List<Map<String, Object>> rows = db.where("teamApply", "createBy", userId);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static List<Map<String, Object>> unregistered(Db db, String companyId) {
        List<Map<String, Object>> out = members(db, companyId);
        out.removeIf(m -> !Boolean.TRUE.equals(db.get("user", (String) m.get("userId")).get("unLogin")));
        return out;
    }

    /** The company's stored settings, made with their defaults on first use. */
    static Map<String, Object> setting(Db db, String companyId) {
        synchronized (db.table("companySetting")) {
            Map<String, Object> s = db.get("companySetting", companyId);
            if (s == null) {
                s = db.put("companySetting", Db.row("id", companyId, "companyId", companyId, "enableInvite", 0, "countChild", 0,
                        "autoSendUnregister", 1, "waterSeal", 0, "dismiss", 0, "companyGroup", 0, "orgDisplayLevel", 2,
                        "orgDisplayLevelConfig", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5))));
            }
            return s;
        }
    }

    private static Map<String, Object> watermark(Db db, String companyId) {
        synchronized (db.table("watermark")) {
            Map<String, Object> w = db.get("watermark", companyId);
            if (w == null) {
                w = db.put("watermark", Db.row("id", companyId, "addressBookWatermarkStatus", 0, "addressBookWatermark", 1,
                        "chatWatermarkStatus", 0, "chatWatermark", 1, "importantWatermarkStatus", 0, "importantWatermark", 1));
            }
            return w;
        }
    }

    /**
     * The back-office approval of a team application: the company, its settings and department types, and the
     * applicant as its admin at the root, which becomes the applicant's current company.
     */
    static Map<String, Object> approveTeam(Db db, Map<String, Object> apply) {
        Map<String, Object> company = db.put("company", Db.row("name", apply.get("companyName"), "industry", apply.get("industry"),
                "staffsize", apply.get("staffsize"), "area", apply.get("area"), "createBy", apply.get("createBy"),
                "corporationStatus", 0, "testCompany", 0, "hasFaceAuth", "N", "createDate", now()));
        String c = (String) company.get("id");
        setting(db, c);
        String[] labels = {"部门", "科室", "班组"};
        for (int i = 0; i < labels.length; i++) db.put("officeLabel", Db.row("companyId", c, "level", i + 1, "label", labels[i]));
        Map<String, Object> user = db.get("user", (String) apply.get("createBy"));
        if (user != null) {
            db.put("member", Db.row("userId", user.get("id"), "companyId", c, "officeId", c, "mobileShow", "0", "admin", true,
                    "createDate", now()));
            user.put("companyId", c);
        }
        apply.put("approvalStatus", 2);
        apply.put("companyId", c);
        return company;
    }
}
