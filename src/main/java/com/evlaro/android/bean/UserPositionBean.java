/*
 * Describes one department and position pairing. @AllArgsConstructor takes the five fields in
 * declaration order, with isMain first.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UserPositionBean {
    boolean isMain;
    /**
     * 部门id
     */
    String departmentId;
    /**
     * 部门名称
     */
    String departmentName;
    /**
     * 岗位id
     */
    String positionId;
    /**
     * 岗位名称
     */
    String positionName;
}
