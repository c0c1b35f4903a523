/*
 * One feed post: author, text, location, link preview fields and like flag, plus three child lists
 * for likes, comments and attached files. Every nested class is a plain @Data holder, so each maps
 * field by field through Lombok accessors.
 */
package com.evlaro.android.bean.circle;

import java.util.List;

import lombok.Data;

/**
 * 同事圈的一条动态
 */
@Data
public class ColleagueCircleBean {

    private String id;
    private CreateByBean createBy;
    private String content;
    /**
     * 动态类型（文字、图片、视频、链接）
     */
    private int type;
    private String area;
    private String link;
    private String linkImg;
    private String linkTitle;
    private String createDate;
    /**
     * 创建时间（毫秒）
     */
    private long createTimeStamp;
    /**
     * 当前用户是否点过赞："1" 已赞，"0" 未赞
     */
    private String likeFlag;
    private List<LikeListBean> likeList;
    private List<WorkCircleCommentsListBean> workCircleCommentsList;
    private List<WorkCircleFilesListBean> workCircleFilesList;

    @Data
    public static class CreateByBean {
        private String id;
        private String name;
        private String photo;
    }

    @Data
    public static class LikeListBean {
        private String id;
        private String userId;
        private String userName;
        private int status;
    }

    @Data
    public static class WorkCircleCommentsListBean {
        private String id;
        private String workcircleId;
        private String content;
        private String createById;
        private String createByName;
        private String replyUserId;
        /**
         * Lombok derives getReplyuserName and setReplyuserName from this name as written, so the
         * casing differs from getReplyUserId just above.
         */
        private String replyuserName;
    }

    @Data
    public static class WorkCircleFilesListBean {
        private String fileType;
        private String fileUrl;
    }
}
