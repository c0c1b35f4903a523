/*
 * Holds two lists of quick-service app entries with Lombok-generated accessors; the two entry
 * types carry the same fields except the default flag on user entries.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

@Data
public class QuickServiceBean {

    private List<UserAppDTO> userApp;
    private List<OtherAppDTO> otherApp;

    @Data
    public static class UserAppDTO {

        private String id;
        private String companyId;
        private String commAppId;
        private String icon;
        private String largeIcon;
        private String url;
        private String title;
        private String subheading;
        private Integer number;
        /**
         * Lombok drops the is prefix on a primitive boolean, so the accessors are isDefault() and
         * setDefault(), not getIsDefault().
         */
        private boolean isDefault;
    }

    @Data
    public static class OtherAppDTO {
        private String id;
        private String companyId;
        private String commAppId;
        private String icon;
        private String largeIcon;
        private String url;
        private String title;
        private String subheading;
        private Integer number;
    }
}
