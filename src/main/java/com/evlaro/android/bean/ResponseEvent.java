/*
 * Carries one network request's outcome in public fields, filled all at once through the full
 * constructor or one by one after the no-argument one.
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * 网络请求响应的bean类
 */
@Data
public class ResponseEvent {
    public ResponseEvent() {
    }

    /**
     * The statusCode argument goes into the status field.
     */
    public ResponseEvent(int type, int statusCode, String url, Object tag, String errorCode, int code, String msg, String body, String data, boolean success, long dateTimeMillis) {
        this.type = type;
        this.status = statusCode;
        this.url = url;
        this.tag = tag;
        this.errorCode = errorCode;
        this.code = code;
        this.msg = msg;
        this.body = body;
        this.data = data;
        this.success = success;
        this.dateTimeMillis = dateTimeMillis;
    }

    public int type;
    public int status;
    public String url;
    public Object tag;
    public String errorCode;
    public int code;
    public String msg;
    public String body;
    public String data;
    public boolean success;
    public long dateTimeMillis;
}
