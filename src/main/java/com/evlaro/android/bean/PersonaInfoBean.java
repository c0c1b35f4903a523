/*
 * Holds a user profile as a plain serializable data holder, with nested company, office (including
 * a primary person), position and detail objects. Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString for every class here. Because each nested class is also
 * Serializable, the whole object graph can be written with Java serialization.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The generated equals and hashCode compare all non-static fields, including the nested objects,
 * which compare through their own generated methods.
 */
@Data
public class PersonaInfoBean implements Serializable {
    private String id;
    private String remarks;
    private CompanyDTO company;
    private OfficeDTO office;
    private PositionDTO position;
    private String loginName;
    private String no;
    private String name;
    private String mobile;
    /**
     * The boxed Integer fields stay null when a value was never set, while the primitive boolean
     * fields default to false.
     */
    private Integer loginFlag;
    private String photo;
    private String qrCode;
    private Integer sex;
    private UserInfoDetailDTO userInfoDetail;
    private Integer randomFlag;
    /**
     * Lombok names getters for primitive booleans with "is", so this field yields isPrimary() and
     * setPrimary(boolean).
     */
    private boolean primary;
    private boolean adminOrHr;
    private boolean companyManager;
    private boolean bothOffice;
    private String mobileShow;
    private boolean unLogin;
    private String companyId;
    private boolean admin;

    /**
     * Every nested type implements Serializable so that serializing the outer bean does not throw
     * NotSerializableException on a field.
     */
    @Data
    public static class CompanyDTO implements Serializable {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private boolean hasChildren;
        private String forwardUrl;
        private String code;
        private Integer type;
        private Integer useable;
        private Integer memberUnits;
        private String shortName;
        private String photo;
        private boolean checked;
        private boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;
        private String homeButtonLogo;
        /**
         * A primitive int, so an unset value reads as 0 rather than null, unlike the Integer
         * fields above.
         */
        private int testCompany;

    }

    @Data
    public static class OfficeDTO implements Serializable {
        private String id;
        private String parentIds;
        private String name;
        private Integer sort;
        private boolean hasChildren;
        private String code;
        private Integer type;
        private Integer useable;
        private PrimaryPersonDTO primaryPerson;
        private Integer memberUnits;
        private String shortName;
        private boolean checked;
        private boolean businessAdministrator;
        private String businessUnit;
        private String onlyVisitoffice;

        /**
         * A smaller set of person fields, reachable only through an office's primaryPerson.
         */
        @Data
        public static class PrimaryPersonDTO implements Serializable {
            private String id;
            private String no;
            private String name;
            private Integer loginFlag;
            private String photo;
            private Integer sex;
            private boolean primary;
            private boolean adminOrHr;
            private boolean companyManager;
            private boolean bothOffice;
            private boolean unLogin;
            private boolean admin;
        }
    }

    @Data
    public static class PositionDTO implements Serializable {
        private String id;
        private String name;
    }

    @Data
    public static class UserInfoDetailDTO implements Serializable {
        private String nickName;
        private Integer sex;
        private String birthdaysStr;
    }
}
