/*
 * Lombok's @Data supplies getters, setters, equals, hashCode and toString; body takes the type
 * argument T.
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * 接口返回的统一外层：{"success":true,"errorCode":"-1","msg":"…","body":…,"dateTimeMillis":…}
 */
@Data
public class BaseBean<T> {

    private boolean success;
    private String errorCode;
    private String msg;
    private T body;
    private long dateTimeMillis;
}
