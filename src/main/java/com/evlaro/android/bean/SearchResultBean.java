/*
 * Holds a search result as a tree of Lombok data objects with no logic of their own. The top level
 * carries a company string, a user, and a list of entries; each entry nests an office, which in
 * turn nests a primary person, along with a position. Callers build instances with the no-argument
 * constructor and setters, then read them back through getters.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Data
public class SearchResultBean {

    private String myCompany;
    /**
     * Nothing here defaults this list, so a null list and an empty list stay distinct states.
     */
    @Getter
    private List<OfficePositionVoDTO> officePositionVo;
    private UserDTO user;

    @NoArgsConstructor
    @Data
    public static class UserDTO {
        @Getter
        private String id;
        @Getter
        private String remarks;
        @Getter
        private String no;
        @Getter
        private String worknum;
        @Getter
        private String name;
        @Getter
        private Integer loginFlag;
        @Getter
        private String photo;
        @Getter
        private Integer sex;
        /**
         * Lombok names getters for Boolean wrapper fields with a get prefix, so this reads as
         * getPrimary; it can also return null.
         */
        @Getter
        private Boolean primary;
        @Getter
        private Boolean adminOrHr;
        @Getter
        private Boolean companyManager;
        @Getter
        private Boolean bothOffice;
        @Getter
        private Boolean unLogin;
        @Getter
        private Boolean admin;
    }

    @NoArgsConstructor
    @Data
    public static class OfficePositionVoDTO {
        @Getter
        private OfficeDTO office;
        @Getter
        private PositionDTO position;
        /**
         * A nullable Boolean, so callers must check for null before unboxing it.
         */
        @Getter
        private Boolean mainPosition;

        @NoArgsConstructor
        @Data
        public static class OfficeDTO {
            @Getter
            private String id;
            @Getter
            private String name;
            @Getter
            private Integer sort;
            @Getter
            private Boolean hasChildren;
            @Getter
            private String code;
            @Getter
            private Integer type;
            @Getter
            private Integer useable;

            /**
             * Because this setter is written by hand, Lombok does not generate its own; it stores
             * the reference as given.
             */
            public void setPrimaryPerson(final PrimaryPersonDTO primaryPerson) {
                this.primaryPerson = primaryPerson;
            }

            @Getter
            private PrimaryPersonDTO primaryPerson;
            @Getter
            private Integer memberUnits;
            @Getter
            private String shortName;
            @Getter
            private Boolean checked;
            @Getter
            private Boolean businessAdministrator;
            @Getter
            private String businessUnit;
            @Getter
            private String onlyVisitoffice;

            /**
             * Holds the UserDTO fields except remarks, worknum and name, with no shared supertype.
             */
            @NoArgsConstructor
            @Data
            public static class PrimaryPersonDTO {
                @Getter
                private String id;
                @Getter
                private String no;
                @Getter
                private Integer loginFlag;
                @Getter
                private String photo;
                @Getter
                private Integer sex;
                @Getter
                private Boolean primary;
                @Getter
                private Boolean adminOrHr;
                @Getter
                private Boolean companyManager;
                @Getter
                private Boolean bothOffice;
                @Getter
                private Boolean unLogin;
                @Getter
                private Boolean admin;
            }

        }

        /**
         * Generated equals matches two positions only when both id and name match, treating two
         * nulls as equal.
         */
        @NoArgsConstructor
        @Data
        public static class PositionDTO {
            @Getter
            private String id;
            @Getter
            private String name;
        }
    }
}
