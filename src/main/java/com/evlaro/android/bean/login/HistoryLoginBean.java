/*
 * Lombok @Data adds accessors for these package-private fields, and Serializable lets instances go
 * through Java serialization.
 */
package com.evlaro.android.bean.login;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 历史登录账号的bean
 */
@Data
public class HistoryLoginBean implements Serializable {
    int type;
    String mobile;
    String userName;
    String headImage;
}
