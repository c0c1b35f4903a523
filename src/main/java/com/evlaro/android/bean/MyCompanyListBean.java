/*
 * Holds a profile record grouping a company, an office with its primary person, and a position,
 * plus a face-auth string. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every class here, so the classes carry no logic of their own.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MyCompanyListBean {

    private MyCompanyDTO myCompany;
    private MyOfficeDTO myOffice;
    private MyPositionDTO myPosition;
    /**
     * Kept as a String rather than a Boolean, so callers must compare its text themselves.
     */
    private String hasFaceAuth;

    @Data
    public static class MyCompanyDTO {
        private String id;
        private String name;
        /**
         * Boxed types let unset values stay null; unboxing a null into int or boolean throws
         * NullPointerException.
         */
        private Integer sort;
        private Boolean hasChildren;
        private String code;
        private Integer type;
        private Integer useable;
        private Integer memberUnits;
        private String shortName;
        private Boolean checked;
        private Boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;
    }

    @Data
    public static class MyOfficeDTO {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private Boolean hasChildren;
        private String code;
        private Integer type;
        private Integer useable;
        /**
         * Generated equals and hashCode include this object, comparing through its own generated
         * equals.
         */
        private PrimaryPersonDTO primaryPerson;
        private Integer memberUnits;
        private String shortName;
        private String parentId;
        private Boolean checked;
        private Boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;

        @Data
        public static class PrimaryPersonDTO {
            private String id;
            private String no;
            private Integer loginFlag;
            private String photo;
            private Integer sex;
            /**
             * Because this is a wrapper Boolean, Lombok names the getter getPrimary, not
             * isPrimary.
             */
            private Boolean primary;
            private Boolean adminOrHr;
            private Boolean companyManager;
            private Boolean bothOffice;
            private Boolean unLogin;
            private Boolean admin;
        }
    }

    @Data
    public static class MyPositionDTO {
        private String id;
        private String name;
    }
}
