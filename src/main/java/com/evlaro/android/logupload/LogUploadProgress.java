/*
 * Immutable progress snapshot for LogUploadCallback.onProgress, pairing a stage with a percent and
 * a message.
 */
package com.evlaro.android.logupload;

/**
 * 上传进度信息。
 */
public class LogUploadProgress {

    /**
     * 上传阶段。
     */
    public enum Stage {
        PACKAGING,
        UPLOADING
    }

    private final Stage stage;
    private final int percent;
    private final String message;

    public LogUploadProgress(Stage stage, int percent, String message) {
        this.stage = stage;
        // Clamps the value into 0..100, so -5 becomes 0 and 130 becomes 100, and getPercent never
        // leaves that range.
        this.percent = Math.min(100, Math.max(0, percent));
        this.message = message;
    }

    /**
     * 获取当前阶段。
     */
    public Stage getStage() {
        return stage;
    }

    /**
     * 获取进度百分比。
     *
     * 结果：范围 0~100。
     */
    public int getPercent() {
        return percent;
    }

    /**
     * 获取提示文案。
     */
    public String getMessage() {
        return message;
    }
}
