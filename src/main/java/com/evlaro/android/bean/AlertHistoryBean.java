package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AlertHistoryBean {

    private String id; //主键
    private String number; //编号
    private String companyId; //所属公司ID
    private String longitude; //所属经纬度
    private String address; //经纬度对应地址
    private String imageslistid; //关联告警事件图片
    /**
     * Integer, not int: level, sort, status and delFlag can be null when absent.
     */
    private Integer level; //警情
    private String alarmTypeDetails; //报警详情
    private String details; //报警描述
    private Integer sort; //排序字段
    private Integer status; //状态
    private String processingDetails; //处理明细
    private Integer delFlag; //是否删除
    private String createBy; //创建人
    /**
     * Dates are held as plain strings; nothing here parses or checks their format.
     */
    private String createDate; //创建时间

    private String updateBy; //更新人
    private String updateDate; //更新时间
    private String officeName; // 所属分部
    private String mobile; // 手机号

}
