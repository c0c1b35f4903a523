package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 团队bean
 */
@Data
public class TeamBean implements Serializable {

    /**
     * id : 0b8a84a8d8df42fd860933a5c1ab4844
     * industry : W武汉
     * staffsize : S1000
     * area : 武汉
     * approvalStatus : 0
     * remark :
     */

    private String id;                  // id
    private String companyName;         // 公司名称
    private String industry;            // 行业
    private String staffsize;           // 人员规模
    private String area;                // 地区
    /**
     * Integer, not int: an absent status stays null rather than 0, so check for null before
     * unboxing.
     */
    private Integer approvalStatus;     // 审核状态
    private String remark;              // 备注
}
