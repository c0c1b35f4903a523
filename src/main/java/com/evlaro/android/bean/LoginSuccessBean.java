/*
 * Holds a login result as a mutable Lombok bean: identifiers, tokens and flags at the top level,
 * plus a nested user record that carries its company, office and position as further nested beans;
 * no logic of its own runs.
 */
package com.evlaro.android.bean;

import com.evlaro.android.bean.login.AuthBean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field; with no
 * constructor declared, the implicit no-argument one applies.
 */
@Data
public class LoginSuccessBean {
    private String authorizedId;
    private String clientToken;
    /**
     * Primitive defaulting to true, so an instance whose value is never set reports true; Lombok
     * names its getter isHasSetPwd().
     */
    private boolean hasSetPwd = true;
    /**
     * Wrapper type, so an unset value stays null rather than false; its getter is
     * getTrustDevice().
     */
    private Boolean trustDevice;
    private UserDTO user;
    private String nakupanda;
    private String token;
    private AuthBean authUser;

    @NoArgsConstructor
    @Data
    public static class UserDTO {
        private String id;
        private String loginName;
        private String password;
        private String no;
        private String name;
        private String mobile;
        private String photo;
        private String qrCode;
        private Integer randomFlag;
        private Boolean primary;
        private Boolean adminOrHr;
        private String companyId;
        private String officeId;
        private String positionId;
        private Integer sortNo;
        /**
         * Nested objects are held by reference, so the getters for these three return the same
         * instances, not copies.
         */
        private CompanyDTO company;
        private OfficeDTO office;
        private PositionDTO position;
        private Boolean admin;

        @NoArgsConstructor
        @Data
        public static class CompanyDTO {
            private String id;
            private String name;
            private String industry;
            private String staffsize;
            private String area;
        }

        @NoArgsConstructor
        @Data
        public static class OfficeDTO {
            private String id;
            private String name;
            private Integer sort;
            private Boolean hasChildren;
            private String code;
            private String type;
            private String useable;
            private Integer userCount;
            private String parentId;
            private String companyId;
            private String isUnitBusiness;
            private String isHidePhone;
            private String isHideDivision;
            private Boolean checked;
        }

        @NoArgsConstructor
        @Data
        public static class PositionDTO {
            private String id;
            private String name;
            private Integer useable;
            private String officeId;
            private Integer count;
            private Integer nextCount;
        }
    }
}
