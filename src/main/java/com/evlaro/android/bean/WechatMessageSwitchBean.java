package com.evlaro.android.bean;

import lombok.Data;

/**
 * 消息开关
 * userSwitchStatus 是否开启 重要消息推送总开关开启
 * userWxBindStatus 是否绑定
 * userWxOpenWatchStatus 是否开启  重要消息提醒
 * */
@Data
public class WechatMessageSwitchBean {
    /**
     * Primitive flags read false until set; Lombok names the getters isUserWxBindStatus() and so
     * on.
     */
    boolean userWxBindStatus;
    boolean userWxOpenWatchStatus;
    boolean userSwitchStatus;
}
