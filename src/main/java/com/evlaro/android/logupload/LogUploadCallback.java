package com.evlaro.android.logupload;

/**
 * 日志上传回调。
 */
public interface LogUploadCallback {

    /**
     * 上传进度回调。
     */
    void onProgress(LogUploadProgress progress);

    /**
     * 上传成功回调。
     */
    void onSuccess(LogUploadResult result);

    /**
     * 上传失败回调。
     */
    void onFailure(LogUploadError error);
}
