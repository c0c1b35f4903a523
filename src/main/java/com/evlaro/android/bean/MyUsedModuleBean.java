/*
 * Seven fields whose accessors, equals, hashCode and toString Lombok @Data generates.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class MyUsedModuleBean {
    private String id;
    private String icon;
    private String largeIcon;
    private String url;
    private String title;
    private String subheading;
    /**
     * Null when unset, not zero.
     */
    private Integer count;
}
