/*
 * Holds the details entered when adding an employee, such as contact data, department, position,
 * supervisor, ID document, work type and entry terms. Every field is a String, including the entry
 * date and trial-period month count, so any parsing or checking is left to the code that reads
 * them.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields. Serializable
 * lets the object travel where Java serialization is used.
 */
@Data
public class AddMemberBean implements Serializable {
    /**
     * 员工手机号
     */
    private String mobile;
    /**
     * 员工姓名
     */
    private String name;
    /**
     * 性别
     */
    private String sex;
    /**
     * 员工邮箱
     */
    private String email;
    /**
     * 员工工号
     */
    private String no;
    /**
     * 所属部门ID
     */
    private String toOfficeId;
    /**
     * 所属部门名称
     */
    private String toOfficeName;
    /**
     * 职位ID
     */
    private String toPositionId;
    /**
     * 职位名称
     */
    private String toPositionName;
    /**
     * 上级主管ID
     */
    private String replyUserId;
    /**
     * 证件类型
     */
    private String identificationType;
    /**
     * 证件号码
     */
    private String identificationNumber;
    /**
     * 用工类型
     */
    private String workType;
    /**
     * 状态
     */
    private String status;
    /**
     * 入职日期
     */
    private String entryDate;
    /**
     * 试用期月数
     */
    private String monthTry;
    /**
     * 工作地点
     */
    private String workLocation;
}
