/*
 * Four strings pairing a department with a position; @Data adds accessors.
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * 新增成员时的一条兼职：部门和该部门下的职位
 */
@Data
public class PartTimeBean {

    private String departmentId;
    private String departmentName;
    private String positionId;
    private String departmentPositionName;
}
