/*
 * Part of the replacement backend (stand-in, see StubServer): sign-in, account, settings, version, logs.
 * Stands in for the SMS gateway (codes go to Db.outbox and are printed), the picture captcha (a random code drawn
 * as a PNG), WeChat's OAuth (a code that __stub/wechat/authorize issues for an openId, as the WeChat app would after
 * the user allows it; thirdLogin exchanges it once) and the one-click carrier sign-in (refused). Tables: "user" {id,
 * loginName, mobile, name, password (the client's encoded string, compared as is), photo, sex, companyId (current
 * company), unLogin, devices (trusted deviceCodes), imToken, nakupanda, wxOpenId}, "captcha" {id = imageKey, code},
 * "wxState" {id = state}, "wxCode" {id = code, openId, nickname}, "wxAuth" {id = openId, accessToken} (a WeChat
 * login waiting for its mobile, answered with errorCode 1001), "thirdLoginConfig" {id = terminal, account, onceLogin,
 * wechat} (seeded; without a row every login is offered), "appVersion" (id = platform, set through AdminRoutes),
 * "webVersion", "loopConfig", "mobileInfo", "appLog".
 */
package backend;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.posRef;
import static backend.OrganizationRoutes.ref;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;

final class AuthRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String[] PROFILE = {"photo", "name", "introduction", "email", "nickName", "birthdays",
            "userLocation", "salaryCardNum", "openingCity", "salaryCardBank"};

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.onPublic("org/getVerifiCode", req -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
            String key = FileRoutes.random();
            db.put("captcha", Db.row("id", key, "code", code.toString()));
            return ok(Db.row("imageBase64", Base64.getEncoder().encodeToString(captchaPng(code.toString())), "imageKey", key));
        });
        s.onPublic("a/sys/register/getSmsVerifyCode", req -> {
            String mobile = req.str("mobile");
            String type = req.str("type", "4");
            if (mobile == null) return fail("请输入手机号");
            Map<String, Object> captcha = db.remove("captcha", req.str("imageKey"));
            if (captcha == null || !String.valueOf(captcha.get("code")).equalsIgnoreCase(req.str("imageVerifiCode", ""))) {
                return fail("图形验证码错误");
            }
            Map<String, Object> user = userByMobile(db, mobile);
            if ("1".equals(type) && user != null && user.get("password") != null) return fail("该手机号已注册");
            if (!"1".equals(type) && user == null) return fail("该手机号未注册");
            sendCode(db, mobile, type);
            return ok(Db.row());
        });
        s.onPublic("a/sys/register/registerUser", req -> {
            String mobile = req.str("mobile");
            if (mobile == null || req.str("password") == null) return fail("请填写手机号和密码");
            Map<String, Object> user = userByMobile(db, mobile);
            if (user != null && user.get("password") != null) return fail("该手机号已注册");
            if (!takeCode(db, mobile, "1", req.str("code"))) return fail("验证码错误或已失效");
            if (user == null) {
                user = db.put("user", Db.row("loginName", mobile, "mobile", mobile, "name", mobile, "sex", 0, "createDate", now()));
            }
            user.put("password", req.str("password"));
            return okMsg(Db.row(), "注册成功");
        });
        s.onPublic("org/login", req -> {
            Map<String, Object> user = userByMobile(db, req.str("userName"));
            if (user == null || user.get("password") == null || !user.get("password").equals(req.str("password"))) {
                return fail("账号或密码错误");
            }
            String device = req.str("deviceCode");
            if (device == null || !devices(user).contains(device)) {
                Map<String, Object> bean = Db.row("trustDevice", false, "hasSetPwd", true, "user", loginUser(db, user));
                return okMsg(bean, "新设备登录，请进行短信验证");
            }
            return okMsg(session(db, user, device), "登录成功");
        });
        s.onPublic("validateCodeLogin", req -> {
            String mobile = req.str("mobile");
            Map<String, Object> user = userByMobile(db, mobile);
            if (user == null) return fail("该手机号未注册");
            if (!takeCode(db, mobile, "4", req.str("code"))) return fail("验证码错误或已失效");
            return okMsg(session(db, user, req.str("deviceCode")), "登录成功");
        });
        s.onPublic("org/thirdLogin", req -> {
            if (!"1".equals(req.str("loginType"))) return fail("本机号码认证不可用，请使用其他方式登录");
            if (req.str("userName") != null) {
                Map<String, Object> auth = db.get("wxAuth", req.str("openId"));
                if (auth == null || !auth.get("accessToken").equals(req.str("accessToken"))) return fail("微信授权已失效，请重新登录");
                Map<String, Object> user = userByMobile(db, req.str("userName"));
                if (user == null) return fail("该手机号未注册");
                if (user.get("wxOpenId") != null && !auth.get("id").equals(user.get("wxOpenId"))) return fail("该手机号已绑定其他微信");
                if (!takeCode(db, req.str("userName"), "4", req.str("smsCode"))) return fail("验证码错误或已失效");
                user.put("wxOpenId", auth.get("id"));
                return okMsg(session(db, user, req.str("deviceCode")), "绑定成功");
            }
            if (db.remove("wxState", req.str("state")) == null) return fail("微信授权已失效，请重新登录");
            // A wxCode row carries no issue time, so in this stub a code never expires, unlike
            // WeChat, whose OAuth codes lapse after a few minutes.
            Map<String, Object> grant = db.remove("wxCode", req.str("code"));
            if (grant == null) return fail("微信授权已失效，请重新登录");
            String openId = (String) grant.get("openId");
            Map<String, Object> user = db.first("user", r -> openId.equals(r.get("wxOpenId")));
            if (user == null) {
                Map<String, Object> auth = db.put("wxAuth", Db.row("id", openId, "accessToken", FileRoutes.random()));
                Map<String, Object> reply = ok(Db.row("authUser", Db.row("nickname", grant.get("nickname"), "source", "WE_CHAT",
                        "token", Db.row("accessToken", auth.get("accessToken"), "openId", openId))));
                reply.put("errorCode", "1001");
                reply.put("msg", "请绑定手机号");
                return reply;
            }
            String device = req.str("deviceCode");
            if (device == null || !devices(user).contains(device)) {
                return okMsg(Db.row("trustDevice", false, "user", loginUser(db, user)), "新设备登录，请进行短信验证");
            }
            return okMsg(session(db, user, device), "登录成功");
        });
        s.on("__stub/wechat/authorize", req -> {
            String code = FileRoutes.random();
            db.put("wxCode", Db.row("id", code, "openId", req.str("openId", "wx" + db.nextId()), "nickname", req.str("nickname", "微信用户")));
            return ok(Db.row("code", code));
        });
        s.onPublic("a/logout", req -> {
            String token = req.str("clientToken");
            if (token != null) db.sessions.remove(token);
            return Db.row("success", "1", "msg", "退出成功");
        });
        s.onPublic("app/user/forgerPwd", req -> {
            String mobile = req.str("mobile");
            Map<String, Object> user = userByMobile(db, mobile);
            if (user == null) return fail("该手机号未注册");
            if (req.str("newPassword") == null) return fail("请输入新密码");
            if (!takeCode(db, mobile, "3", req.str("code"))) return fail("验证码错误或已失效");
            user.put("password", req.str("newPassword"));
            return okMsg(null, "密码设置成功");
        });
        s.on("app/user/updatePwd", req -> {
            Map<String, Object> user = req.user();
            if (user.get("password") == null || !user.get("password").equals(req.str("oldPassword"))) return fail("原密码错误");
            if (req.str("newPassword") == null) return fail("请输入新密码");
            user.put("password", req.str("newPassword"));
            return okMsg(Db.row(), "修改成功");
        });
        s.on("app/user/userInfo", req -> {
            Map<String, Object> user = db.get("user", req.str("userId", req.userId()));
            return user == null ? fail("用户不存在") : ok(persona(db, user));
        });
        s.on("app/user/profile", req -> {
            Map<String, Object> u = db.get("user", req.str("userId", req.userId()));
            if (u == null) return fail("用户不存在");
            Map<String, Object> company = db.get("company", req.str("companyId", (String) u.get("companyId")));
            Map<String, Object> out = Db.row("userId", u.get("id"), "mobile", u.get("mobile"), "gender", toInt(u.get("sex"), 0),
                    "companyName", company == null ? null : company.get("name"));
            for (String k : PROFILE) out.put(k, u.get(k));
            return ok(out);
        });
        s.on("app/user/updateUserInfo", req -> {
            Map<String, Object> u = req.user();
            if (req.str("userId") != null && !req.str("userId").equals(u.get("id"))) return fail("只能修改本人信息");
            for (String k : PROFILE) if (req.str(k) != null) u.put(k, req.str(k));
            if (req.str("gender") != null) u.put("sex", req.num("gender", 0));
            return okMsg(null, "修改成功");
        });
        s.on("app/organization/userCompany/findMyCompany", req -> {
            String uid = req.str("userInfoId", req.userId());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.where("member", "userId", uid)) {
                Map<String, Object> c = db.get("company", (String) m.get("companyId"));
                if (c == null) continue;
                Map<String, Object> office = ref(db, (String) m.get("officeId"));
                out.add(Db.row("myCompany", Db.row("id", c.get("id"), "name", c.get("name"), "shortName", c.get("shortName"),
                                "sort", 0, "type", 1, "useable", 1, "hasChildren", !OrganizationRoutes.children(db, (String) c.get("id")).isEmpty(),
                                "checked", false, "businessAdministrator", Boolean.TRUE.equals(m.get("admin"))),
                        "myOffice", office, "myPosition", posRef(db, (String) m.get("positionId")),
                        "hasFaceAuth", c.get("hasFaceAuth") == null ? "N" : c.get("hasFaceAuth")));
            }
            return ok(out);
        });
        s.on("app/organization/userCompany/updateCompanyId", req -> {
            Map<String, Object> u = db.get("user", req.str("userInfoId", req.userId()));
            if (u == null || !u.get("id").equals(req.userId())) return fail("只能切换本人的团队");
            if (member(db, req.str("toCompanyId"), (String) u.get("id")) == null) return fail("您不在该团队中");
            u.put("companyId", req.str("toCompanyId"));
            return ok(persona(db, u));
        });
        s.on("user/permissions/resultUserPermission", req -> {
            String uid = req.str("userId", req.userId());
            Map<String, Object> m = member(db, req.companyId(), uid);
            List<Map<String, Object>> out = new ArrayList<>();
            if (m != null) {
                for (Map<String, Object> p : db.all("permission")) {
                    Object ids = p.get("userIds");
                    if (Boolean.TRUE.equals(m.get("admin")) || ids instanceof List && ((List<?>) ids).contains(uid)) out.add(p);
                }
            }
            return ok(out);
        });
        s.onPublic("oauth/getThirdLoginConfig", req -> {
            Map<String, Object> c = db.get("thirdLoginConfig", req.str("terminal", "2"));
            return ok(c == null ? Db.row("account", true, "onceLogin", true, "wechat", true)
                    : Db.row("account", !Boolean.FALSE.equals(c.get("account")), "onceLogin", Boolean.TRUE.equals(c.get("onceLogin")),
                    "wechat", Boolean.TRUE.equals(c.get("wechat"))));
        });
        s.onPublic("oauth/wx/createState", req -> {
            String state = FileRoutes.random();
            db.put("wxState", Db.row("id", state));
            return ok(Db.row("state", state));
        });
        s.on("thirdBinding/wx/bind", req -> fail("微信绑定不可用"));
        s.on("wx/getWXMsgSwitch", req -> ok(Db.row("wxCompanyPushSwitch", false, "wxMsgSwitch", Boolean.TRUE.equals(req.user().get("wxMsgSwitch")),
                "wxBindState", false, "wxWatchState", false)));
        s.on("wx/onWXMsgSwitch", req -> {
            boolean on = "1".equals(req.str("status"));
            req.user().put("wxMsgSwitch", on);
            return ok(Db.row("userWxBindStatus", false, "userWxOpenWatchStatus", false, "userSwitchStatus", on));
        });
        s.onPublic("oauth/submitMobileInfo", req -> {
            db.put("mobileInfo", copyParams(req));
            return ok(null);
        });
        s.onPublic("a/app/appVersions/appLogReport", req -> {
            db.put("appLog", copyParams(req));
            return ok(null);
        });
        s.onPublic("a/app/appVersions/checkUpdate", req -> {
            Map<String, Object> v = db.get("appVersion", req.str("platform", "android"));
            boolean newer = v != null && toInt(v.get("versionCode"), 0) > req.num("versionCode", 0);
            return ok(newer ? v : null);
        });
        s.on("a/app/appVersions/checkWebUpdate", req -> {
            Map<String, Object> v = db.get("webVersion", req.str("platform", "android"));
            return ok(v == null ? null : Db.row("versionCode", v.get("versionCode"), "required", v.get("required")));
        });
        s.on("a/app/appVersions/checkIsWhiteList", req -> ok(Db.row("isWhiteList", Boolean.TRUE.equals(req.user().get("whiteList")))));
        s.on("a/app/appVersions/getAppUploadSetting", req -> {
            Map<String, Object> c = db.get("loopConfig", req.companyId());
            return ok(c == null ? Db.row("uploadStatus", 0, "intervalTime", 0)
                    : Db.row("uploadStatus", toInt(c.get("uploadStatus"), 0), "intervalTime", toInt(c.get("intervalTime"), 0)));
        });
    }

    // ---- shared with the other route classes ----

    static Map<String, Object> userByMobile(Db db, String mobile) {
        if (mobile == null) return null;
        return db.first("user", r -> mobile.equals(r.get("mobile")) || mobile.equals(r.get("loginName")));
    }

    /** The SMS gateway stand-in: a random 6-digit code, kept in the outbox and printed. */
    static String sendCode(Db db, String mobile, String type) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        db.outbox.add(Db.row("mobile", mobile, "code", code, "type", type, "time", System.currentTimeMillis()));
        System.out.println("[stub] SMS to " + mobile + " (type " + type + "): code " + code);
        return code;
    }

    static void sendText(Db db, String mobile, String type, String text) {
        db.outbox.add(Db.row("mobile", mobile, "type", type, "text", text, "time", System.currentTimeMillis()));
        System.out.println("[stub] SMS to " + mobile + " (" + type + "): " + text);
    }

    /** True when the code is the latest unused one sent to the mobile for that purpose; it is then used up. */
    static boolean takeCode(Db db, String mobile, String type, String code) {
        if (mobile == null || code == null) return false;
        synchronized (db.outbox) {
            for (int i = db.outbox.size() - 1; i >= 0; i--) {
                Map<String, Object> sms = db.outbox.get(i);
                if (!mobile.equals(sms.get("mobile")) || !type.equals(sms.get("type")) || sms.get("code") == null) continue;
                if (Boolean.TRUE.equals(sms.get("used")) || !code.equals(sms.get("code"))) return false;
                sms.put("used", true);
                return true;
            }
        }
        return false;
    }

    /** PersonaInfoBean: the user with the membership, company, office and position of the current company. */
    static Map<String, Object> persona(Db db, Map<String, Object> u) {
        String cid = (String) u.get("companyId");
        Map<String, Object> c = db.get("company", cid);
        Map<String, Object> m = c == null ? null : member(db, cid, (String) u.get("id"));
        boolean admin = m != null && Boolean.TRUE.equals(m.get("admin"));
        Map<String, Object> out = Db.row("id", u.get("id"), "loginName", u.get("loginName"), "name", u.get("name"),
                "mobile", u.get("mobile"), "photo", u.get("photo"), "qrCode", u.get("qrCode"), "sex", toInt(u.get("sex"), 0),
                "loginFlag", 1, "randomFlag", 0, "unLogin", Boolean.TRUE.equals(u.get("unLogin")),
                "userInfoDetail", Db.row("nickName", u.get("nickName"), "sex", toInt(u.get("sex"), 0), "birthdaysStr", u.get("birthdays")),
                "admin", admin, "adminOrHr", admin, "companyManager", admin, "primary", m != null && OrganizationRoutes.isPrimary(db, m),
                "bothOffice", m != null && !OrganizationRoutes.parts(m).isEmpty());
        if (m != null) {
            out.put("companyId", cid);
            out.put("no", m.get("worknum"));
            out.put("mobileShow", m.get("mobileShow"));
            out.put("company", Db.row("id", cid, "name", c.get("name"), "shortName", c.get("shortName"), "photo", c.get("logo"),
                    "parentIds", "0,", "sort", 0, "type", 1, "useable", 1, "hasChildren", !OrganizationRoutes.children(db, cid).isEmpty(),
                    "checked", false, "businessAdministrator", admin, "testCompany", toInt(c.get("testCompany"), 0),
                    "homeButtonLogo", c.get("homeButtonLogo")));
            out.put("office", ref(db, (String) m.get("officeId")));
            out.put("position", posRef(db, (String) m.get("positionId")));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<String> devices(Map<String, Object> user) {
        Object d = user.get("devices");
        if (!(d instanceof List)) {
            d = new ArrayList<String>();
            user.put("devices", d);
        }
        return (List<String>) d;
    }

    /** A new session for the user: trusts the device and answers the LoginSuccessBean. */
    private static Map<String, Object> session(Db db, Map<String, Object> user, String deviceCode) {
        if (deviceCode != null && !devices(user).contains(deviceCode)) devices(user).add(deviceCode);
        user.put("unLogin", false);
        String imToken = ImRoutes.token(db, (String) user.get("id"));
        String token = FileRoutes.random();
        String key = FileRoutes.random();
        user.put("nakupanda", key);
        db.sessions.put(token, (String) user.get("id"));
        return Db.row("clientToken", token, "nakupanda", key, "token", imToken, "trustDevice", true,
                "hasSetPwd", user.get("password") != null, "user", loginUser(db, user));
    }

    /** LoginSuccessBean.UserDTO. */
    private static Map<String, Object> loginUser(Db db, Map<String, Object> u) {
        Map<String, Object> p = persona(db, u);
        Map<String, Object> out = Db.row("id", u.get("id"), "loginName", u.get("loginName"), "name", u.get("name"),
                "mobile", u.get("mobile"), "photo", u.get("photo"), "qrCode", u.get("qrCode"), "randomFlag", 0, "no", p.get("no"),
                "admin", p.get("admin"), "adminOrHr", p.get("adminOrHr"), "primary", p.get("primary"), "companyId", p.get("companyId"));
        Map<String, Object> c = db.get("company", (String) p.get("companyId"));
        if (c != null) {
            out.put("company", Db.row("id", c.get("id"), "name", c.get("name"), "industry", c.get("industry"),
                    "staffsize", c.get("staffsize"), "area", c.get("area")));
            Map<?, ?> office = (Map<?, ?>) p.get("office");
            Map<?, ?> position = (Map<?, ?>) p.get("position");
            out.put("office", office);
            out.put("officeId", office == null ? null : office.get("id"));
            out.put("position", position);
            out.put("positionId", position == null ? null : position.get("id"));
        }
        return out;
    }

    /** The request's parameters as a new row (no id), with its createDate. */
    static Map<String, Object> copyParams(StubServer.Req req) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(req.params);
        row.remove("id");
        row.put("createDate", now());
        return row;
    }

    private static byte[] captchaPng(String code) throws java.io.IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(120 + RANDOM.nextInt(100), 120 + RANDOM.nextInt(100), 120 + RANDOM.nextInt(100)));
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(90), RANDOM.nextInt(90), 90 + RANDOM.nextInt(110)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
