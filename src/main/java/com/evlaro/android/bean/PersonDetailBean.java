/*
 * Holds a user's detail record as a plain data object, with the company, office, position, profile
 * and identity data in nested static classes. Lombok generates getters, setters, equals, hashCode
 * and toString for every class here, based on all of its fields. MyOfficeAndMainDTO declares its
 * own OfficeDTO and PositionDTO, which shadow the outer classes of the same names.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 用户明细信息
 */
@Data
@EqualsAndHashCode
@ToString
public class PersonDetailBean {

    private String id;
    private String remarks;
    /**
     * The generated equals compares company, office and position through their own generated
     * equals, so two beans are equal only when these nested objects also match field by field.
     */
    private CompanyDTO company;
    private OfficeDTO office;
    private PositionDTO position;
    private String loginName;
    private String no;
    private String name;
    private String mobile;
    /**
     * Integer fields such as loginFlag, sex and randomFlag stay null until set, while the
     * primitive booleans below default to false. Callers that unbox them must check for null
     * first.
     */
    private Integer loginFlag;
    private String photo;
    private String qrCode;
    private Integer sex;
    private UserInfoDetailDTO userInfoDetail;
    private UserInfoDataDTO userInfoData;
    private Integer randomFlag;
    /**
     * For primitive boolean fields Lombok starts the getter with "is", so primary gives
     * isPrimary() and setPrimary(boolean).
     */
    private boolean primary;
    private boolean adminOrHr;
    private boolean companyManager;
    private boolean bothOffice;
    private String mobileShow;
    private boolean unLogin;
    /**
     * Elements are of the nested MyOfficeAndMainDTO type, and the list is null until it is set.
     */
    private List<MyOfficeAndMainDTO> myOfficeAndMain;
    private String companyId;
    private boolean admin;
    private String email;

    @Data
    @EqualsAndHashCode
    @ToString
    public static class CompanyDTO {

        private String id;
        private String name;
        private Integer sort;
        /**
         * hasChildren gives isHasChildren() and setHasChildren(boolean).
         */
        private boolean hasChildren;
        private String code;
        private Integer type;
        private Integer useable;
        private Integer memberUnits;
        private String shortName;
        private boolean checked;
        private boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;

    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class OfficeDTO {

        private String id;
        private String name;
        private Integer sort;
        private boolean hasChildren;
        private String code;
        private Integer type;
        private Integer useable;
        private Integer memberUnits;
        private String shortName;
        private boolean checked;
        private boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;

    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class PositionDTO {

        private String id;
        private String name;

    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class UserInfoDetailDTO {

        private String nickName;
        private Integer sex;
        private String birthdaysStr;

    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class UserInfoDataDTO {

        private String id;
        private String identificationType;
        private String identificationNumber;
        private Integer monthTry;
        private String workType;
        private String entryDate;
        private String workLocation;
        private String status;
        private Integer height;

    }

    @Data
    @EqualsAndHashCode
    @ToString
    public static class MyOfficeAndMainDTO {

        /**
         * These fields use the inner OfficeDTO and PositionDTO declared below, not the outer
         * classes. Although the fields are identical, they are distinct types, so copying between
         * them needs field-by-field assignment.
         */
        private OfficeDTO office;
        private PositionDTO position;
        /**
         * mainPosition gives isMainPosition() and setMainPosition(boolean).
         */
        private boolean mainPosition;

        @Data
        @EqualsAndHashCode
        @ToString
        public static class OfficeDTO {

            private String id;
            private String name;
            private Integer sort;
            private boolean hasChildren;
            private String code;
            private Integer type;
            private Integer useable;
            private Integer memberUnits;
            private String shortName;
            private boolean checked;
            private boolean businessAdministrator;
            private String businessUnit;
            private String onlyVisitoffice;

        }

        @Data
        @EqualsAndHashCode
        @ToString
        public static class PositionDTO {

            private String id;
            private String name;

        }
    }
}
