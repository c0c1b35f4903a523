/*
 * Single entry point for structured app logging. init creates the log directory and the file
 * manager, and starts one background writer. Each log method builds an event of a fixed type and
 * domain, stamps it with the current time and a fresh device and user context, and hands it to the
 * writer's queue. The writer reference also acts as the on/off switch: before init or after
 * shutdown it is null, and every log call returns without doing anything.
 */
package com.evlaro.android.applog;

import android.content.Context;
import android.os.Build;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.applog.payload.HttpRequestPayload;
import com.evlaro.android.applog.payload.HttpResultPayload;
import com.evlaro.android.applog.payload.LocationRequestPayload;
import com.evlaro.android.applog.payload.LocationResultPayload;
import com.evlaro.android.applog.payload.UploadPayload;
import com.evlaro.android.utils.AppStateTracker;
import com.evlaro.android.utils.DeviceIdUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.io.File;
import java.util.UUID;

public class AppLogManager {
    // ====================== 类型/域常量 ======================
    public static final String EVENT_TYPE_LOCATION_REQUEST = "LOCATION_REQUEST";
    public static final String EVENT_TYPE_LOCATION_RESULT = "LOCATION_RESULT";
    public static final String EVENT_TYPE_HTTP_REQUEST = "HTTP_REQUEST";
    public static final String EVENT_TYPE_HTTP_RESULT = "HTTP_RESULT";
    public static final String EVENT_TYPE_UPLOAD = "UPLOAD";
    public static final String EVENT_TYPE_BIZ = "BIZ";

    public static final String DOMAIN_LOCATION = "location";
    public static final String DOMAIN_HTTP = "http";
    public static final String DOMAIN_UPLOAD = "upload";
    public static final String DOMAIN_BIZ = "biz";

    // ====================== 单例 ======================
    private static final AppLogManager INSTANCE = new AppLogManager();

    public static AppLogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Set by init; shutdown clears only the writer and the context, so fileManager keeps its last
     * value.
     */
    private AppLogFileManager fileManager;
    private AppLogJsonlWriter writer;
    private Context appContext;

    private AppLogManager() {
    }

    /**
     * Calling init again while a writer exists does nothing, but after shutdown the writer is null
     * and a new call builds fresh objects.
     */
    public synchronized void init(Context context) {
        // 初始化日志目录与日志写入器
        if (writer != null) {
            return;
        }
        if (context == null) {
            return;
        }
        // The application context is kept rather than the caller's context, so the field does not
        // hold on to a shorter-lived component.
        appContext = context == null ? null : context.getApplicationContext();
        // Logs live in an internal-storage subdirectory named applogs; mkdirs runs only if the
        // directory is missing, and its result is not checked.
        File baseDir = new File(context.getFilesDir(), "applogs");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        fileManager = new AppLogFileManager(baseDir);
        writer = new AppLogJsonlWriter(fileManager);
        writer.start();
    }

    /**
     * Closing the writer drains queued lines, waiting up to three seconds; later log calls see a
     * null writer and are skipped.
     */
    public synchronized void shutdown() {
        // 停止后台写线程
        if (writer != null) {
            writer.close();
            writer = null;
        }
        appContext = null;
    }

    /**
     * Still returns the old directory after shutdown, because fileManager is not cleared.
     */
    public File getBaseDir() {
        // 返回日志根目录
        return fileManager != null ? fileManager.getBaseDir() : null;
    }

    /**
     * A random UUID without its four hyphens leaves 32 hex characters; callers pass the same value
     * to request and result events to link them.
     */
    public String newTraceId() {
        // 生成 traceId（用于串联多阶段事件）
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Built again for every event, so user and foreground state reflect the moment of logging
     * rather than the moment of init.
     */
    private AppLogContext buildDefaultContext() {
        // 采集通用上下文（用户、设备、应用、进程、前后台）
        AppLogContext ctx = new AppLogContext();
        // Without an application context, before init or after shutdown, an empty context object
        // is returned.
        if (appContext == null) {
            return ctx;
        }
        try {
            // Company id prefers the profile's direct company id and falls back to the nested
            // company object's id only when the direct value is null.
            if (UserDataUtil.getPersonaInfoBean() != null) {
                ctx.setUserId(UserDataUtil.getPersonaInfoBean().getId());
                if (UserDataUtil.getPersonaInfoBean().getCompanyId() != null) {
                    ctx.setCompanyId(UserDataUtil.getPersonaInfoBean().getCompanyId());
                } else if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                    ctx.setCompanyId(UserDataUtil.getPersonaInfoBean().getCompany().getId());
                }
            }
        } catch (Throwable ignored) {
        }
        try {
            // Each field is set in its own try block, so one failing lookup leaves only that field
            // empty and the rest are still filled.
            ctx.setDeviceId(DeviceIdUtils.getDeviceId(appContext));
        } catch (Throwable ignored) {
        }
        try {
            ctx.setAppVersion("2.6.6");
        } catch (Throwable ignored) {
        }
        try {
            ctx.setBuildCode(266);
        } catch (Throwable ignored) {
        }
        try {
            ctx.setEnv("CPROD");
        } catch (Throwable ignored) {
        }
        try {
            ctx.setBrand(Build.BRAND);
        } catch (Throwable ignored) {
        }
        try {
            ctx.setModel(Build.MODEL);
        } catch (Throwable ignored) {
        }
        try {
            ctx.setOsVersion(String.valueOf(Build.VERSION.SDK_INT));
        } catch (Throwable ignored) {
        }
        try {
            ctx.setProcess(MyApplication.getCurProcessName(appContext));
        } catch (Throwable ignored) {
        }
        try {
            // A tracker state of 0 is recorded as FOREGROUND; any other value is recorded as
            // BACKGROUND.
            ctx.setAppState(AppStateTracker.getCurrentState() == 0 ? "FOREGROUND" : "BACKGROUND");
        } catch (Throwable ignored) {
        }
        return ctx;
    }

    // ====================== BIZ ======================

    public void logBiz(String scene, String traceId, BizPayload biz) {
        // 记录业务事件
        if (writer == null) {
            return;
        }
        // One timestamp feeds both the formatted ts and tsMillis; the writer uses tsMillis to
        // choose the log file, so the two always agree.
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_BIZ);
        event.setDomain(DOMAIN_BIZ);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setBiz(biz);
        writer.enqueue(event);
    }

    // ====================== LOCATION ======================

    public String logLocationRequest(String scene, String traceId, LocationRequestPayload req) {
        // 定位请求：记录入参
        if (writer == null) {
            // The caller's traceId is returned unchanged even when logging is off, so call sites
            // can chain it into later calls; no id is generated here, and a null comes back as
            // null.
            return traceId;
        }
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_LOCATION_REQUEST);
        event.setDomain(DOMAIN_LOCATION);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setLocationRequest(req);
        writer.enqueue(event);
        return traceId;
    }

    /**
     * Pairs with logLocationRequest through the shared traceId; only the payload setter and the
     * event type differ.
     */
    public void logLocationResult(String scene, String traceId, LocationResultPayload res) {
        // 定位结果：记录结果
        if (writer == null) {
            return;
        }
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_LOCATION_RESULT);
        event.setDomain(DOMAIN_LOCATION);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setLocationResult(res);
        writer.enqueue(event);
    }

    // ====================== HTTP ======================

    public void logHttpRequest(String scene, String traceId, HttpRequestPayload req) {
        // HTTP 请求：记录请求信息
        if (writer == null) {
            // Every log method follows the same pattern: skip when there is no writer, stamp the
            // time, set the type and domain constants, attach the context and one payload, then
            // enqueue.
            return;
        }
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_HTTP_REQUEST);
        event.setDomain(DOMAIN_HTTP);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setHttpRequest(req);
        writer.enqueue(event);
    }

    /**
     * The result event carries only the traceId to link it to its request; no timing between the
     * two is computed here.
     */
    public void logHttpResult(String scene, String traceId, HttpResultPayload res) {
        // HTTP 结果：记录请求结果
        if (writer == null) {
            return;
        }
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_HTTP_RESULT);
        event.setDomain(DOMAIN_HTTP);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setHttpResult(res);
        writer.enqueue(event);
    }

    // ====================== UPLOAD ======================

    public void logUpload(String scene, String traceId, UploadPayload upload) {
        // 上传事件
        if (writer == null) {
            // The upload domain has a single event type, so start and finish states, if any, must
            // come from the payload.
            return;
        }
        long ts = System.currentTimeMillis();
        AppLogEvent event = new AppLogEvent();
        event.setTs(AppLogTime.format(ts));
        event.setTsMillis(ts);
        event.setEventType(EVENT_TYPE_UPLOAD);
        event.setDomain(DOMAIN_UPLOAD);
        event.setScene(scene);
        event.setTraceId(traceId);
        event.setContext(buildDefaultContext());
        event.setUpload(upload);
        writer.enqueue(event);
    }
}
