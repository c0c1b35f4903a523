/*
 * Serializable shortcut entry with display text, icon, H5 and system URLs, extra parameters, a
 * delete flag and sort order; Lombok generates accessors.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * @packageName com.evlaro.android.bean
 * @Description: 移动版首页常用应用分组功能
 */
@Data
public class ShortCutsBean implements Serializable {

    /**
     * These boxed Integers may be null.
     */
    private Integer id;
    private String systemType;//应用系统对接标识
    private String name;
    private String subtitle;
    private String ico;
    private Integer type;
    private String h5Url;
    private String systemUrl;
    private String otherParam;
    private Integer delFlag;
    private Integer sort;

}
