/*
 * Text and Integer fields whose accessors Lombok @Data generates.
 */
package com.evlaro.android.bean;

import lombok.Data;

/**
 * 我的入离职
 */
@Data
public class MyEntryMessageBean {
    private String name;
    private String photo;
    private String companyName;
    /**
     * Boxed Integers stay null when unset rather than zero.
     */
    private Integer inductionDay;
    private Integer faceEntryStatus;
    private Integer faceEnrollDailyLimit;
    private Integer faceEnrollTotalLimit;
}
