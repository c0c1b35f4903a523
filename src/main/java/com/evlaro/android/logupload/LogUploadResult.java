/*
 * Immutable success value for LogUploadCallback.onSuccess, holding only an OSS key string.
 */
package com.evlaro.android.logupload;

/**
 * 上传结果。
 */
public class LogUploadResult {
    private final String ossKey;

    public LogUploadResult(String ossKey) {
        this.ossKey = ossKey;
    }

    /**
     * 获取 OSS Key。
     */
    public String getOssKey() {
        return ossKey;
    }
}
