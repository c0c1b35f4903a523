/*
 * Part of the replacement backend (stand-in, see StubServer): site patrol, patrol events (alarms), face recognition,
 * attendance, and the activity and location reports.
 * What other systems write is seeded (AdminRoutes __stub/seed); empty by default. A row without companyId is for
 * every company:
 *   "fenceUser"  {userId, fenceId, companyId}: the fence (project) a user patrols
 *   "project"    {id (= fenceId), name, screenApplyprojectFenceList [{id (a number), type (1 polygon, 2 circle),
 *                setting (polygon: JSON text [{lat, lng}...]), latitudes, longitudes (circle centre, as text), radius,
 *                projectId}]}
 *   "alarmType"  {id, companyId, level, details, icon, iconSelect, sort, child [{id, level, details,
 *                detailsDescription, levelIcon}]}: the event types and their detail types
 *   "eventAuth"  {companyId, functionId, modelTypeId, name, icon, url, chosenFlag}: the H5 event module a company has
 *   "attendance" {id (attendanceId), companyId, userIds (absent: everyone)}: the attendance groups
 *   "attendanceExample" {companyId, userId, shouldId, exampleId}: the approval made for a missed punch
 * What the app writes:
 *   "patrolSession" {id = sessionId, userId, companyId, fenceId, startTime, endTime (0 while running), uploadCount
 *                (uploads that carried points), points [{lat, lng, time}]}, built by the start, track and finish
 *                uploads and read back by the track list and detail
 *   "alarm"      the events reported {number, companyId, createBy, level, oneAlarmType(Id), twoAlarmType(Id),
 *                details, files, status (0 pending, 2 in hand, 1 done: set by the back office), createDate...}
 *   "faceEnroll" (id = user id) {facePicUrl, userName, enrollDate, faceEnrollDailyLimit, faceEnrollTotalLimit
 *                (1: no more enrolling today / at all)}, "faceLog" {userId, kind (enroll|compare), day, facePicUrl,
 *                shouldId, passed}
 *   "outClockIn", "userActive", "userCoordinates": stored only.
 * Face recognition stands in for the outside face service: enrolling stores the picture's URL, and a comparison
 * passes (errorCode "-1") when the user has an enrolled face; no biometric check. The enroll and compare counts are
 * limited per day (and enrolling in all), and a refusal for a limit carries its flag.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.member;
import static backend.OrganizationRoutes.nameOf;
import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.okMsg;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.fail;
import static backend.StubServer.ok;
import static backend.StudyRoutes.forCompany;
import static backend.StudyRoutes.ids;
import static backend.StudyRoutes.plain;
import static backend.StudyRoutes.text;

final class FieldRoutes {

    static final int FACE_ENROLL_DAILY = 3;
    static final int FACE_ENROLL_TOTAL = 10;
    static final int FACE_COMPARE_DAILY = 20;

    private FieldRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        // ---- site patrol ----
        s.on("app/dynamicIsland/getFenceId", req -> {
            String c = req.companyId();
            Map<String, Object> f = db.first("fenceUser", r -> req.userId().equals(text(r.get("userId")))
                    && (r.get("companyId") == null || String.valueOf(c).equals(text(r.get("companyId")))));
            return ok(Db.row("fenceId", f == null ? null : text(f.get("fenceId"))));
        });
        s.on("project/getScreenProjectInfo", req -> {
            Map<String, Object> p = db.get("project", req.str("id"));
            return p == null ? fail("项目不存在") : ok(plain(p));
        });
        s.on("app/dynamicIsland/uploadTrack", req -> {
            String id = req.str("sessionId");
            String event = req.str("eventType", "");
            if (id == null) return fail("缺少 sessionId");
            long time = req.str("time") == null ? System.currentTimeMillis() : (long) Double.parseDouble(req.str("time"));
            synchronized (db.table("patrolSession")) {
                Map<String, Object> session = db.get("patrolSession", id);
                if (session != null && !req.userId().equals(session.get("userId"))) return fail("巡逻记录不存在");
                if ("start".equals(event)) {
                    if (session == null) {
                        session = db.put("patrolSession", Db.row("id", id, "userId", req.userId(), "companyId", req.companyId(),
                                "fenceId", req.str("fenceId"), "startTime", time, "endTime", 0L, "uploadCount", 0, "points", new ArrayList<>()));
                    }
                } else if ("track".equals(event) || "finish".equals(event)) {
                    if (session == null) return fail("巡逻记录不存在");
                    if ((Long) session.get("endTime") > 0) return fail("巡逻已结束");
                } else {
                    return fail("eventType 不正确");
                }
                List<Map<String, Object>> points = points(session);
                int before = points.size();
                if (req.params.get("points") instanceof List) {
                    for (Object o : (List<?>) req.params.get("points")) {
                        if (!(o instanceof Map)) continue;
                        Map<?, ?> p = (Map<?, ?>) o;
                        if (p.get("lat") == null || p.get("lng") == null) continue;
                        points.add(Db.row("lat", Double.parseDouble(String.valueOf(p.get("lat"))), "lng", Double.parseDouble(String.valueOf(p.get("lng"))),
                                "time", p.get("time") == null ? time : (long) Double.parseDouble(String.valueOf(p.get("time")))));
                    }
                }
                if (points.size() > before) session.put("uploadCount", toInt(session.get("uploadCount"), 0) + 1);
                if ("finish".equals(event)) session.put("endTime", Math.max(time, (Long) session.get("startTime")));
                return ok(Db.row("sessionId", id, "pointCount", points.size()));
            }
        });
        s.on("app/dynamicIsland/getTrackList", req -> {
            List<Map<String, Object>> rows = db.where("patrolSession", "userId", req.userId());
            rows.sort(Comparator.comparingLong((Map<String, Object> r) -> (Long) r.get("startTime")).reversed());
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> r : rows) {
                items.add(Db.row("sessionId", r.get("id"), "startTime", r.get("startTime"), "endTime", r.get("endTime"),
                        "uploadCount", r.get("uploadCount")));
            }
            return ok(Db.page(items, req));
        });
        s.on("app/dynamicIsland/getTrackDetail", req -> {
            Map<String, Object> r = db.get("patrolSession", req.str("sessionId"));
            if (r == null || !req.userId().equals(r.get("userId"))) return fail("巡逻记录不存在");
            synchronized (db.table("patrolSession")) {
                List<Map<String, Object>> points = new ArrayList<>(points(r));
                long end = (Long) r.get("endTime");
                return ok(Db.row("sessionId", r.get("id"), "startTime", r.get("startTime"), "endTime", end > 0 ? end : null,
                        "pointCount", points.size(), "points", points));
            }
        });
        s.on("app/dynamicIsland/deleteTrack", req -> {
            int n = 0;
            for (String id : req.ids("sessionIds")) {
                Map<String, Object> r = db.get("patrolSession", id);
                if (r != null && req.userId().equals(r.get("userId"))) {
                    db.remove("patrolSession", id);
                    n++;
                }
            }
            return n == 0 ? fail("巡逻记录不存在") : okMsg(Db.row(), "删除成功");
        });

        // ---- patrol events (alarms) ----
        s.on("app/homePage/v2/getAlarmType", req -> ok(plain(forCompany(db, "alarmType", req.companyId()))));
        s.on("alarm/event/saveAlarmInfo", req -> {
            String c = req.companyId();
            Map<String, Object> type = db.get("alarmType", req.str("oneAlarmTypeId"));
            if (type == null) return fail("请选择事件类别");
            Map<String, Object> detail = null;
            for (Map<String, Object> d : children(type)) if (text(d.get("id")).equals(req.str("twoAlarmTypeId"))) detail = d;
            if (detail == null) return fail("请选择详细事件类别");
            if (req.str("latitude") == null || req.str("longitude") == null) return fail("未获取到定位");
            String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
            synchronized (db.table("alarm")) {
                int seq = db.find("alarm", r -> String.valueOf(r.get("number")).startsWith(day)).size() + 1;
                Map<String, Object> m = member(db, c, req.userId());
                db.put("alarm", Db.row("number", day + String.format("%04d", seq), "companyId", c, "createBy", req.userId(),
                        "officeId", m == null ? null : m.get("officeId"), "longitude", req.str("longitude"), "latitude", req.str("latitude"),
                        "address", req.str("address"), "level", req.num("level", toInt(detail.get("level"), 0)),
                        "oneAlarmTypeId", text(type.get("id")), "oneAlarmType", type.get("details"),
                        "twoAlarmTypeId", text(detail.get("id")), "twoAlarmType", detail.get("details"), "icon", detail.get("levelIcon"),
                        "details", req.str("details", ""), "files", req.params.get("fileList") instanceof List ? req.params.get("fileList") : new ArrayList<>(),
                        "status", 0, "source", 1, "delFlag", 0, "createDate", now(), "updateDate", now()));
            }
            return okMsg(null, "上报成功");
        });
        s.on("app/homePage/getAlarmInfoList", req -> {
            String noStatus = req.str("noStatus");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> a : alarms(db, req)) {
                if (noStatus != null && noStatus.equals(String.valueOf(a.get("status")))) continue;
                Map<String, Object> u = db.get("user", (String) a.get("createBy"));
                Map<String, Object> item = new LinkedHashMap<>(a);
                item.remove("files");
                item.put("alarmTypeDetails", a.get("twoAlarmType"));
                item.put("userName", u == null ? null : u.get("name"));
                item.put("userPhoto", u == null ? null : u.get("photo"));
                item.put("mobile", u == null ? null : u.get("mobile"));
                item.put("officeName", nameOf(db, (String) a.get("officeId")));
                items.add(item);
            }
            return ok(Db.page(items, req));
        });
        s.on("app/homePage/getHistoryAlarmInfoList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : alarms(db, req)) {
                Map<String, Object> u = db.get("user", (String) a.get("createBy"));
                out.add(Db.row("id", a.get("id"), "number", a.get("number"), "companyId", a.get("companyId"), "longitude", a.get("longitude"),
                        "address", a.get("address"), "level", a.get("level"), "alarmTypeDetails", a.get("twoAlarmType"), "details", a.get("details"),
                        "sort", 0, "status", a.get("status"), "processingDetails", a.get("processingDetails"), "delFlag", 0,
                        "createBy", a.get("createBy"), "createDate", a.get("createDate"), "updateBy", a.get("updateBy"), "updateDate", a.get("updateDate"),
                        "officeName", nameOf(db, (String) a.get("officeId")), "mobile", u == null ? null : u.get("mobile")));
            }
            return ok(out);
        });
        s.on("alarm/event/getAuthByUserId", req -> {
            List<Map<String, Object>> rows = forCompany(db, "eventAuth", req.companyId());
            if (rows.isEmpty() || member(db, req.companyId(), req.userId()) == null) return ok(null);
            Map<String, Object> e = rows.get(0);
            return ok(Db.row("functionId", text(e.get("functionId")), "modelTypeId", text(e.get("modelTypeId")), "name", e.get("name"),
                    "icon", e.get("icon"), "url", e.get("url"), "chosenFlag", toInt(e.get("chosenFlag"), 0)));
        });

        // ---- face recognition ----
        s.on("app/faceClockIn/enrollFace", req -> {
            String me = req.userId();
            String url = req.str("facePicUrl");
            if (url == null) return face(fail("请上传人脸照片"), 0, 0, 0);
            synchronized (db.table("faceLog")) {
                int total = faceCount(db, me, "enroll", null);
                int today = faceCount(db, me, "enroll", today());
                if (total >= FACE_ENROLL_TOTAL) return face(fail("人脸录入次数已达上限"), 0, 1, 0);
                if (today >= FACE_ENROLL_DAILY) return face(fail("今日人脸录入次数已达上限，请明天再试"), 1, 0, 0);
                db.put("faceLog", Db.row("userId", me, "kind", "enroll", "day", today(), "facePicUrl", url, "shouldId", req.str("shouldId"), "passed", true));
                db.put("faceEnroll", Db.row("id", me, "userId", me, "companyId", req.companyId(), "facePicUrl", url,
                        "userName", req.str("userName"), "enrollDate", now(),
                        "faceEnrollDailyLimit", today + 1 >= FACE_ENROLL_DAILY ? 1 : 0, "faceEnrollTotalLimit", total + 1 >= FACE_ENROLL_TOTAL ? 1 : 0));
            }
            return face(okMsg(null, "人脸录入成功"), 0, 0, 0);
        });
        s.on("app/faceClockIn/compareFace", req -> {
            String me = req.userId();
            String url = req.str("facePicUrl");
            if (url == null) return face(fail("请上传人脸照片"), 0, 0, 0);
            synchronized (db.table("faceLog")) {
                if (faceCount(db, me, "compare", today()) >= FACE_COMPARE_DAILY) return face(fail("今日人脸识别次数已达上限，请明天再试"), 0, 0, 1);
                boolean enrolled = db.get("faceEnroll", me) != null;
                db.put("faceLog", Db.row("userId", me, "kind", "compare", "day", today(), "facePicUrl", url, "shouldId", req.str("shouldId"), "passed", enrolled));
                return face(enrolled ? okMsg(null, "人脸识别通过") : fail("未录入人脸，请先录入人脸"), 0, 0, 0);
            }
        });

        // ---- attendance ----
        s.on("app/chockIn/saveOutChockInInfo", req -> {
            if (req.str("chockInTime") == null || req.str("latitudeNum") == null || req.str("longitudeNum") == null) return fail("未获取到定位");
            db.put("outClockIn", Db.row("userId", req.userId(), "companyId", req.companyId(), "chockInTime", req.str("chockInTime"),
                    "standardDate", req.str("standardDate"), "latitudeNum", req.str("latitudeNum"), "longitudeNum", req.str("longitudeNum"),
                    "siteDescribe", req.str("siteDescribe"), "chockInDescribe", req.str("chockInDescribe"), "chockInSitePicUrl", req.str("chockInSitePicUrl"),
                    "isFace", req.str("isFace", "N"), "equipmentId", req.str("equipmentId"), "equipmentType", req.str("equipmentType"), "createDate", now()));
            return okMsg(null, "打卡成功");
        });
        s.on("app/attendance/getAttndanceListByCompanyIdAndUserId", req -> {
            String attendanceId = req.str("attendanceId");
            String me = req.str("userId", req.userId());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : forCompany(db, "attendance", req.companyId())) {
                if (attendanceId != null && !attendanceId.equals(text(a.get("id")))) continue;
                if (a.get("userIds") != null && !ids(a.get("userIds")).contains(me)) continue;
                out.add(plain(a));
            }
            return ok(out);
        });
        s.on("app/attendance/getExampleIdByShouldId", req -> {
            String should = req.str("shouldId");
            String me = req.str("userId", req.userId());
            Map<String, Object> e = should == null ? null : db.first("attendanceExample", r -> should.equals(text(r.get("shouldId")))
                    && me.equals(text(r.get("userId"))) && (r.get("companyId") == null || String.valueOf(req.companyId()).equals(text(r.get("companyId")))));
            return ok(e == null ? null : Db.row("exampleId", text(e.get("exampleId"))));
        });

        // ---- activity and location reports ----
        s.on("largeScreenOa/app/addUserActiveRecord", req -> {
            db.put("userActive", Db.row("userId", req.userId(), "companyId", req.companyId(), "createDate", now()));
            return ok(null);
        });
        s.on("largeScreenOa/app/addUserCoordinates", req -> {
            Map<String, Object> row = AuthRoutes.copyParams(req);
            row.put("userId", req.userId());
            db.put("userCoordinates", row);
            return ok(null);
        });
    }

    /** The detail types of an event type. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> type) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (type.get("child") instanceof List) for (Object o : (List<?>) type.get("child")) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> points(Map<String, Object> session) {
        return (List<Map<String, Object>>) session.get("points");
    }

    /** The company's events, of the creator when createBy is given, newest first. */
    private static List<Map<String, Object>> alarms(Db db, StubServer.Req req) {
        String c = req.companyId();
        String by = req.str("createBy");
        List<Map<String, Object>> rows = db.find("alarm", r -> String.valueOf(c).equals(r.get("companyId")) && (by == null || by.equals(r.get("createBy"))));
        rows.sort(Comparator.comparingLong((Map<String, Object> r) -> Long.parseLong((String) r.get("id"))).reversed());
        return rows;
    }

    /** The envelope with a FaceRecognitionResultBean body: errorCode -1 when passed, and the limit flags. */
    private static Map<String, Object> face(Map<String, Object> envelope, int enrollDaily, int enrollTotal, int compareDaily) {
        boolean passed = Boolean.TRUE.equals(envelope.get("success"));
        envelope.put("body", Db.row("errorCode", passed ? -1 : 0, "message", envelope.get("msg"),
                "faceEnrollDailyLimit", enrollDaily, "faceEnrollTotalLimit", enrollTotal, "faceCompareDailyLimit", compareDaily));
        return envelope;
    }

    private static int faceCount(Db db, String userId, String kind, String day) {
        return db.find("faceLog", r -> userId.equals(r.get("userId")) && kind.equals(r.get("kind")) && (day == null || day.equals(r.get("day")))).size();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
