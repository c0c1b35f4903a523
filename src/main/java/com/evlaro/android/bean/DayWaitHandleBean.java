/*
 * Serializable data holder whose Lombok-generated accessors cover seven fields; count is a boxed
 * Integer, so it can be null.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class DayWaitHandleBean implements Serializable {

    private String id;
    private String icon;
    private String largeIcon;
    private String url;
    private String title;
    private String subheading;
    private Integer count;
}
