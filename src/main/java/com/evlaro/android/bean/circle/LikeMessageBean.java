/*
 * Holds one page of like messages as a plain Lombok data class: the outer object carries paging
 * counts and flags, and its list holds entries that nest the liking user, the liked post and that
 * post's files. No field is computed or checked here. Lombok's @Data generates accessors, equals,
 * hashCode and toString, so every value is only what a caller sets.
 */
package com.evlaro.android.bean.circle;

import java.util.List;

import lombok.Data;

/**
 * 点赞消息数据模型
 */

@Data
public class LikeMessageBean {

    private Integer total;
    /**
     * Entries for this page; this stays null until set, since nothing initializes it.
     */
    private List<ListDTO> list;
    private Integer pageNum;
    private Integer pageSize;
    private Integer size;
    private Integer startRow;
    private Integer endRow;
    private Integer pages;
    private Integer prePage;
    private Integer nextPage;
    private Boolean isFirstPage;
    private Boolean isLastPage;
    private Boolean hasPreviousPage;
    private Boolean hasNextPage;
    private Integer navigatePages;
    private List<Integer> navigatepageNums;
    private Integer navigateFirstPage;
    private Integer navigateLastPage;
    private Integer firstPage;
    private Integer lastPage;

    /**
     * Each entry keeps both the nested createBy object and the flat createById and createByName
     * copies; nothing here keeps them in step.
     */
    @Data
    public static class ListDTO {

        private String id;
        private CreateByDTO createBy;
        private String createDate;
        private WorkcircleDTO workcircle;
        private String createById;
        private String createByName;
        private String workcircleId;
        private String photo;
        private List<WorkcircleFilesDTO> workcircleFiles;

        @Data
        public static class CreateByDTO {

            private String no;
            private String name;
            private Integer loginFlag;
            private String photo;
            private Integer sex;
            private Boolean primary;
            private Boolean adminOrHr;
            private Boolean companyManager;
            private Boolean bothOffice;
            private Boolean unLogin;
            private Boolean admin;
        }

        @Data
        public static class WorkcircleDTO {

            private String content;
            private Integer count;
            private Integer dianCount;
            private Integer commentCount;
            private Integer likeCount;
            private Boolean delBoo;
            private String linkImg;
            private Integer type;
        }

        @Data
        public static class WorkcircleFilesDTO {
            private String id;
            private String createDate;
            private String updateDate;
            private String fileType;
            private String fileUrl;
            /**
             * Sort is a boxed Integer, so unboxing it while ordering files throws if it was never
             * set.
             */
            private Integer sort;
        }
    }
}
