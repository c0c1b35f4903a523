/*
 * Screen titled for company authentication. Its one action, the next button, opens
 * CompanyAuthenticationOneActivity without finishing this screen, so Back returns here.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityAuthenticationFailedBinding;

public class AuthenticationFailedActivity extends BaseBindingActivity<ActivityAuthenticationFailedBinding> {
    @Override
    public ActivityAuthenticationFailedBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_authentication_failed);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
            mBinding.btnNext.setOnClickListener(view -> {
                // No extras are added, so the next screen starts without data from this one.
                Intent intent = new Intent(AuthenticationFailedActivity.this,CompanyAuthenticationOneActivity.class);
                startActivity(intent);
            });
    }

    @Override
    public void initData() {

    }

    @Override
    public String returnTitle() {
        return "企业认证";
    }
}
