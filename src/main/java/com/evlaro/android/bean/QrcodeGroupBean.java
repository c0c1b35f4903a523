/*
 * Holds an inviting user's id, a group id and a nullable Integer type.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class QrcodeGroupBean {
    private String inviteUserId;
    private String groupId;
    private Integer type;
}
