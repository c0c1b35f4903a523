/*
 * Comment record with ids, date strings, text and photo, plus two nested beans for the author and
 * the related work-circle entry; Lombok @Data generates accessors, equals, hashCode and toString
 * for all three classes.
 */
package com.evlaro.android.bean.circle;

import lombok.Data;

@Data
public class CommentBean {
    private String id;
    private CreateByBean createBy;
    private String createDate;
    private String updateDate;
    private WorkCircleBean workcircle;
    private String content;
    private String createById;
    private String createByName;
    private String updateById;
    private String updateByName;
    private String workcircleId;
    private String replyUserId;
    private String photo;

    @Data
    public static class CreateByBean {
        private String name;
        private String loginFlag;
        private boolean primary;
        private boolean adminOrHr;
        private boolean bothOffice;
        private String roleNames;
        private boolean admin;
    }

    @Data
    public static class WorkCircleBean {
        private String content;
        private int count;
        private int dianCount;
        private int commentCount;
        /**
         * The counters and flags are primitives, so absent values stay zero or false rather than
         * null.
         */
        private int likeCount;
        private boolean delBoo;
    }
}
