/*
 * Holds a department search result as two lists, matching users and matching offices. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and every nested type is
 * Serializable so the whole tree can go through Java serialization.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 部门搜索结果中的数据
 */
@Data
public class DepartmentSearchResultBean implements Serializable {
    /**
     * Either list stays null when it was never set, since nothing here defaults it to empty.
     */
    private List<UserListDTO> userList;
    private List<OfficeListDTO> officeList;

    /**
     * Serializing a user in userList also writes officePositionSearchVOList, so this nested class
     * must be Serializable too, or writeObject throws NotSerializableException.
     */
    @Data
    public static class UserListDTO implements Serializable {
        private String id;
        private String name;
        private String worknum;
        private String mobile;
        private String photo;
        private String mainPositionName;
        private List<OfficePositionSearchVOListDTO> officePositionSearchVOList;
        @Data
        public static class OfficePositionSearchVOListDTO implements Serializable {
            private String deptId;
            private String deptName;
            private String positionId;
            private String positionName;
            /**
             * This field is a primitive, so it reads false when it was never set, and Lombok names
             * its getter isMainPosition.
             */
            private boolean mainPosition;
        }
    }

    @Data
    public static class OfficeListDTO implements Serializable {

        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        /**
         * Boxed fields like this one stay null when unset, unlike the primitive mainPosition, and
         * Lombok names this getter getHasChildren.
         */
        private Boolean hasChildren;
        private Integer grade;
        private String code;
        private Integer type;
        private Integer useable;
        private PrimaryPersonDTO primaryPerson;
        private Integer memberUnits;
        private Integer userCount;
        private String shortName;
        private String parentId;
        private Boolean checked;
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

        /**
         * Writing an office also writes primaryPerson, so this class must be Serializable as well.
         */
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
}
