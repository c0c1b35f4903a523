package com.evlaro.android.bean;

/**
 * 修改密码模型
 */
public class AlterPasswordBean {
}
