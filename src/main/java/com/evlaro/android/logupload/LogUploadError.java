/*
 * Immutable carrier for the failure text passed to LogUploadCallback.onFailure.
 */
package com.evlaro.android.logupload;

/**
 * 上传错误信息。
 */
public class LogUploadError {
    private final String message;

    public LogUploadError(String message) {
        this.message = message;
    }

    /**
     * 获取错误描述。
     */
    public String getMessage() {
        return message;
    }
}
