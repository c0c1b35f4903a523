package com.evlaro.android.ui.activity;

/**
 * 天网首页入口
 */
public class NewSplashActivitySkynet extends SplashActivity {

}
