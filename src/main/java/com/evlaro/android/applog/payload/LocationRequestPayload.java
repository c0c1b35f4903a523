package com.evlaro.android.applog.payload;

import java.util.Map;

import lombok.Data;

/**
 * 定位请求事件载荷。
 */
@Data
public class LocationRequestPayload {
    /**
     * 请求模式，例如 single（单次）或 continuous（持续）。
     */
    private String requestMode;

    /**
     * 调用方标识/调用点信息（可选）。
     */
    private String caller;

    /**
     * SDK 请求配置快照。
     */
    private Map<String, Object> sdkConfig;

    /**
     * 权限快照。
     */
    private Map<String, Object> permissionSnapshot;

    /**
     * 网络快照。
     */
    private Map<String, Object> networkSnapshot;

}
