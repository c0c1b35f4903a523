/*
 * Displays one join record passed in the launching Intent as a serialized
 * CompanyInviteJoinListBean, filling each label only when its value is non-empty.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.evlaro.android.R;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.databinding.ActivityApplyMemberDetailBinding;

public class ApplyMemberDetailActivity extends BaseBindingActivity<ActivityApplyMemberDetailBinding> {
    @Override
    public ActivityApplyMemberDetailBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_apply_member_detail);
    }

    @Override
    public void initPresenter() {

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
        // Reads the record under the key "companyInviteJoinListBean", so the caller must put a
        // serialized CompanyInviteJoinListBean there.
        ApplyJoinBean.CompanyInviteJoinListBean companyInviteJoinListBean = (ApplyJoinBean.CompanyInviteJoinListBean) intent.getSerializableExtra("companyInviteJoinListBean");
        // Each label is set only when its value is non-empty, so blank values leave the layout's
        // own text in place.
        if (!TextUtils.isEmpty(companyInviteJoinListBean.getInviteUsername())) {
            mBinding.tvName.setText(companyInviteJoinListBean.getInviteUsername());
        }
        if (!TextUtils.isEmpty(companyInviteJoinListBean.getInviteMobile())) {
            mBinding.tvPhone.setText(companyInviteJoinListBean.getInviteMobile());
        }
        if (!TextUtils.isEmpty(companyInviteJoinListBean.getInviteReason())) {
            mBinding.tvApplyReason.setText(companyInviteJoinListBean.getInviteReason());
        }
        if (!TextUtils.isEmpty(companyInviteJoinListBean.getCompanyName())) {
            mBinding.tvApplyTeam.setText(companyInviteJoinListBean.getCompanyName());
        }
        if (!TextUtils.isEmpty(companyInviteJoinListBean.getHandlerName())) {
            // Inviter and approver names are wrapped in fixed text before and after the name, and
            // each line is shown only when its name is present.
            mBinding.tvInviteMember.setText("由" + companyInviteJoinListBean.getHandlerName() + "邀请");
        }

        if (!TextUtils.isEmpty(companyInviteJoinListBean.getTreatUserName())) {
            mBinding.tvInviteAgree.setText("由" + companyInviteJoinListBean.getTreatUserName() + "同意");
        }

        // The status is trimmed before the compare, so a padded "0" still shows the agreed text;
        // any other status clears the label.
        if (companyInviteJoinListBean.getStatus().trim().equals("0")) {
            mBinding.tvApplyStatues.setText("已同意");
        } else {
            mBinding.tvApplyStatues.setText("");
        }


    }

    @Override
    public String returnTitle() {
        return "详细信息";
    }
}
