package com.evlaro.android.enums;

/**
 * 启动广告页的类型：生日祝福、入职周年、普通广告
 */
public enum AdvertTypeEnum {
    BIRTHDAY,
    ANNIVERSARY,
    ADVERT
}
