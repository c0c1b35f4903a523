/*
 * Holds one company's organisation data as a plain value object: the company record, a flat list
 * of office tree nodes, and counts and flags about them. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, so no behaviour lives here. Every nested type is a
 * static Serializable class, so the whole object graph can be serialized together.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CompanyMessageBean implements Serializable {

    private CompanyDTO company;
    private List<OfficeTreeListDTO> officeTreeList;
    /**
     * Boxed, so it stays null when absent, unlike orgDisplayLevel, which defaults to 0.
     */
    private Integer noOfficeUserCount;
    private Boolean businessAdministrator;
    private int orgDisplayLevel;

    @Data
    public static class CompanyDTO implements Serializable {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private Boolean hasChildren;
        private Integer grade;
        private String code;
        private Integer type;
        private String master;
        private Integer useable;
        private Integer memberUnits;
        private Integer userCount;
        private String shortName;
        private String photo;
        private Boolean checked;
        private Boolean businessAdministrator;
        private String businessUnit;
        private String hideUser;
        private String onlyVisitoffice;
        /**
         * The element type is DepartmentMessageBean's UserListDTO, not the UserListDTO nested
         * below.
         */
        private List<DepartmentMessageBean.UserListDTO> userList;


    }

    @Data
    public static class OfficeTreeListDTO implements Serializable {
        private String id;
        private Integer userCount;
        private String name;
        private String companyId;
        private String parentId;
        private String grade;
        private String parentIds;
        private String hideUser;
        private String hideOfficeId;
        private Boolean hideButAllowShow;
        private Integer childDeptNum;
        private Boolean businessAdministrator;
        private String useable;
        private String onlyVisitoffice;
        private Integer forbidden;
        private Boolean checked;

    }

    @Data
    public static class UserListDTO implements Serializable {
        private String id;
        private PositionBean position;
        private String no;
        private String name;
        private String mobile;
        private Integer loginFlag;
        private String photo;
        private Integer sex;
        /**
         * Primitive booleans default to false when unset, and Lombok names their getters
         * isPrimary, isAdmin and so on.
         */
        private boolean primary;
        private boolean adminOrHr;
        private boolean companyManager;
        private boolean bothOffice;
        private boolean unLogin;
        private boolean admin;

        @Data
        public static class PositionBean implements Serializable {
            private String id;
            private String name;

        }
    }
}
