package com.evlaro.android.enums;

/**
 * 职位选择的筛选方式：按部门、按职位
 */
public enum PositionFilterTypeEnum {
    DEPARTMENT,
    POSITION
}
