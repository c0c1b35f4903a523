/*
 * Shows a screen with the official-accounts title, built from its layout alone, with no presenter,
 * view setup or data loading. startActivity opens it from any context, and the overrides tell the
 * base class to draw it transparently, without fitting system windows, and with the
 * getStatusBarBlack flag set.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityWechatListBinding;

/**
 * @description: 微信公众号列表
 */
public class WechatListActivity extends BaseBindingActivity<ActivityWechatListBinding> {
    @Override
    public ActivityWechatListBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_wechat_list);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WechatListActivity.class));
    }

    @Override
    public String returnTitle() {
        return "公众号";
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }



    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
