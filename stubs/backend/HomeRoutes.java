/*
 * Part of the replacement backend (stand-in, see StubServer): home page, notices, system messages, to-dos, the
 * company newspaper, questionnaire shares, banners, apps and modules, config and message counts.
 * What other back-office systems write is seeded (AdminRoutes __stub/seed, or __stub/notify below); empty by default:
 *   "sysNotify"  system notifications {id, companyId, userId, ownType, msgType, title, contents, remarks,
 *                remarksColorList, bottomPrompt, url, clickEffect, dataId, isRead (1 read), createDate (ms or text)}
 *   "sysTodo"    to-dos, the same with toDoSysNotifyType in place of ownType (isRead 1 = handled)
 *   "sysNotifyType", "sysTodoType" {typeName, typeValue, sort}: the filters; "全部" (typeValue 0, no filter) comes first
 *   "notice"     company notices {id, companyId, noticeTitle, typeName, typeIcon, isReply, createDate,
 *                userIds (recipients; absent: the whole company), readUserIds}
 *   "newspaper"  {id, companyId (absent: every company), title, contents, imageUrl, adUrl, updateDate}
 *   "banner"     {id, companyId, imgUrl, sort, fileType (1 image, 2 video), coverUrl, videoUrl}
 *   "homeTab"    {companyId, name, type, sort}: one row per tab the home page has (公告, 同事圈)
 *   "serviceModel" {id, companyId (absent: every company), name, sort, serviceFunctions [{functionId, name, icon,
 *                url, eventId}]}: the work-cloud module groups
 *   "commonApp"  {id, companyId (absent: every company), title, subheading, icon, largeIcon, url, number, sort}
 *   "waitHandle" {itemId, companyId, userId, forDate (yyyy-MM-dd), title, subheading, icon, largeIcon, url, count}
 *   "advert"     id = company id: {photo, forwardUrl, birthday {photo, forwardUrl, textColor, textContent},
 *                anniversary {same}}
 *   "shortMenu"  launcher shortcuts (ShortCutsBean), "commonConfig" {companyId?, loadingInterval, loadingRetryNum,
 *                loadingTimeout, loadingLinkTimeout, visibleType}, "faceEnroll" (id = user id, read for faceEntryStatus)
 * What the app writes: "commonApplication" and "userCommonApp" (id = companyId:userId, the chosen ids),
 * "newspaperRead" (id = adId:userId), "topping" (id = userId), "questionnaireShare".
 * The notification and to-do lists hold the user's rows of every company (the app offers to switch company); their
 * allSysNotifyCount is the number of unread rows. The home notice bar shows the latest system notifications of
 * msgType 6 (公告) in the company. The message counts of the work cloud count the user's unread rows in the
 * company: 我的审批 = to-dos of msgType 2, 3 or 5, 待办事项 = all to-dos, 未读消息 = system notifications.
 * With no "homeTab" rows the tab list is null (the app keeps its own tabs); with no "serviceModel" rows the module
 * list is empty (the app says the account is not authorised); otherwise the group "常用应用" of the user's common
 * modules comes first, ending with the entry "999" that opens the editing of the common modules.
 * Test route: __stub/notify {table (sysNotify|sysTodo|newspaper), row}: stores the row and tells the app through
 * IM, as the system conversation "1" (notifications, to-dos, to the row's userId) or "2" (newspaper, to the
 * members of its company, or to every user).
 */
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.members;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StudyRoutes.forCompany;
import static backend.StudyRoutes.ids;
import static backend.StudyRoutes.sorted;
import static backend.StudyRoutes.text;

final class HomeRoutes {

    private static final String[] APP_FIELDS = {"icon", "largeIcon", "url", "title", "subheading"};

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // ---- system notifications, to-dos, notices, newspaper ----
        s.on("app/utils/sysNotify/findSysNotifyType", req -> ok(types(db, "sysNotifyType")));
        s.on("app/utils/sysNotify/toDoSysNotifyType", req -> ok(types(db, "sysTodoType")));
        s.on("app/utils/sysNotify/getMsgListByUserId", req -> ok(messages(db, "sysNotify", "ownType", req)));
        s.on("app/utils/sysNotify/getMyTodoMsgListByOwnType", req -> ok(messages(db, "sysTodo", "toDoSysNotifyType", req)));
        s.on("app/notice/getNoticeListByUser", req -> {
            String c = req.companyId();
            String me = req.userId();
            List<Map<String, Object>> rows = db.find("notice", r -> String.valueOf(c).equals(text(r.get("companyId")))
                    && (r.get("userIds") == null || ids(r.get("userIds")).contains(me)));
            rows.sort(Comparator.comparingLong((Map<String, Object> r) -> ms(r.get("createDate"))).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                items.add(Db.row("id", r.get("id"), "createDate", dateText(r.get("createDate")), "noticeTitle", r.get("noticeTitle"),
                        "typeIcon", r.get("typeIcon"), "typeName", r.get("typeName"), "isReply", toInt(r.get("isReply"), 0),
                        "isRead", ids(r.get("readUserIds")).contains(me) ? 1 : 0));
            }
            Map<String, Object> page = Db.page(items, req);
            return ok(Db.row("total", page.get("total"), "list", page.get("list")));
        });
        s.on("app/utils/sysNotify/getSysNotifyAdList", req -> {
            String c = req.companyId();
            String me = req.userId();
            List<Map<String, Object>> rows = db.find("newspaper", r -> r.get("companyId") == null || String.valueOf(c).equals(text(r.get("companyId"))));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> updateDate(r)).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                items.add(Db.row("id", r.get("id"), "updateDate", updateDate(r), "title", r.get("title"), "contents", r.get("contents"),
                        "imageUrl", r.get("imageUrl"), "adUrl", r.get("adUrl"), "isRead", db.get("newspaperRead", r.get("id") + ":" + me) != null ? 1 : 0));
            }
            Map<String, Object> page = Db.page(items, req);
            return ok(Db.row("total", page.get("total"), "pages", page.get("pages"), "isFirstPage", page.get("isFirstPage"),
                    "isLastPage", page.get("isLastPage"), "hasNextPage", page.get("hasNextPage"), "sysNotifyAdList", Db.row("list", page.get("list"))));
        });
        s.on("app/utils/sysNotify/visibleSysnotifyAd", req -> {
            String adId = req.str("adId");
            if (db.get("newspaper", adId) == null) return fail("该小报不存在");
            String me = req.userId();
            if (db.get("newspaperRead", adId + ":" + me) == null) {
                db.put("newspaperRead", Db.row("id", adId + ":" + me, "adId", adId, "userId", me, "readDate", now()));
            }
            return ok(null);
        });
        s.on("app/utils/sysNotify/getTopping", req -> {
            Map<String, Object> t = db.get("topping", req.userId());
            return ok(Db.row("alarmTopic", t == null ? 0 : toInt(t.get("alarmTopic"), 0)));
        });
        s.on("app/utils/sysNotify/setTopping", req -> {
            if (req.str("topping") == null) return fail("请选择是否置顶");
            db.put("topping", Db.row("id", req.userId(), "alarmTopic", req.num("topping", 0)));
            return okMsg(null, "设置成功");
        });
        s.on("app/appScan/getMessageList", req -> {
            String c = req.companyId();
            String me = req.userId();
            int approvals = 0;
            int todos = 0;
            for (Map<String, Object> r : unread(db, "sysTodo", c, me)) {
                todos++;
                int type = toInt(r.get("msgType"), 0);
                if (type == 2 || type == 3 || type == 5) approvals++;
            }
            return ok(Db.row("toDoTaskSize", todos, "culvatiteSize", approvals, "workReportSize", unread(db, "sysNotify", c, me).size(),
                    "handleSize", todos));
        });
        s.on("taskQuestion/app/questionnaire/shareidqnnireBy", req -> {
            if (req.str("questionnaireUid") == null) return fail("问卷不存在");
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"questionnaireUid", "shareType", "pageType", "companyId", "shareBy", "area"}) row.put(k, req.str(k));
            for (String k : new String[]{"userIds", "officeIds", "positionIds", "groupIds", "externalLinkmanIds", "levelList", "sexList"}) {
                row.put(k, req.ids(k));
            }
            row.put("createDate", now());
            db.put("questionnaireShare", row);
            return okMsg(null, "分享成功");
        });

        // ---- home page ----
        s.on("app/homePage/getInfoList", req -> {
            String c = req.companyId();
            String me = req.userId();
            List<Map<String, Object>> notices = db.find("sysNotify", r -> me.equals(text(r.get("userId")))
                    && String.valueOf(c).equals(text(r.get("companyId"))) && toInt(r.get("msgType"), 0) == 6);
            notices.sort(Comparator.comparingLong((Map<String, Object> r) -> ms(r.get("createDate"))).reversed());
            List<Map<String, Object>> notifyList = new ArrayList<>();
            for (Map<String, Object> r : notices.subList(0, Math.min(5, notices.size()))) {
                notifyList.add(Db.row("id", r.get("id"), "createDate", ms(r.get("createDate")), "remarks", r.get("remarks"),
                        "title", r.get("title"), "contents", r.get("contents"), "isRead", toInt(r.get("isRead"), 0), "userId", me,
                        "msgType", 6, "ownType", toInt(r.get("ownType"), 0), "url", r.get("url"), "dataId", r.get("dataId")));
            }
            return ok(Db.row("sysBannerList", banners(db, c), "userCommonAppDtoList", chosenApps(db, c, me), "notifyList", notifyList));
        });
        s.on("app/homePage/getbannerList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : banners(db, req.companyId())) {
                out.add(Db.row("id", b.get("id"), "companyId", b.get("companyId"), "imgUrl", b.get("imgUrl"), "sort", b.get("sort")));
            }
            return ok(out);
        });
        s.on("app/homePage/getInformationTabListV2", req -> {
            List<Map<String, Object>> rows = forCompany(db, "homeTab", req.companyId());
            if (rows.isEmpty()) return ok(null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : rows) out.add(Db.row("name", r.get("name"), "type", text(r.get("type"))));
            return ok(out);
        });
        StubServer.Route entry = req -> {
            String c = req.companyId();
            Map<String, Object> u = db.get("user", req.str("userId", req.userId()));
            Map<String, Object> m = u == null ? null : member(db, c, (String) u.get("id"));
            if (m == null) return ok(null);
            Map<String, Object> face = db.get("faceEnroll", (String) u.get("id"));
            long days = (startOfDay(System.currentTimeMillis()) - startOfDay(entryTime(m))) / (24 * 3600 * 1000L) + 1;
            Map<String, Object> company = db.get("company", c);
            return ok(Db.row("name", u.get("name"), "photo", u.get("photo"), "companyName", company == null ? null : company.get("name"),
                    "inductionDay", (int) days, "faceEntryStatus", face == null ? 0 : 1,
                    "faceEnrollDailyLimit", face == null ? 0 : toInt(face.get("faceEnrollDailyLimit"), 0),
                    "faceEnrollTotalLimit", face == null ? 0 : toInt(face.get("faceEnrollTotalLimit"), 0)));
        };
        s.on("app/homePage/getUserInductionInfo", entry);
        s.on("app/homePage/getUserInductionInfoV2", entry);
        s.on("app/homePage/getWaitExamineForDate", req -> ok(waitHandles(db, req.companyId(), req.userId(), req.str("forDate", day(new Date())))));
        s.on("app/homePage/getWeekWaitExamine", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String d : week()) {
                int all = 0;
                for (Map<String, Object> w : waitHandles(db, req.companyId(), req.userId(), d)) all += toInt(w.get("count"), 0);
                out.add(Db.row("forDate", d, "allCount", all));
            }
            return ok(out);
        });
        s.on("app/homePage/getWaitExamine", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            List<String> week = week();
            for (int i = 0; i < week.size(); i++) out.put("day" + (i + 1), waitHandles(db, req.companyId(), req.userId(), week.get(i)));
            return ok(out);
        });
        s.on("app/user/getAppAdvertInfo", req -> {
            String c = req.companyId();
            Map<String, Object> u = req.user();
            Map<String, Object> m = member(db, c, (String) u.get("id"));
            if (m == null) return ok(null);
            Map<String, Object> conf = db.get("advert", c);
            Map<String, Object> birthday = greeting(conf, "birthday");
            birthday.put("name", u.get("name"));
            long born = ms(u.get("birthdays"));
            if (born != 0) {
                birthday.put("birthdayDate", new SimpleDateFormat("M月d日").format(new Date(born)));
                birthday.put("birthdayTime", born);
            }
            Map<String, Object> anniversary = greeting(conf, "anniversary");
            long entered = entryTime(m);
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(entered);
            anniversary.put("name", u.get("name"));
            anniversary.put("entryYear", String.valueOf(now.get(Calendar.YEAR) - then.get(Calendar.YEAR)));
            anniversary.put("entryTime", entered);
            return ok(Db.row("birthday", birthday, "anniversary", anniversary,
                    "advert", Db.row("photo", sub(conf, "photo"), "forwardUrl", sub(conf, "forwardUrl")), "companyId", c, "userId", u.get("id")));
        });
        s.on("a/app/appVersions/getAppShortMenu", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : sorted(db.all("shortMenu"))) {
                if (toInt(r.get("delFlag"), 0) == 1) continue;
                Map<String, Object> item = new LinkedHashMap<>(r);
                for (String k : new String[]{"id", "type", "delFlag", "sort"}) if (item.get(k) != null) item.put(k, toInt(item.get(k), 0));
                out.add(item);
            }
            return ok(out);
        });
        s.on("app/common/getCommonConfig", req -> {
            String c = req.companyId();
            Map<String, Object> conf = db.first("commonConfig", r -> String.valueOf(c).equals(text(r.get("companyId"))));
            if (conf == null) conf = db.first("commonConfig", r -> r.get("companyId") == null);
            if (conf == null) return ok(null);
            Map<String, Object> out = Db.row("visibleType", conf.get("visibleType") == null ? null : Boolean.valueOf(String.valueOf(conf.get("visibleType"))));
            for (String k : new String[]{"loadingInterval", "loadingRetryNum", "loadingTimeout", "loadingLinkTimeout"}) out.put(k, text(conf.get(k)));
            return ok(out);
        });

        // ---- common apps (home) and modules (work cloud) ----
        s.on("app/homePage/getUserCommonApp", req -> ok(chosenApps(db, req.companyId(), req.userId())));
        s.on("app/homePage/saveUserCommonApp", req -> {
            String c = req.companyId();
            String me = req.userId();
            List<String> chosen = new ArrayList<>();
            for (String id : req.ids("commonAppIds")) if (db.get("commonApp", id) != null && !chosen.contains(id)) chosen.add(id);
            db.put("userCommonApp", Db.row("id", c + ":" + me, "commonAppIds", chosen));
            return okMsg(chosenApps(db, c, me), "保存成功");
        });
        s.on("app/homePage/getUserCommonAppAndAll", req -> {
            String c = req.companyId();
            String me = req.userId();
            List<Map<String, Object>> userApp = chosenApps(db, c, me);
            List<Object> chosen = new ArrayList<>();
            for (Map<String, Object> a : userApp) {
                a.remove("deleteFlag");
                a.put("isDefault", false);
                chosen.add(a.get("id"));
            }
            List<Map<String, Object>> otherApp = new ArrayList<>();
            for (Map<String, Object> a : forCompany(db, "commonApp", c)) if (!chosen.contains(a.get("id"))) otherApp.add(app(a, c));
            return ok(Db.row("userApp", userApp, "otherApp", otherApp));
        });
        s.on("app/serviceModel/userModelService", req -> {
            String c = req.companyId();
            List<Map<String, Object>> models = forCompany(db, "serviceModel", c);
            if (models.isEmpty()) return ok(Db.row("serviceModels", new ArrayList<>()));
            List<String> chosen = ids(row(db, "commonApplication", c + ":" + req.userId()).get("functionIds"));
            Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(Db.row("id", "0", "name", "常用应用", "serviceFunctions", new ArrayList<>()));
            for (Map<String, Object> model : models) {
                List<Map<String, Object>> functions = new ArrayList<>();
                for (Map<String, Object> f : maps(model.get("serviceFunctions"))) {
                    String id = text(f.get("functionId"));
                    Map<String, Object> fn = Db.row("functionId", id, "modelTypeId", text(model.get("id")), "name", f.get("name"),
                            "icon", f.get("icon"), "url", f.get("url"), "countTodo", toInt(f.get("countTodo"), 0),
                            "chosenFlag", chosen.contains(id) ? 1 : 0, "eventId", text(f.get("eventId")));
                    functions.add(fn);
                    byId.putIfAbsent(id, fn);
                }
                out.add(Db.row("id", text(model.get("id")), "name", model.get("name"), "serviceFunctions", functions));
            }
            for (String id : chosen) if (byId.containsKey(id)) maps(out.get(0).get("serviceFunctions")).add(byId.get(id));
            maps(out.get(0).get("serviceFunctions")).add(Db.row("functionId", "999", "modelTypeId", "0", "name", "添加", "chosenFlag", 0));
            return ok(Db.row("serviceModels", out));
        });
        s.on("app/serviceModel/saveCommonApplication", req -> {
            String c = req.companyId();
            List<String> chosen = new ArrayList<>();
            for (String id : req.ids("functionIds")) if (!chosen.contains(id)) chosen.add(id);
            db.put("commonApplication", Db.row("id", c + ":" + req.userId(), "functionIds", chosen));
            return okMsg(null, "保存成功");
        });

        // ---- what other systems write, with the IM notice they send ----
        s.on("__stub/notify", req -> {
            String table = req.str("table");
            if (!"sysNotify".equals(table) && !"sysTodo".equals(table) && !"newspaper".equals(table)) return fail("table: sysNotify|sysTodo|newspaper");
            if (!(req.params.get("row") instanceof Map)) return fail("需要 row");
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) req.params.get("row");
            row.putIfAbsent("createDate", System.currentTimeMillis());
            if (row.get("id") != null) row.put("id", text(row.get("id")));
            db.put(table, row);
            String text = String.valueOf(row.get("title") != null ? row.get("title") : row.get("contents") != null ? row.get("contents") : "");
            if ("newspaper".equals(table)) {
                List<String> to = new ArrayList<>();
                if (row.get("companyId") == null) for (Map<String, Object> u : db.all("user")) to.add((String) u.get("id"));
                else for (Map<String, Object> m : members(db, text(row.get("companyId")))) to.add((String) m.get("userId"));
                String content = StubServer.GSON.toJson(Db.row("content", text));
                for (String uid : to) ImRoutes.send(db, "2", uid, "SYSTEM", "RC:TxtMsg", content, null, false);
            } else if (row.get("userId") != null) {
                ImRoutes.systemMessage(db, text(row.get("userId")), text);
            }
            return ok(row);
        });
    }

    // ---- system messages ----

    private static List<Map<String, Object>> types(Db db, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Db.row("typeName", "全部", "typeValue", 0));
        for (Map<String, Object> r : sorted(db.all(table))) out.add(Db.row("typeName", r.get("typeName"), "typeValue", toInt(r.get("typeValue"), 0)));
        return out;
    }

    /** SystemNotificationBean: the user's rows of the type (0: all), newest first, paged; the count of the unread ones. */
    private static Map<String, Object> messages(Db db, String table, String typeField, StubServer.Req req) {
        String me = req.userId();
        int type = req.num(typeField, 0);
        List<Map<String, Object>> rows = db.find(table, r -> me.equals(text(r.get("userId"))) && (type == 0 || toInt(r.get(typeField), -1) == type));
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> ms(r.get("createDate"))).reversed());
        int unread = 0;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (toInt(r.get("isRead"), 0) != 1) unread++;
            Map<String, Object> company = db.get("company", text(r.get("companyId")));
            items.add(Db.row("id", r.get("id"), "companyId", text(r.get("companyId")),
                    "companyName", r.get("companyName") != null ? r.get("companyName") : company == null ? null : company.get("name"),
                    "dataId", text(r.get("dataId")), "msgType", toInt(r.get("msgType"), 0), "title", r.get("title"), "contents", r.get("contents"),
                    "remarks", r.get("remarks"), "remarksColorList", r.get("remarksColorList"), "bottomPrompt", r.get("bottomPrompt"),
                    "url", r.get("url"), "clickEffect", toInt(r.get("clickEffect"), 0), "createDate", ms(r.get("createDate"))));
        }
        return Db.row("notifyList", Db.page(items, req), "allSysNotifyCount", unread);
    }

    private static List<Map<String, Object>> unread(Db db, String table, String companyId, String userId) {
        return db.find(table, r -> String.valueOf(userId).equals(text(r.get("userId"))) && String.valueOf(companyId).equals(text(r.get("companyId")))
                && toInt(r.get("isRead"), 0) != 1);
    }

    private static String updateDate(Map<String, Object> r) {
        Object d = r.get("updateDate") != null ? r.get("updateDate") : r.get("createDate");
        return d == null ? "" : dateText(d);
    }

    // ---- home page ----

    private static List<Map<String, Object>> banners(Db db, String companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : sorted(db.find("banner", r -> String.valueOf(companyId).equals(text(r.get("companyId")))))) {
            out.add(Db.row("id", b.get("id"), "companyId", companyId, "imgUrl", b.get("imgUrl"), "sort", toInt(b.get("sort"), 0),
                    "fileType", toInt(b.get("fileType"), 1), "coverUrl", b.get("coverUrl"), "videoUrl", b.get("videoUrl"),
                    "createDate", b.get("createDate") == null ? null : dateText(b.get("createDate"))));
        }
        return out;
    }

    /** The user's pending items of the day, as the workflow system published them (DayWaitHandleBean). */
    private static List<Map<String, Object>> waitHandles(Db db, String companyId, String userId, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : db.find("waitHandle", r -> String.valueOf(userId).equals(text(r.get("userId")))
                && String.valueOf(companyId).equals(text(r.get("companyId"))) && date.equals(r.get("forDate")))) {
            out.add(Db.row("id", text(w.get("itemId") != null ? w.get("itemId") : w.get("id")), "icon", w.get("icon"), "largeIcon", w.get("largeIcon"),
                    "url", w.get("url"), "title", w.get("title"), "subheading", w.get("subheading"), "count", toInt(w.get("count"), 0)));
        }
        return out;
    }

    /** The dates of this week, Sunday first, as the home calendar shows them. */
    private static List<String> week() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 1 - cal.get(Calendar.DAY_OF_WEEK));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            out.add(day(cal.getTime()));
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        return out;
    }

    /** The day the member joined: entryDate, else the day the membership was made. */
    private static long entryTime(Map<String, Object> m) {
        long t = ms(m.get("entryDate"));
        if (t == 0) t = ms(m.get("createDate"));
        return t == 0 ? System.currentTimeMillis() : t;
    }

    private static Map<String, Object> greeting(Map<String, Object> conf, String kind) {
        Object g = conf == null ? null : conf.get(kind);
        Map<String, Object> out = Db.row("photo", null, "forwardUrl", null, "textColor", null, "textContent", null);
        if (g instanceof Map) for (String k : out.keySet()) out.put(k, ((Map<?, ?>) g).get(k));
        return out;
    }

    private static Object sub(Map<String, Object> conf, String k) {
        return conf == null ? null : conf.get(k);
    }

    // ---- common apps ----

    /** HomeInfoBean.UserCommonAppDtoListDTO of the user's chosen common apps, in the chosen order. */
    private static List<Map<String, Object>> chosenApps(Db db, String companyId, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids(row(db, "userCommonApp", companyId + ":" + userId).get("commonAppIds"))) {
            Map<String, Object> a = db.get("commonApp", id);
            if (a == null) continue;
            Map<String, Object> item = app(a, companyId);
            item.put("deleteFlag", false);
            out.add(item);
        }
        return out;
    }

    private static Map<String, Object> app(Map<String, Object> a, String companyId) {
        Map<String, Object> out = Db.row("id", a.get("id"), "companyId", companyId, "commAppId", a.get("id"));
        for (String k : APP_FIELDS) out.put(k, a.get(k));
        out.put("number", a.get("number") == null ? null : toInt(a.get("number"), 0));
        return out;
    }

    // ---- rows ----

    private static Map<String, Object> row(Db db, String table, String id) {
        Map<String, Object> r = db.get(table, id);
        return r == null ? Db.row() : r;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object v) {
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    /** A time as ms: a number, or text "yyyy-MM-dd[ HH:mm:ss]"; 0 when absent or unreadable. */
    private static long ms(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null) return 0;
        String t = String.valueOf(v).trim();
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException ignored) {
            // a date text
        }
        try {
            return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String dateText(Object v) {
        long t = ms(v);
        return t == 0 ? String.valueOf(v) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static long startOfDay(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
