/*
 * Wraps a group-setting body with a success flag, error code, message and timestamp.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class BaseGroupSettingBean {

    private boolean success;
    private String errorCode;
    private String msg;
    private GroupSettingBean body;
    private long dateTimeMillis;
}
