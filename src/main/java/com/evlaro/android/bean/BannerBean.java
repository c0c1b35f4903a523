/*
 * Holds one ad banner record with Lombok-generated accessors; its sort and time fields are boxed,
 * so they may be null.
 */
package com.evlaro.android.bean;

import lombok.Data;

@Data
public class BannerBean {

    private String id;
    // 所属公司ID
    private String companyId;
    // 广告图片路径
    private String imgUrl;
    // 排序
    private Integer sort;
    // 创建人
    private String createdBy;
    // 创建时间
    private Long createdDate;
    // 更新人
    private String updatedBy;
    // 更新时间
    private Long updatedDate;
}
