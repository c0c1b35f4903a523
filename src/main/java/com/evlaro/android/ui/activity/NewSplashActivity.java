package com.evlaro.android.ui.activity;

/**
 * 通用首页
 */
public class NewSplashActivity extends SplashActivity {

}
