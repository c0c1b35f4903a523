/*
 * Holds one state string, null until set, with accessors generated by Lombok.
 */
package com.evlaro.android.bean.login;

import lombok.Data;

@Data
public class WechatStateBean {
    String state;
}
