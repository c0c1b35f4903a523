package com.evlaro.android.bean.login;

/**
 * @Description: 第三方登录信息bean
 */
public class ThirdLoginBean {
}
