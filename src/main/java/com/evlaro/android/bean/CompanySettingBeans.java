/*
 * Wraps one company's settings object in an outer bean, with Lombok @Data generating accessors,
 * equals, hashCode and toString on both levels.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanySettingBeans implements Serializable {

    private CompanySettingBean companySetting;

    /**
     * Static nested, so it can be created without an outer CompanySettingBeans instance.
     */
    @Data
    public static class CompanySettingBean implements Serializable {
        private int enableInvite;        //0 无邀请员工权限  1 有权限

        private int countChild;

        private String companyId;

        private int autoSendUnregister;     //1 自动组织 ； 0 不自动组织，由审批后再组队

        private int applyLeaveCompanyCount;

        private int companyGroup;

        private int applyJoinCompanyCount;

        private String id;

        private int unRegisterCount;

        private int waterSeal;      // 是否显示水印  0   不显示  ；1  显示

        private int dismiss;

        private int orgDisplayLevel;

        /**
         * Holds boxed Integer elements, unlike the primitive int fields above, so entries can be
         * null.
         */
        private List<Integer> orgDisplayLevelConfig;


    }
}
