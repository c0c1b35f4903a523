/*
 * Serializable pair of a notification type name and its integer value, with Lombok accessors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * @packageName com.evlaro.android.bean
 * @Description: 系统通知
 */
@Data
public class SystemNotificationTypeBean implements Serializable {
    private String typeName;
    private Integer typeValue;
}
