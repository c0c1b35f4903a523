package com.evlaro.android.applog.payload;

import java.util.Map;

import lombok.Data;

/**
 * 定位结果载荷（成功 / 失败合一）。
 *
 * <p>字段均可为 null，按 provider 的支持情况选择性填写。</p>
 */
@Data
public class LocationResultPayload {
    /** 是否成功 */
    private Boolean success;
    /** 纬度 */
    private Double lat;
    /** 经度 */
    private Double lng;
    /** 精度 */
    private Float accuracy;
    /** 定位 provider */
    private String provider;
    /** 定位类型 */
    private Integer locationType;
    /** 速度 */
    private Float speed;
    /** 航向角 */
    private Float bearing;
    /** 海拔 */
    private Double altitude;
    /** 是否 Mock */
    private Boolean mock;
    /** 是否室内定位 */
    private Boolean indoor;
    /** 楼层名称 */
    private String floor;
    /** 地址 */
    private String address;
    /** POI 名 */
    private String poi;
    /** 错误码 */
    private Integer errorCode;
    /** 错误消息 */
    private String errorMsg;
    /** 总耗时（毫秒） */
    private Long costMs;
    /** 原始载荷 */
    private Map<String, Object> raw;
    /** provider 特有的额外字段 */
    private Map<String, Object> extra;
}
