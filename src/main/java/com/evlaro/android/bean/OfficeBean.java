/*
 * Wraps one office-settings object made of strings, ints and booleans; Lombok @Data supplies
 * accessors, equals, hashCode and toString for both classes.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class OfficeBean {

    private OfficeSettingBean officeSetting;

    @Data
    public static class OfficeSettingBean {

        private String code;
        private String businessUnit;
        /**
         * Primitive fields such as this one read as false or 0 when never set, not null.
         */
        private boolean hasChildren;
        private String parentIds;
        private String hideUser;
        private int sort;
        private String type;
        private String parentId;
        private String useable;
        private boolean businessAdministrator;
        private int userCount;
        private String grade;
        private String name;
        private boolean checked;
        private String id;
        private String shortName;
        private String onlyVisitoffice;
    }
}
