/*
 * Part of the replacement backend (stand-in, see StubServer): back-office steps and test routes under __stub/.
 * Never called by the app; used by tests and by hand (no session needed):
 *   __stub/team/approve   id (or mobile of the applicant): approves the pending team application
 *   __stub/team/reject    id (or mobile), remark
 *   __stub/cert/approve   companyId
 *   __stub/cert/reject    companyId, reason
 *   __stub/outbox         mobile [, type]: the latest SMS sent to it {mobile, code, type, text}
 *   __stub/captcha        imageKey: the code drawn on that picture captcha
 *   __stub/seed           table, rows (a JSON array body, or {"table":..,"rows":[..]}): stores the rows, answers them
 *   __stub/version        platform (android), versionCode, versionName, required ("1" forced, "2" optional), url, name;
 *                         or the package itself as the body (the rest in the query): it goes to the object store
 *                         (FileRoutes, key app/<platform>-<versionCode>.apk) and its download URL is the url
 *   __stub/wechat/authorize  openId, nickname: WeChat's OAuth code for that account (registered in AuthRoutes)
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class AdminRoutes {

    private AdminRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("__stub/team/approve", req -> {
            Map<String, Object> a = pendingTeam(db, req);
            return a == null ? fail("没有待审核的团队申请") : ok(CompanyRoutes.approveTeam(db, a));
        });
        s.on("__stub/team/reject", req -> {
            Map<String, Object> a = pendingTeam(db, req);
            if (a == null) return fail("没有待审核的团队申请");
            a.put("approvalStatus", 3);
            a.put("remark", req.str("remark", ""));
            return ok(a);
        });
        s.on("__stub/cert/approve", req -> cert(db, req.str("companyId"), 2, null));
        s.on("__stub/cert/reject", req -> cert(db, req.str("companyId"), 3, req.str("reason", "")));
        s.on("__stub/outbox", req -> {
            String mobile = req.str("mobile");
            String type = req.str("type");
            synchronized (db.outbox) {
                for (int i = db.outbox.size() - 1; i >= 0; i--) {
                    Map<String, Object> sms = db.outbox.get(i);
                    if (sms.get("mobile").equals(mobile) && (type == null || type.equals(sms.get("type")))) return ok(sms);
                }
            }
            return fail("没有发给该手机号的短信");
        });
        s.on("__stub/captcha", req -> {
            Map<String, Object> c = db.get("captcha", req.str("imageKey"));
            return c == null ? fail("图形验证码不存在") : ok(c);
        });
        s.on("__stub/seed", req -> {
            String table = req.str("table");
            List<Map<String, Object>> rows = new ArrayList<>();
            JsonElement el = req.body.length == 0 ? null : JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8));
            if (el != null && el.isJsonObject()) el = el.getAsJsonObject().get("rows");
            if (el != null && el.isJsonArray()) {
                rows = StubServer.GSON.fromJson(el, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
            }
            if (table == null || rows.isEmpty()) return fail("需要 table 和 rows");
            for (Map<String, Object> r : rows) {
                if (r.get("id") instanceof Double) r.put("id", String.valueOf(((Double) r.get("id")).longValue()));
                db.put(table, StudyRoutes.plain(r));
            }
            return ok(rows);
        });
        s.on("__stub/version", req -> {
            if (req.str("versionCode") == null) return fail("需要 versionCode");
            String platform = req.str("platform", "android");
            String url = req.str("url");
            if (url == null && req.body.length > 0 && !req.headers.getOrDefault("content-type", "").contains("form")) {
                String key = "app/" + platform + "-" + req.str("versionCode") + ".apk";
                FileRoutes.store(db, key, "application/vnd.android.package-archive", req.body);
                url = "http://" + req.headers.get("host") + "/" + FileRoutes.BUCKET + "/" + key;
            }
            return ok(db.put("appVersion", Db.row("id", platform, "system", platform, "name", req.str("name", req.str("versionName")),
                    "versionCode", req.str("versionCode"), "versionName", req.str("versionName", req.str("versionCode")),
                    "required", req.str("required", "2"), "url", url, "remarks", req.str("remarks"),
                    "createDate", now(), "updateDate", now())));
        });
    }

    private static Map<String, Object> pendingTeam(Db db, StubServer.Req req) {
        String id = req.str("id");
        Map<String, Object> applicant = AuthRoutes.userByMobile(db, req.str("mobile"));
        List<Map<String, Object>> rows = db.find("teamApply", r -> toInt(r.get("approvalStatus"), 0) == 1
                && (id != null ? id.equals(r.get("id")) : applicant != null && applicant.get("id").equals(r.get("createBy"))));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static Map<String, Object> cert(Db db, String companyId, int status, String reason) {
        Map<String, Object> cert = db.get("certificate", companyId);
        Map<String, Object> company = db.get("company", companyId);
        if (cert == null || company == null || !"1".equals(cert.get("corporationStatus"))) return fail("没有待审核的企业认证");
        cert.put("corporationStatus", String.valueOf(status));
        cert.put("updateDate", now());
        if (reason != null) cert.put("refuzeReason", reason);
        company.put("corporationStatus", status);
        return ok(cert);
    }
}
