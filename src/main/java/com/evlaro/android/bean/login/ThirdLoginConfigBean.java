/*
 * Three public flags that default to false, and Lombok also generates is and set accessors for
 * them.
 */
package com.evlaro.android.bean.login;

import lombok.Data;

@Data
public class ThirdLoginConfigBean {
    public boolean account;
    public boolean onceLogin;
    public boolean wechat;
}
