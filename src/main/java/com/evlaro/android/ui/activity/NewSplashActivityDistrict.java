package com.evlaro.android.ui.activity;

/**
 * 区级首页入口
 */
public class NewSplashActivityDistrict extends SplashActivity {

}
