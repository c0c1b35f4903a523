/*
 * Holds the home screen data as lists of banners, common apps and notifications, with Lombok @Data
 * generating accessors, equals, hashCode and toString. The outer class and each nested DTO
 * implement Serializable, so the whole object can go through Java serialization when the list
 * instances are serializable too.
 */
package com.evlaro.android.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 首页信息
 */
@Data
public class HomeInfoBean implements Serializable {
    private List<SysBannerListDTO> sysBannerList;
    private List<UserCommonAppDtoListDTO> userCommonAppDtoList;
    private List<NotifyListDTO> notifyList;

    @Data
    public static class SysBannerListDTO implements Serializable{
        private String id;
        private String companyId;
        private String imgUrl;
        private Integer sort;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        /**
         * A primitive int, so an absent value reads as 0, unlike the Integer fields such as sort,
         * which can be null.
         */
        private int fileType;
        private String coverUrl; //'视频'封面url
        private String videoUrl;// '视频'播放url
    }

    @Data
    public static class UserCommonAppDtoListDTO implements Serializable {
        private String id;
        private String companyId;
        private String commAppId;
        private String icon;
        private String largeIcon;
        private String url;
        private String title;
        private String subheading;
        private Integer number;
        private boolean deleteFlag;
    }

    @Data
    public static class NotifyListDTO implements Serializable {
        private String id;
        private Long createDate;
        private String remarks;
        private String title;
        private String contents;
        private Integer isRead;
        private String userId;
        private Integer msgType;
        private Integer ownType;
        private String url;
        private String dataId;
        /**
         * Lombok drops the is prefix on a boolean field, so the accessors are isEmptyContent() and
         * setEmptyContent().
         */
        private boolean isEmptyContent;//是否空状态
    }
}
