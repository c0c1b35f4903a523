/*
 * Holds user, department and company ID strings for multi-person sharing; each defaults to an
 * empty string rather than null.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @packageName com.evlaro.android.bean
 * @Description: 多人共享前端传的json类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaskMultiShareBean {
    String userIds = "";
    String departmentIds = "";
    String companyId = "";
}
