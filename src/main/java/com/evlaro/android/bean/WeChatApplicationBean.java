package com.evlaro.android.bean;

import lombok.Data;

/**
 * userName 此次授权绑定用户的微信的wxId
 * path 微信小程序跳转路径 例如 “/pages/index/index”
 * type 应用类型  String
 * public 0     公费
 * project 1    项目
 * private 2    私费
 * */
@Data
public class WeChatApplicationBean {
    String userName;
    String path;
    /**
     * Codes are held as text, so compare with "0", "1", "2", not ints.
     */
    String type;
}
