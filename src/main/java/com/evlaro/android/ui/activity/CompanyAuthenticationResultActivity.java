/*
 * Switches the result screen between its waiting and approved layouts from an intent flag. In the
 * approved case it fetches the record through AuthenticationResultPresenter, whose callback either
 * fills in the company name or hands over to the failure screen.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.bean.AuthenticationBean;
import com.evlaro.android.databinding.ActivityCompanyAuthenticationResultBinding;
import com.evlaro.android.mvp.contract.AuthenticationResultContract;
import com.evlaro.android.mvp.presenter.AuthenticationResultPresenter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;

/**
 * Shows the certification outcome. An "authenticationResult" of 1 means the request is awaiting
 * review. Any other value, including a missing extra (-1), shows the approved state and fetches
 * the certification: its company name, or for a rejected one (corporationStatus "3") the failed screen.
 */
public class CompanyAuthenticationResultActivity extends BaseBindingActivity<ActivityCompanyAuthenticationResultBinding> implements AuthenticationResultContract.View {
    /**
     * Read once in handleIntent and compared only with 1.
     */
    private int authenticationResult;
    private AuthenticationResultPresenter authenticationResultPresenter;

    @Override
    public ActivityCompanyAuthenticationResultBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_company_authentication_result);
    }

    @Override
    public void initPresenter() {
        authenticationResultPresenter = new AuthenticationResultPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        authenticationResult = intent.getIntExtra("authenticationResult", -1);
        if (authenticationResult == 1) {
            // The waiting layout hides the success lines with INVISIBLE, so they keep their space,
            // while the approved layout removes the waiting text with GONE.
            mBinding.tvResultWait.setVisibility(View.VISIBLE);
            mBinding.tvResultSuccess1.setVisibility(View.INVISIBLE);
            mBinding.tvResultSuccess2.setVisibility(View.INVISIBLE);
        } else {
            mBinding.tvResultWait.setVisibility(View.GONE);
            mBinding.tvResultSuccess1.setVisibility(View.VISIBLE);
            mBinding.tvResultSuccess2.setVisibility(View.VISIBLE);
            getCompanyCertificateInfo();
        }
    }

    private void getCompanyCertificateInfo() {
        HashMap<String, String> params = new HashMap<>();
        // When the stored profile has no company, an empty companyId is sent.
        params.put("companyId",UserDataUtil.getPersonaInfoBean().getCompany()!=null?UserDataUtil.getPersonaInfoBean().getCompany().getId():"");
        HashMap<String, String> params1 = TokenManager.addTokens(params);
        authenticationResultPresenter.getCompanyCertificateInfo(params1);
    }

    /**
     * 获取企业认证结果成功
     *
     * @param authenticationBean 企业认证结果
     */
    @Override
    public void getCompanyCertificateInfoSuccess(AuthenticationBean authenticationBean) {
        if (null != authenticationBean && "3".equals(authenticationBean.getCorporationStatus())) {
            // The failed screen replaces this one; finish keeps this one off the back stack.
            startActivity(new Intent(this, AuthenticationFailedActivity.class));
            finish();
        } else if (null != authenticationBean) {
            // A null bean leaves the layout's default approved text unchanged.
            mBinding.tvResultSuccess2.setText("“" + authenticationBean.getCompanyName() + "”已通过审核");
        }
    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "企业认证";
    }

}
