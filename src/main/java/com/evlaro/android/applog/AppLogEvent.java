/*
 * Mutable log record with Lombok-generated accessors: a timestamp kept both as text and as millis,
 * classification strings, a shared context, and one field per payload kind.
 */
package com.evlaro.android.applog;

import com.evlaro.android.applog.payload.BizPayload;
import com.evlaro.android.applog.payload.HttpRequestPayload;
import com.evlaro.android.applog.payload.HttpResultPayload;
import com.evlaro.android.applog.payload.LocationRequestPayload;
import com.evlaro.android.applog.payload.LocationResultPayload;
import com.evlaro.android.applog.payload.UploadPayload;

import lombok.Data;

@Data
public class AppLogEvent {
    /**
     * Each new instance starts at 2; the generated setter can still overwrite it.
     */
    private int schemaVersion = 2;
    private String ts;
    private long tsMillis;
    private String eventType;
    private String domain;
    private String scene;
    private String traceId;
    private AppLogContext context;
    private LocationRequestPayload locationRequest;
    private LocationResultPayload locationResult;
    private HttpRequestPayload httpRequest;
    private HttpResultPayload httpResult;
    private BizPayload biz;
    private UploadPayload upload;
}
