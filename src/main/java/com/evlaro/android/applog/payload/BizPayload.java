package com.evlaro.android.applog.payload;

import java.util.Map;

import lombok.Data;

/**
 * 自定义业务事件载荷。
 */
@Data
public class BizPayload {
    /**
     * 业务行为标识。
     */
    private String action;

    /**
     * 业务数据。
     */
    private Map<String, Object> data;
}
