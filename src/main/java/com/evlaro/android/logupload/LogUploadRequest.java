/*
 * Immutable parameters that LogUploadClient.startUpload builds for a LogUploader, stored exactly
 * as given with no checks.
 */
package com.evlaro.android.logupload;

/**
 * 日志上传请求参数。
 */
public class LogUploadRequest {
    private final int days;
    /**
     * LogUploadClient fills this with a new 32-character hex ID on each call.
     */
    private final String traceId;
    private final String scene;

    public LogUploadRequest(int days, String traceId, String scene) {
        this.days = days;
        this.traceId = traceId;
        this.scene = scene;
    }

    /**
     * 获取日志天数。
     */
    public int getDays() {
        return days;
    }

    /**
     * 获取本次上传链路 ID。
     */
    public String getTraceId() {
        return traceId;
    }

    /**
     * 获取日志场景标识。
     */
    public String getScene() {
        return scene;
    }
}
