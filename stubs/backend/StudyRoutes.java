/*
 * Part of the replacement backend (stand-in, see StubServer): study and training (BASE_TRAIN_URL, paths start with
 * train:, answers in the training envelope StubServer.train / trainFail).
 * What the training system writes is seeded (AdminRoutes __stub/seed); empty by default. A row without companyId
 * is for every company; a row with shelfStatus 1 is off the shelf and not listed:
 *   "courseType"   course categories {id, name, type (4: courses), companyId, sort}
 *   "course"       courses, ClassItemBean fields {id, companyId, name, type (1, 2 video, 4 document, 5, 6 column),
 *                  materialUrl, files (cover), introduction, details, lecturerName, classificationId,
 *                  classificationParentIds, shelfStatus, sort}
 *   "courseColumn" the items of a column course {id, columnId (the course), classId (else the id), name, type,
 *                  materialUrl, thumbnailUrl, sort}
 *   "live"         lives, LiveItemBean fields {id, companyId, title, lecturer, files, startDate, endDate, status,
 *                  shelfStatus, sort}
 *   "liveVideo"    the playback videos of a live {id, liveId, videoName, videoUrl, thumbnailUrl, videoDuration, sort}
 * What the app writes: "signUp" (id = live|class:targetId:userId), "watchRecord" {liveId, userId, userDevice, userIp,
 * watchType, beginDate, endDate}, "studyRecord" {classId, columnId, userId, device, effectiveStudyTime (the video's
 * length, s), thisStudyTime (position reached, s), startDate, endDate}, "courseComment" (id = classId:userId,
 * one per user and course: content, star).
 * Read back: sign-ups as signupDatas 1, the sign-up count as a course's totalCount, comments with their average and
 * star counts, study records as lastPosition, studyPlanCount, finishRate and lastStudyPlan.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.OrganizationRoutes.now;
import static backend.OrganizationRoutes.toInt;
import static backend.StubServer.train;
import static backend.StubServer.trainFail;

final class StudyRoutes {

    /** How many lives and courses the study home shows; the rest are under 更多. */
    private static final int HOME_ITEMS = 4;

    private StudyRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;
        s.on("train:live/findAllList", req -> {
            List<Object> lives = new ArrayList<>();
            for (Map<String, Object> l : shelved(db, "live", req.companyId())) if (lives.size() < HOME_ITEMS) lives.add(plain(l));
            List<Object> classes = new ArrayList<>();
            for (Map<String, Object> c : shelved(db, "course", req.companyId())) if (classes.size() < HOME_ITEMS) classes.add(course(db, c, req.userId()));
            return train(Db.row("liveList", lives, "classList", classes));
        });
        s.on("train:setting/findOneLevelList", req -> {
            String type = req.str("type");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : forCompany(db, "courseType", req.companyId())) {
                if (type == null || t.get("type") == null || type.equals(text(t.get("type")))) out.add(Db.row("id", text(t.get("id")), "name", t.get("name")));
            }
            return train(out);
        });
        s.on("train:live/findListByUserId", req -> {
            List<Object> lives = new ArrayList<>();
            for (Map<String, Object> l : shelved(db, "live", req.companyId())) lives.add(plain(l));
            return train(Db.page(lives, req));
        });
        s.on("train:classManagement/findListByUserId", req -> {
            String classification = req.str("classificationId");
            String keyWord = req.str("keyWord");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : shelved(db, "course", req.companyId())) {
                if (classification != null && !classification.equals(text(c.get("classificationId")))
                        && !ids(c.get("classificationParentIds")).contains(classification)) continue;
                if (keyWord != null && !String.valueOf(c.get("name")).contains(keyWord)) continue;
                rows.add(course(db, c, req.userId()));
            }
            Map<String, Object> page = Db.page(rows, req);
            return train(Db.row("total", page.get("total"), "list", page.get("list")));
        });
        s.on("train:live/findJoinLearn", req -> train(Db.row("signupDatas", db.get("signUp", "live:" + req.str("liveId") + ":" + req.userId()) == null ? 0 : 1)));
        s.on("train:classManagement/findJoinLearn", req -> train(Db.row("signupDatas", db.get("signUp", "class:" + req.str("classId") + ":" + req.userId()) == null ? 0 : 1)));
        s.on("train:live/joinLearn", req -> {
            String id = req.str("liveId");
            if (db.get("live", id) == null) return trainFail("直播不存在");
            db.put("signUp", Db.row("id", "live:" + id + ":" + req.userId(), "liveId", id, "userId", req.userId(), "createDate", now()));
            return train(null);
        });
        s.on("train:classManagement/joinLearn", req -> {
            String id = req.str("classId");
            if (db.get("course", id) == null) return trainFail("课程不存在");
            db.put("signUp", Db.row("id", "class:" + id + ":" + req.userId(), "classId", id, "userId", req.userId(), "createDate", now()));
            return train(null);
        });
        s.on("train:classManagement/get", req -> {
            Map<String, Object> c = db.get("course", req.str("id"));
            return c == null ? trainFail("课程不存在") : train(course(db, c, req.userId()));
        });
        s.on("train:classManagement/findColumn", req -> {
            String column = req.str("columnId");
            String me = req.userId();
            List<Map<String, Object>> mine = db.find("studyRecord", r -> me.equals(r.get("userId")) && column != null && column.equals(r.get("columnId")));
            Map<String, Object> last = mine.isEmpty() ? null : mine.get(mine.size() - 1);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> item : sorted(db.find("courseColumn", r -> column != null && column.equals(text(r.get("columnId")))))) {
                Map<String, Object> row = plain(item);
                String classId = text(item.get("classId") != null ? item.get("classId") : item.get("id"));
                row.put("classId", classId);
                row.put("columnId", column);
                List<Map<String, Object>> records = new ArrayList<>();
                for (Map<String, Object> r : mine) if (classId.equals(r.get("classId"))) records.add(r);
                progress(row, records);
                row.put("lastStudyPlan", last != null && classId.equals(last.get("classId")) ? 1 : 0);
                out.add(row);
            }
            return train(out);
        });
        s.on("train:livewatchrecord/beginWatch", req -> {
            String live = req.str("liveId");
            if (db.get("live", live) == null) return trainFail("直播不存在");
            Map<String, Object> r = db.put("watchRecord", Db.row("liveId", live, "userId", req.userId(), "companyId", req.companyId(),
                    "userDevice", req.str("userDevice"), "userIp", req.str("userIp"), "watchType", req.num("watchType", 0), "beginDate", now()));
            return train(r.get("id"));
        });
        s.on("train:livewatchrecord/endWatch", req -> {
            Map<String, Object> r = db.get("watchRecord", req.str("id"));
            if (r == null || !r.get("userId").equals(req.userId())) return trainFail("观看记录不存在");
            r.put("endDate", now());
            return train(null);
        });
        s.on("train:studyrecord/save", req -> {
            String classId = req.str("classId");
            if (classId == null || req.str("startDate") == null) return trainFail("参数不完整");
            db.put("studyRecord", Db.row("classId", classId, "columnId", req.str("columnId"), "userId", req.userId(), "companyId", req.companyId(),
                    "device", req.str("device"), "effectiveStudyTime", req.num("effectiveStudyTime", 0), "thisStudyTime", req.num("thisStudyTime", 0),
                    "startDate", req.str("startDate"), "endDate", req.str("endDate", now())));
            return train(null);
        });
        s.on("train:classManagement/saveComment", req -> {
            String classId = req.str("classId");
            if (db.get("course", classId) == null) return trainFail("课程不存在");
            float star = Float.parseFloat(req.str("star", "0"));
            if (star <= 0 || star > 5) return trainFail("请选择评分");
            String id = classId + ":" + req.userId();
            Map<String, Object> c = db.get("courseComment", id);
            if (c == null) c = Db.row("id", id, "classId", classId, "userId", req.userId(), "createDate", now());
            c.put("content", req.str("content", ""));
            c.put("star", String.valueOf(star));
            c.put("updateDate", now());
            db.put("courseComment", c);
            return train(null);
        });
        s.on("train:classManagement/findCommentByUserId", req -> {
            Map<String, Object> c = db.get("courseComment", req.str("classId") + ":" + req.str("userId", req.userId()));
            return train(c == null ? null : comment(db, c));
        });
        s.on("train:classManagement/findCommentList", req -> {
            String classId = req.str("classId");
            List<Map<String, Object>> rows = comments(db, classId);
            rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("updateDate"))).reversed());
            List<Object> out = new ArrayList<>();
            if (req.num("pageNum", 1) <= 1) {
                Map<String, Object> mine = db.get("courseComment", classId + ":" + req.userId());
                Map<String, Object> head = Db.row("classId", classId, "type", 1, "totalCount", rows.size(), "count", rows.size(), "average", average(rows));
                if (mine != null) {
                    head.put("star", mine.get("star"));
                    head.put("content", mine.get("content"));
                }
                Map<String, Integer> starMap = new LinkedHashMap<>();
                String[] keys = {"oneStar", "twoStar", "threeStar", "fourStar", "fiveStar"};
                for (String k : keys) starMap.put(k, 0);
                for (Map<String, Object> r : rows) {
                    int n = Math.max(1, Math.min(5, Math.round(Float.parseFloat((String) r.get("star")))));
                    starMap.merge(keys[n - 1], 1, Integer::sum);
                }
                head.put("starMap", starMap);
                out.add(head);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> r : rows) items.add(comment(db, r));
            out.addAll((List<?>) Db.page(items, req).get("list"));
            return train(out);
        });
        s.on("train:live/listOneLiveRecord", req -> {
            String live = req.str("liveId");
            if (db.get("live", live) == null) return trainFail("直播不存在");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : sorted(db.find("liveVideo", r -> live.equals(text(r.get("liveId")))))) {
                out.add(Db.row("videoName", v.get("videoName"), "videoUrl", v.get("videoUrl"), "thumbnailUrl", v.get("thumbnailUrl"),
                        "videoDuration", text(v.get("videoDuration"))));
            }
            return train(out);
        });
    }

    /** ClassItemBean of a course for the user: sign-ups, comments and his study records. */
    private static Map<String, Object> course(Db db, Map<String, Object> c, String userId) {
        Map<String, Object> row = plain(c);
        String id = text(c.get("id"));
        List<Map<String, Object>> comments = comments(db, id);
        row.put("totalCount", db.find("signUp", r -> id.equals(r.get("classId"))).size());
        row.put("count", comments.size());
        row.put("average", average(comments));
        progress(row, db.find("studyRecord", r -> String.valueOf(userId).equals(r.get("userId")) && id.equals(r.get("classId")) && r.get("columnId") == null));
        return row;
    }

    /** The user's progress from his study records of the item, oldest first. */
    private static void progress(Map<String, Object> row, List<Map<String, Object>> records) {
        int rate = 0;
        for (Map<String, Object> r : records) {
            int length = toInt(r.get("effectiveStudyTime"), 0);
            if (length > 0) rate = Math.max(rate, Math.min(100, toInt(r.get("thisStudyTime"), 0) * 100 / length));
        }
        row.put("studyPlanCount", records.size());
        row.put("finishRate", rate);
        row.put("lastPosition", records.isEmpty() ? 0 : toInt(records.get(records.size() - 1).get("thisStudyTime"), 0));
    }

    private static List<Map<String, Object>> comments(Db db, String classId) {
        return db.find("courseComment", r -> r.get("classId").equals(classId));
    }

    private static float average(List<Map<String, Object>> comments) {
        if (comments.isEmpty()) return 0;
        float sum = 0;
        for (Map<String, Object> r : comments) sum += Float.parseFloat((String) r.get("star"));
        return Math.round(sum * 10 / comments.size()) / 10f;
    }

    /** CourseCommentBean of one comment, with the writer's name and photo. */
    private static Map<String, Object> comment(Db db, Map<String, Object> c) {
        Map<String, Object> u = db.get("user", (String) c.get("userId"));
        return Db.row("classId", c.get("classId"), "userId", c.get("userId"), "userName", u == null ? null : u.get("name"),
                "photo", u == null ? null : u.get("photo"), "content", c.get("content"), "star", c.get("star"),
                "createDate", c.get("createDate"), "updateDate", c.get("updateDate"), "type", 0);
    }

    /** The company's rows that are on the shelf, in their order. */
    private static List<Map<String, Object>> shelved(Db db, String table, String companyId) {
        List<Map<String, Object>> rows = forCompany(db, table, companyId);
        rows.removeIf(r -> toInt(r.get("shelfStatus"), 0) == 1);
        return rows;
    }

    /** Rows for the company and rows without one, by their sort. */
    static List<Map<String, Object>> forCompany(Db db, String table, String companyId) {
        return sorted(db.find(table, r -> r.get("companyId") == null || String.valueOf(companyId).equals(text(r.get("companyId")))));
    }

    static List<Map<String, Object>> sorted(List<Map<String, Object>> rows) {
        rows.sort(Comparator.comparingInt(r -> toInt(r.get("sort"), 0)));
        return rows;
    }

    /** A value as text; whole seeded numbers (doubles) without ".0". */
    static String text(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() % 1 == 0) return String.valueOf(((Number) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    /** A comma-joined text or a list, as texts. */
    static List<String> ids(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object o : (List<?>) v) out.add(text(o));
        } else if (v != null) {
            for (String p : String.valueOf(v).split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** A copy of a seeded row (or list) with whole numbers as longs, so they reach int and String fields unchanged. */
    @SuppressWarnings("unchecked")
    static <T> T plain(T v) {
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), plain(e.getValue()));
            return (T) out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(plain(o));
            return (T) out;
        }
        if (v instanceof Double && ((Double) v) % 1 == 0) return (T) (Object) ((Double) v).longValue();
        return v;
    }
}
