/*
 * Wraps one boolean whitelist flag; for it, Lombok generates isWhiteList() and setWhiteList().
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * isWhiteList
 * true:已经在白名单
 * false:未添加白名单
 * */
@Data
public class WhiteListInfoBean {
    boolean isWhiteList;
}
