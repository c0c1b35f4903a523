/*
 * Carries the counts, comment list and like list returned for one circle post; Lombok @Data
 * generates its accessors.
 */
package com.evlaro.android.bean.circle;

import java.util.List;

import lombok.Data;

/* 名称：朋友圈动态返回的点赞信息
 */
@Data
public class ResponseLikeListBean {


    private int count;
    private int dianCount;
    private int commentCount;
    private int likeCount;
    private boolean delBoo;
    private List<CommentBean> workCircleCommentsList;

    private List<LikeBean> likeList;

}
