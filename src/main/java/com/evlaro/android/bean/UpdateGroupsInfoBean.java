/*
 * Carries group details as a mutable record, and Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class UpdateGroupsInfoBean {

    private String id;
    private String createDate;
    private String updateDate;
    private Integer type;
    private String groupName;
    private String groupNum;
    private String groupQrcode;
    private Integer userCount;
    private String currentUserId;
}
