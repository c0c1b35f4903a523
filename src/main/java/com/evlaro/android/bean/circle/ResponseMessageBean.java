/*
 * Plain data holder for one page of records plus page counters and navigation numbers. Each record
 * carries its author, parent item and attached files. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString for the outer class and for each nested class.
 */
package com.evlaro.android.bean.circle;

import java.util.List;

import lombok.Data;

@Data
public class ResponseMessageBean {

    /**
     * All numeric and flag fields are boxed, so a missing value stays null rather than 0 or false,
     * and unboxing it throws.
     */
    private Integer total;
    private List<ListDTO> list;
    private Integer pageNum;
    private Integer pageSize;
    private Integer size;
    private Integer startRow;
    private Integer endRow;
    private Integer pages;
    private Integer prePage;
    private Integer nextPage;
    /**
     * Because these flags are boxed Boolean, Lombok names the accessors getIsFirstPage and
     * setIsFirstPage, not isFirstPage.
     */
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
     * Nested types are static, so they can be built without an outer instance.
     */
    @Data
    public static class ListDTO {

        private String id;
        private CreateByDTO createBy;
        private String createDate;
        private String updateDate;
        private WorkcircleDTO workcircle;
        private String content;
        private String createById;
        private String createByName;
        private String updateById;
        private String updateByName;
        private String workcircleId;
        private String replyUserId;
        private String replyuserName;
        private String photo;
        /**
         * Null unless set; check it before iterating.
         */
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
             * Boxed, so sorting by this field needs a null check or a null-tolerant comparator.
             */
            private Integer sort;

        }
    }
}
