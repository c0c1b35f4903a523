package com.evlaro.android.enums;

/**
 * 已选中的一项是部门、成员还是职位
 */
public enum ChooseTypeEnum {
    DEPARTMENT,
    MEMBER,
    POSITION
}
