package com.evlaro.android.enums;

/**
 * 组织架构选择页的选择模式：选部门、选成员、部门和成员都可选、选职位
 */
public enum CheckTypeEnum {
    DEPARTMENT,
    MEMBER,
    MEMBER_DEPARTMENT,
    POSITION
}
