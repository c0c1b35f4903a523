/*
 * Starts a test server, points the app's two base URLs at it, signs in a team member, and writes
 * course and live rows straight into the server's tables. start must come before course or live,
 * because both read companyId, which start fills in after sign-in. stop shuts the server and puts
 * the URLs back.
 */
package com.evlaro.android.ui.activity.study;

import com.evlaro.android.constant.Constant;
import com.evlaro.android.launch.LoginSeed;
import com.evlaro.android.utils.UserDataUtil;

import java.util.Map;

import backend.Db;
import backend.StubServer;

/**
 * The replacement server with the app pointed at it (main and training bases) and a signed-in team member;
 * courses and lives are rows the training system's back office writes, put straight into the server's tables.
 */
public final class TrainingSeed {
    /**
     * The original URLs are captured when the class loads, so stop can restore them after start
     * has overwritten the shared static fields.
     */
    private static final String BASE_URL = Constant.BASE_URL;
    private static final String BASE_TRAIN_URL = Constant.BASE_TRAIN_URL;

    public final StubServer server = new StubServer();
    public String companyId;
    public String userId;

    public TrainingSeed start(String mobile) throws Exception {
        server.start(0);
        // Main and training requests go to the same server and are told apart by their path
        // prefix.
        Constant.BASE_URL = server.baseUrl() + "pxprod/";
        Constant.BASE_TRAIN_URL = server.baseUrl() + "jijiCloudTraining/";
        // The password and team name are fixed. The mobile number is all each test class changes.
        LoginSeed.signIn(mobile, "abc12345", "培训团队");
        // Both ids come from the signed-in profile. Tests use userId to build row keys and to
        // query rows.
        companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        userId = UserDataUtil.getPersonaInfoBean().getId();
        return this;
    }

    public void stop() {
        server.stop();
        Constant.BASE_URL = BASE_URL;
        Constant.BASE_TRAIN_URL = BASE_TRAIN_URL;
    }

    /** A course of the team: type 1 video, 4 document, 6 column; more fields as key, value pairs. */
    public Map<String, Object> course(String id, String name, int type, Object... more) {
        Map<String, Object> row = Db.row("id", id, "companyId", companyId, "name", name, "type", type, "lecturerName", "王讲师");
        // Pairs in more are put after the defaults, so a repeated key replaces its default. For
        // example, passing startDate to live replaces the default start time.
        row.putAll(Db.row(more));
        return server.db.put("course", row);
    }

    /** A live of the team; more fields as key, value pairs. */
    public Map<String, Object> live(String id, String title, Object... more) {
        // Every live gets the same lecturer, default start time and status 2 unless more overrides
        // them.
        Map<String, Object> row = Db.row("id", id, "companyId", companyId, "title", title, "lecturer", "赵老师",
                "startDate", "2026-09-10 10:00:00", "status", 2);
        row.putAll(Db.row(more));
        return server.db.put("live", row);
    }
}
