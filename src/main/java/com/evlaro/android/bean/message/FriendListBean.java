/*
 * Holds a friend-list payload as plain data: a list of friend records, each with the creator's
 * user summary and the friend's full user entry, which nests company and office blocks of the same
 * shape. Lombok's @Data generates the accessors, equals, hashCode and toString, so nothing here
 * runs logic of its own.
 */
package com.evlaro.android.bean.message;

import java.util.List;

import lombok.Data;

/**
 * @desciption: 好友列表
 */
@Data
public class FriendListBean {

    @Data
    public static class FriendsListDTO {
        /**
         * Integer fields such as requestStatus are boxed, so they read null when unset, while the
         * primitive boolean fields below default to false.
         */
        private String id;
        private CreateByDTO createBy;
        private String createDate;
        private String updateDate;
        private String userInfoId;
        private String friendsUserInfoId;
        private Integer requestStatus;
        private FriendsDTO friends;

        @Data
        public static class CreateByDTO {
            private String id;
            private String no;
            private Integer loginFlag;
            private String photo;
            private Integer sex;
            /**
             * Lombok names getters of primitive boolean fields with an is prefix, so this one is
             * read through isPrimary(), and the other flags follow the same pattern.
             */
            private boolean primary;
            private boolean adminOrHr;
            private boolean companyManager;
            private boolean bothOffice;
            private boolean unLogin;
            private boolean admin;
        }

        @Data
        public static class FriendsDTO {
            private String id;
            private CompanyDTO company;
            private OfficeDTO office;
            private String loginName;
            private String no;
            private String name;
            private String mobile;
            private Integer loginFlag;
            private String photo;
            private Integer sex;
            private Integer randomFlag;
            private boolean primary;
            private boolean adminOrHr;
            private boolean companyManager;
            private boolean bothOffice;
            private boolean unLogin;
            private boolean admin;
            private String pingYing;

            @Data
            public static class CompanyDTO {
                private String id;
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

            /**
             * Field for field the same as CompanyDTO, but it is a separate type, so an instance of
             * one cannot be assigned to the other.
             */
            @Data
            public static class OfficeDTO {
                private String id;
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
        }
    }

    /**
     * Has no initializer, so it stays null until set, and readers should handle null as well as an
     * empty list.
     */
    private List<FriendsListDTO> friendsList;
}
