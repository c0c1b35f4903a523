/*
 * Holds department and position names and ids as Strings.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MainPositionBean {
    /**
     * Each field starts as an empty string, so the getters return non-null values unless a setter
     * stores null.
     */
    private String departmentName = "";
    private String departmentPositionName = "";
    private String departmentId = "";
    private String positionId = "";

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepartmentPositionName() {
        return departmentPositionName;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getPositionId() {
        return positionId;
    }
}
