package com.evlaro.android.logupload;

/**
 * 日志上传任务句柄。
 */
public interface LogUploadTask {

    /**
     * 取消当前上传任务。
     */
    void cancel();
}
