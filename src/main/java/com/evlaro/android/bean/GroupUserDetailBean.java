/*
 * Holds a user's group memberships: two flags plus a list of entries, each linking one group to
 * one user's profile. Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroupUserDetailBean implements Serializable {

    /**
     * Lombok names getters for primitive boolean fields isSlave and isMaster.
     */
    private boolean slave;
    private List<GroupUserDetailListDTO> GroupUserDetailList;
    private boolean master;

    @Data
    public static class GroupUserDetailListDTO implements Serializable {
        private String id;
        private String remarks;
        private String createDate;
        private GroupsDTO groups;
        private UserInfoDTO userInfo;
        private String userType;

        @Data
        public static class GroupsDTO implements Serializable {
            private String id;
            /**
             * Integer, not int, so an absent value stays null instead of zero.
             */
            private Integer type;
            private String groupName;
        }

        @Data
        public static class UserInfoDTO implements Serializable {
            private String id;
            private String remarks;
            private String no;
            private String name;
            private String mobile;
            private Integer loginFlag;
            private String photo;
            private String qrCode;
            private Integer sex;
            private boolean primary;
            private boolean adminOrHr;
            private boolean companyManager;
            private boolean bothOffice;
            private boolean unLogin;
            private boolean admin;
            private String pingYing;
        }
    }
}
