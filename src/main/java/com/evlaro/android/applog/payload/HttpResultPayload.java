package com.evlaro.android.applog.payload;

import lombok.Data;

/**
 * HTTP 返回事件载荷。
 */
@Data
public class HttpResultPayload {
    /**
     * HTTP 状态码。
     */
    private Integer code;

    /**
     * 返回体。
     */
    private String body;

    /**
     * 异常信息。
     */
    private String errorMsg;

    /**
     * 耗时（毫秒）。
     */
    private Long costMs;

    /**
     * 调用方标识/调用点信息（可选）。
     */
    private String caller;

}
