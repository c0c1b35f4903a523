/*
 * Describes a place with string coordinates, a display label, a full address and its province,
 * city and district; @AllArgsConstructor takes these in declaration order.
 */
package com.evlaro.android.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PoiMessageBean implements Serializable {

    /**
     * "longitude":24.000,
     *             "latitude":23.000,
     *             "text":"希尔顿（广州长隆酒店旁）",
     *             "detailAddress":"中国广东省广州市番禺区万科企业路5号",
     *             "province":"中国广东",
     *             "city":"广州市",
     *             "district":"番禺区"
     */

    private String longitude;
    private String latitude;
    private String text;
    /**
     * Fields from here on are public, so callers can read them directly as well as through the
     * generated accessors.
     */
    public String detailAddress;
    public String province;
    public String city;
    public String district;
}
