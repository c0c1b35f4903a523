/*
 * Holds a version-update record as plain mutable fields. Lombok's @Data generates getters,
 * setters, equals, hashCode and toString for this class and for both nested classes, and the
 * nested classes hold the createBy and updateBy records.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class VersionUpdateBean {

    private String id;
    private String remarks;
    private CreateByDTO createBy;
    private String createDate;
    private UpdateByDTO updateBy;
    private String updateDate;
    private String name;
    private String system;
    private String versionCode;
    private String versionName;
    /**
     * Kept as a String, not a Boolean, so callers must compare its text themselves.
     */
    private String required;
    private String url;

    @Data
    public static class CreateByDTO {
        private String id;
        private String no;
        private String name;
        private Integer loginFlag;
        private String photo;
        private Integer sex;
        private Boolean primary;
        private Boolean adminOrHr;
        private Boolean companyManager;
        private Boolean bothOffice;
        private Boolean unLogin;
        private Boolean admin;

    }

    /**
     * Same fields as CreateByDTO except that it has no name field.
     */
    @Data
    public static class UpdateByDTO {
        private String id;
        private String no;
        private Integer loginFlag;
        private String photo;
        private Integer sex;
        private Boolean primary;
        private Boolean adminOrHr;
        private Boolean companyManager;
        private Boolean bothOffice;
        private Boolean unLogin;
        private Boolean admin;

    }
}
