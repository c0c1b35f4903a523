package com.evlaro.android.logupload;

import android.content.Context;

/**
 * 日志上传实现接口。
 * 具体实现通过 LogUploadClient.setUploader 注入。
 */
public interface LogUploader {

    /**
     * 发起日志上传。
     *
     * request 为上传请求；callback 为回调，可为空。
     * 结果：返回上传任务句柄，用于取消上传。
     */
    LogUploadTask startUpload(Context context, LogUploadRequest request, LogUploadCallback callback);
}
