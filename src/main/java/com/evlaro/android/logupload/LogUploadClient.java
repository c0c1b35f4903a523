/*
 * Keeps one process-wide client that builds a LogUploadRequest with a fresh trace ID and passes
 * it, with the application context, to the LogUploader set most recently. setUploader must run
 * before startUpload. Until then, or when context is null, startUpload reports failure through the
 * callback and returns a task whose cancel does nothing.
 */
package com.evlaro.android.logupload;

import android.content.Context;

import java.util.UUID;

/**
 * 日志上传客户端。
 * 负责调度日志上传，具体上传由注入的 LogUploader 完成。
 */
public class LogUploadClient {
    private static volatile LogUploadClient instance;
    private volatile LogUploader uploader;

    /**
     * 获取单例实例。
     *
     * 结果：返回可用单例。
     */
    public static LogUploadClient getInstance() {
        // The fast path skips the lock once the instance exists; because instance is volatile,
        // this unlocked read sees a fully built object.
        if (instance != null) {
            return instance;
        }
        synchronized (LogUploadClient.class) {
            if (instance == null) {
                instance = new LogUploadClient();
            }
        }
        return instance;
    }

    /**
     * 设置上传实现。
     *
     * uploader 为空则后续上传直接失败回调。
     */
    public void setUploader(LogUploader uploader) {
        this.uploader = uploader;
    }

    /**
     * 发起日志上传。
     *
     * context 转换为 application context 后再调用上传实现；context 为空时直接失败回调。
     * 结果：返回可供取消的上传任务句柄。
     */
    public LogUploadTask startUpload(Context context, int days, String scene, LogUploadCallback callback) {
        Context appContext = context == null ? null : context.getApplicationContext();
        // The uploader is read once into a local so that a concurrent setUploader cannot swap it
        // between the null check and the call.
        LogUploader currentUploader = uploader;
        if (appContext == null || currentUploader == null) {
            if (callback != null) {
                callback.onFailure(new LogUploadError("Uploader 未初始化"));
            }
            return () -> {
                // 未初始化时返回空任务句柄。
            };
        }
        // The 36-character UUID string minus its four hyphens gives a 32-character hex trace ID.
        String traceId = UUID.randomUUID().toString().replace("-", "");
        LogUploadRequest request = new LogUploadRequest(days, traceId, scene);
        return currentUploader.startUpload(appContext, request, callback);
    }
}
