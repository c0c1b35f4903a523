/*
 * Groups a birthday notice, an advert and a work anniversary notice, each a nested class with a
 * photo and a forward link, together with the company and user IDs they belong to. Lombok's @Data
 * supplies accessors for the outer and nested classes alike.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class AdvertInfoBean {

    private BirthdayDTO birthday;
    private AdvertDTO advert;
    private AnniversaryDTO anniversary;
    private String companyId;
    private String userId;

    /**
     * The nested fields have no access modifier, so code outside this package reaches them only
     * through the Lombok-generated getters and setters. birthdayTime is a primitive long and reads
     * 0 when never set.
     */
    @Data

    public static class BirthdayDTO {
        /**
         * 姓名
         */
        String name;
        /**
         * 生日日期
         */
        String birthdayDate;
        /**
         * 头像
         */
        String photo;
        /**
         * 详情地址
         */
        String forwardUrl;
        /**
         * 文字颜色
         */
        String textColor;
        /**
         * 文字
         */
        String textContent;
        /**
         * 生日时间戳
         */
        long birthdayTime;
    }

    /**
     * Unlike the two greeting classes, the advert has no name, text or colour fields.
     */
    @Data

    public static class AdvertDTO {
        /**
         * 图片
         */
        String photo;
        /**
         * 详情地址
         */
        String forwardUrl;
    }

    /**
     * Matches the birthday class, with entryYear and entryTime in place of the birthday date and
     * timestamp. entryTime also reads 0 when never set.
     */
    @Data

    public static class AnniversaryDTO {
        /**
         * 姓名
         */
        String name;
        /**
         * 头像
         */
        String photo;
        /**
         * 时间
         */
        String entryYear;
        /**
         * 详情地址
         */
        String forwardUrl;
        /**
         * 文字颜色
         */
        String textColor;
        /**
         * 文字
         */
        String textContent;
        /**
         * 入职时间戳
         */
        long entryTime;
    }
}
