package com.evlaro.android.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AlertTypeBean {

    private String id; //编号
    private String companyId; //所属公司ID
    /**
     * A String here, unlike the Integer level in AlertHistoryBean.
     */
    private String level; //警情;
    private String details; //报警描述
    private Integer sort; //排序字段
    private Integer delFlag; //是否删除
    private String createBy; //创建者;
    private String createDate; //创建时间;
    private String updateBy; //更新人;
    private String updateDate; //更新时间;

    /**
     * Primitive boolean, so it starts false; Lombok's getter is isHasChoose.
     */
    private boolean hasChoose; //是否选择了报警类型
}
