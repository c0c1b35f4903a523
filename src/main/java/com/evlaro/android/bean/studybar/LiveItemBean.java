package com.evlaro.android.bean.studybar;

import java.io.Serializable;

import lombok.Data;

/**
 * 直播基础信息bean<br>
 */
@Data
public class LiveItemBean implements Serializable {

    /**
     * id
     */
    private String                   id;
    /**
     * userId
     */
    private String                   userId;
    /**
     * 当前登录用户id 解析用
     */
    private String                   currUserId;
    /**
     * 直播编号
     */
    private String                   number;
    //直播标题
    private String                   title;
    //主讲人
    private String                   lecturer;
    //授课场景 0:公开课直播  1:营销沙龙 2:内部培训 3:其他
    private int                     scenes;
    //直播体系目录id
    private String                   classificationId;
    //直播体系目录名
    private String                   classificationName;
    //直播体系目录父节点ids,用逗号隔开 启用递归查询
    private String                   classificationParentIds;
    //文件路径
    private String                   files;
    //简介
    private String                   introduction;
    //详情
    private String                   details;
    //开始时间
    private String                   startDate;
    //开始开始时间
    private String                   startDateStart;
    //开始结束时间
    private String                   startDateEnd;
    //预计结束时间
    private String                   endDate;
    /**
     * 直播状态  草稿:0 直播中 1 直播结束:2 待发布:3
     * 查询时必传字段,0表示不指定状态
     */
    private int                     status;

    /**
     * 直播时长
     */
    private int                     duration;

    /**
     * 回放设置
     */
    private int                     playbackSettings;
    /**
     * 上架类型  0:立即上架 1:定时上架
     */
    private int                     shelfType;
    //上架开始时间
    private String                   shelfDateStart;
    //上架结束时间
    private String                   shelfDateEnd;
    //上架与结束  0上架中  1已结束
    private int                     shelfStatus;

    /**
     * 直播权限
     */
    private int                     learningAuthority;

    /**
     * 选择人员id
     */
    private String                   userRosterId;
    /**
     * 选择人员name
     */
    private String                   userRosterName;
    /**
     * 选择组织id
     */
    private String                   officeRosterId;
    /**
     * 选择组织name
     */
    private String                   officeRosterName;
    /**
     * 排除人员id
     */
    private String                   excludeUserId;
    /**
     * 排除人员name
     */
    private String                   excludeUserName;

    /**
     * 对外销售
     */
    private int                     externalSales;

    /**
     * 单品销售输入价格 单位:分
     */
    private int                     singleContentSales;

    /**
     * 栏目销售输入价格 单位:分
     */
    private int                     columnContentSales;

    /**
     * 栏目销售输入id
     */
    private String                   columnContentSelect;

    /**
     * 搜索关键字
     */
    private String                   keyWord;

    /**
     *pageNum
     */
    private int                     pageNum;
    /**
     *pageSize
     */
    private int                     pageSize;
    /**
     * order
     */
    private String                   order;
    /**
     * orderColumn
     */
    private String                   orderColumn;

    /**
     * 开始签到时长
     */
    private int                     punchStartDuration;
    /**
     * 结束签到时长
     */
    private int                     punchEndDuration;
    /**
     * 直播前开启签到  0:不启用  1:启用
     */
    private int                     openPunch;
    /**
     * 签到文案
     */
    private String                   punchCopy;

    /**
     * 直播开启人脸认证,1开启,2关闭
     */
    private int openFace = 2;
    /**
     * 需要人脸认证才能参与报名直播,1是,2否
     */
    private int needFace = 2;
}
