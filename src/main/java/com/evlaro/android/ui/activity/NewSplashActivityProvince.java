package com.evlaro.android.ui.activity;

/**
 * 省级首页入口
 */
public class NewSplashActivityProvince extends SplashActivity {

}
