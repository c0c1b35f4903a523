package com.evlaro.android.bean;

import java.util.List;

import lombok.Data;

/**
 * 创建群对象
 */
@Data
public class CreateGroupBean {

    private String id;

    private String createDate;    //时间
    private String updateDate;    //更新时间

    /**
     * Integer rather than int, so it stays null when unset.
     */
    private Integer type;         // 群成员类型  0.普通成员   1.群主    2.管理员

    private String groupName;     // 群名

    private String groupNum;      // 群号

    private String groupQrcode;   // 群二维码

    /**
     * Same member ids as userList, joined by commas; nothing here keeps the two in step.
     */
    private String userArray;     //传输群成员userId   id,id,id,id

    private List<String> userList; //传输群成员userId   [id,id,id,id]

    private String currentUserId;

    private String groupPhoto ;  // 群头像
}
