/*
 * Holds a nested record of users, sub-offices, positions, a primary person, an office and
 * parent-office entries, as plain fields with no logic of its own. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString for the outer class and every nested class.
 * Several nested classes share a simple name (OfficeDTO, PrimaryPersonDTO) but are separate types
 * with different fields, and Java picks the one in the innermost enclosing class. Every nested
 * class implements Serializable, which serializing the whole graph needs, since each one is
 * reachable from the outer class.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * equals and hashCode cover every field, including the mutable checked flag, so flipping it
 * changes equality and the hash of an instance already stored in a hash-based collection.
 */
@Data
public class DepartmentMessageBean implements Serializable {
    private List<UserListDTO> userList;
    private List<OfficeListDTO> officeList;
    private List<PositionListDTO> positionList;
    /**
     * Resolves to the outer PrimaryPersonDTO, not the differently shaped types nested in
     * OfficeListDTO or OfficeDTO.
     */
    private PrimaryPersonDTO primaryPerson;
    private Integer memberUnits;
    /**
     * Resolves to the outer OfficeDTO, which carries the hide-office and hide-user-number settings
     * that the other OfficeDTO types lack.
     */
    private OfficeDTO office;
    private String deptNameStr;
    private List<ParentOfficeListDTO> parentOfficeList;
    private String parentOfficeName;
    private String parentOfficeId;
    /**
     * As a Boolean wrapper it stays null when unset, and Lombok names its accessors getIsNewRecord
     * and setIsNewRecord.
     */
    private Boolean isNewRecord;
    /**
     * Primitive, so it defaults to false and Lombok's getter is isChecked.
     */
    private boolean checked;
    private Integer userCount;

    @Data
    public static class ParentOfficeListDTO implements Serializable {
        private String id;
        private String officeName;
    }

    @Data
    public static class PositionListDTO implements Serializable {
        private String id;
        private String name;
        /**
         * useable is a String here and in the outer OfficeDTO but an Integer in the other nested
         * types, so values cannot be copied between them without conversion.
         */
        private String useable;
        private CompanyDTO company;
        /**
         * Inside PositionListDTO this name resolves to PositionListDTO.OfficeDTO, which has the
         * same fields as CompanyDTO.
         */
        private OfficeDTO office;

        @Data
        public static class CompanyDTO implements Serializable {
            private String id;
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
        public static class OfficeDTO implements Serializable {
            private String id;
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
    }

    @Data
    public static class OfficeListDTO implements Serializable {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private Boolean hasChildren;
        private Integer grade;
        private String code;
        private Integer type;
        private Integer useable;
        /**
         * Resolves to OfficeListDTO.PrimaryPersonDTO, the widest person type here, with login
         * name, mobile and company id.
         */
        private PrimaryPersonDTO primaryPerson;
        private Integer memberUnits;
        private Integer userCount;
        private String shortName;
        private String parentId;
        /**
         * Primitive boolean, unlike the wrapper Booleans around it, so an absent value reads as
         * false rather than null.
         */
        private boolean checked;
        private Boolean businessAdministrator;
        private String businessUnit;
        private String hideUser;
        private String onlyVisitoffice;
        private String hideOfficeId;
        private Integer forbidden;
        private String officeLabelLevel;
        private String officeLabelName;
        private String level;
        private String label;
        private String fullName;

        @Data
        public static class PrimaryPersonDTO implements Serializable {
            private String id;
            private String remarks;
            private String createDate;
            private String loginName;
            private String no;
            private String name;
            private String mobile;
            private Integer loginFlag;
            private String photo;
            private String qrCode;
            private Integer sex;
            private Integer randomFlag;
            private Boolean primary;
            private Boolean adminOrHr;
            private Boolean companyManager;
            private Boolean bothOffice;
            private Boolean unLogin;
            private String companyId;
            private Boolean admin;
        }
    }

    @Data
    public static class UserListDTO implements Serializable {
        private String id;
        private OfficeDTO office;
        private PositionDTO position;
        private String no;
        private String worknum;
        private String name;
        private String mobile;
        private Integer loginFlag;
        private String photo;
        private Integer sex;
        private Integer randomFlag;
        /**
         * These flags are primitives in UserListDTO but Boolean wrappers in every
         * PrimaryPersonDTO, so a missing value is false here and null there.
         */
        private boolean primary;
        private boolean adminOrHr;
        private boolean companyManager;
        private boolean bothOffice;
        private String mobileShow;
        private boolean unLogin;
        private boolean admin;

        @Data
        public static class OfficeDTO implements Serializable {
            private String id;
            private String parentIds;
            private String name;
            private Integer sort;
            private Boolean hasChildren;
            private String code;
            private Integer type;
            private Integer useable;
            private Integer memberUnits;
            private String shortName;
            private boolean checked;
            private Boolean businessAdministrator;
            private String businessUnit;
            private String onlyVisitoffice;
        }

        @Data
        public static class PositionDTO implements Serializable {
            private String id;
            private String name;
        }
    }

    @Data
    public static class OfficeDTO implements Serializable {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private Boolean hasChildren;
        private Integer grade;
        private String code;
        private Integer type;
        private String useable;
        /**
         * Resolves to OfficeDTO.PrimaryPersonDTO, which has no name field, unlike the outer
         * PrimaryPersonDTO.
         */
        private PrimaryPersonDTO primaryPerson;
        private Integer memberUnits;
        private String shortName;
        private String parentId;
        private String functionId;
        private Boolean checked;
        private Boolean businessAdministrator;
        private String businessUnit;
        private String hideUser;
        private String onlyVisitoffice;
        private String hideOfficeId;
        /**
         * Starts at 1 for an instance built with the generated constructor, while the other int
         * settings below start at 0.
         */
        private int hideOfficeType = 1;
        private String hideOfficeAllowOfficesStr;
        private String hideOfficeAllowUsersStr;
        private int hideUserNumberStatus;
        private int hideUserNumberType;
        private String hideUserNumberAllowOfficesStr;
        private String hideUserNumberAllowUsersStr;
        private Integer forbidden;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int officeLabelId;
        private String level;
        private String label;

        @Data
        public static class PrimaryPersonDTO implements Serializable {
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

    /**
     * Used by the outer primaryPerson field, and differs from OfficeDTO.PrimaryPersonDTO only by
     * having a name field.
     */
    @Data
    public static class PrimaryPersonDTO implements Serializable {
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
}
