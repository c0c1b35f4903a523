/*
 * Holds one comment or reply on a work circle entry as plain string fields, with Lombok-generated
 * accessors.
 */
package com.evlaro.android.bean.circle;

import lombok.Data;

/* 名称： 单条评论&回复Bean
 */
@Data
public class SingleCommentBean {

    private String id;
    private String createDate;
    private String updateDate;
    private String content;
    private String userId;
    private String workcircleId;
    private String replyUserId;
    private String islook;
}
