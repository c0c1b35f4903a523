/*
 * Holds one page of alarm records plus its paging metadata, with Lombok's @Data generating
 * getters, setters, equals, hashCode and toString for every field; each element of list is a
 * ListDTO describing one alarm.
 */
package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 说明:获取告警信息
 */

@Data
public class AlarmInfoBean {

    private int total;
    /**
     * Left null until set, so callers must check before iterating.
     */
    private List<ListDTO> list;
    private int pageNum;
    private int pageSize;
    private int size;
    private int startRow;
    private int endRow;
    private int pages;
    private int prePage;
    private int nextPage;
    /**
     * These flags are boxed Boolean and stay null when unset, while the int fields default to 0.
     */
    private Boolean isFirstPage;
    private Boolean isLastPage;
    private Boolean hasPreviousPage;
    private Boolean hasNextPage;
    private int navigatePages;
    private List<Integer> navigatepageNums;
    private int navigateFirstPage;
    private int navigateLastPage;
    private int lastPage;
    private int firstPage;

    @Data
    public static class ListDTO {

        private String id;
        private String companyId;
        private String number;
        /**
         * Coordinates are kept as strings, so no numeric parsing or range check happens here.
         */
        private String longitude;
        private String latitude;
        private String address;
        private int level;
        private String alarmTypeDetails;
        private String details;
        private int status;
        private String userName;
        private String provinces;
        private String city;
        private String district;
        private String createBy;
        /**
         * Dates stay plain strings with no format enforced.
         */
        private String createDate;
        private String updateBy;
        private String updateDate;
        private int delFlag;
        private String oneAlarmType;
        private String twoAlarmType;
        private String officeId;
        private int source;
        private String deviceSource;
        private String officeName;
        private String mobile;
        private String updateUserName;
        private String userPhoto;
        private String updateUserPhoto;
        private String icon;
    }
}
