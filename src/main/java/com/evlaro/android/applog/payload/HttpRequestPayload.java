package com.evlaro.android.applog.payload;

import java.util.Map;

import lombok.Data;

/**
 * HTTP 请求事件载荷。
 */
@Data
public class HttpRequestPayload {
    /**
     * 请求方法，例如 GET、POST。
     */
    private String method;

    /**
     * 接口路径。
     */
    private String apiPath;

    /**
     * 请求参数。
     */
    private Map<String, Object> params;

    /**
     * 调用方标识/调用点信息（可选）。
     */
    private String caller;

}
