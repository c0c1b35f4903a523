/*
 * Shows the current user's team join records in a RecyclerView and lets the user act on each one.
 * initData sets up the adapter over dataList and then asks ApplyMemberPresenter for the records,
 * and the success callback refills dataList. The adapter reports item actions back through
 * OnMemberClickListener. Agreeing opens AddDepartmentMemberActivity with the applicant's details.
 * Deleting asks for confirmation, sends a request and reloads the list half a second after it
 * succeeds.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.databinding.ActivityApplyMemberBinding;
import com.evlaro.android.mvp.contract.ApplyMemberContract;
import com.evlaro.android.mvp.presenter.ApplyMemberPresenter;
import com.evlaro.android.ui.adapter.ApplyMemberAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyMemberActivity extends BaseBindingActivity<ActivityApplyMemberBinding> implements ApplyMemberContract.View, ApplyMemberAdapter.OnMemberClickListener {

    private ApplyMemberPresenter applyMemberPresenter;
    /**
     * Backing list handed to the adapter in initList; it is cleared and refilled in place and
     * never reassigned.
     */
    List<ApplyJoinBean.CompanyInviteJoinListBean> dataList = new ArrayList<>();
    private ApplyMemberAdapter applyMemberAdapter;

    @Override
    public ActivityApplyMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_apply_member);
    }

    @Override
    public void initPresenter() {
        applyMemberPresenter = new ApplyMemberPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter must exist before the request is sent, because the success callback calls
        // notifyDataSetChanged on it.
        initList();
        getApplyMember();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//列表模式

        mBinding.recyclerview.setLayoutManager(layoutManager);
        applyMemberAdapter = new ApplyMemberAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(applyMemberAdapter);
        applyMemberAdapter.setOnMemberClickListener(this);
    }

    /**
     * Without a cached profile no request is made. A user with no company sends an empty companyId
     * rather than leaving the key out.
     */
    private void getApplyMember() {
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("companyId", companyId);

        HashMap<String, String> requestBodyTokens = TokenManager.addTokens(map);
        applyMemberPresenter.getApplyMemberList(requestBodyTokens);
    }

    @Override
    public void getApplyMemberListSuccess(ApplyJoinBean applyJoinBean) {
        // A null response or null list keeps the rows already shown; otherwise all rows are
        // replaced with the new list.
        List<ApplyJoinBean.CompanyInviteJoinListBean> companyInviteJoinList = applyJoinBean != null ? applyJoinBean.getCompanyInviteJoinList() : null;
        if (applyJoinBean == null || companyInviteJoinList == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(companyInviteJoinList);
        applyMemberAdapter.notifyDataSetChanged();

    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "团队申请";
    }

    @Override
    public void deleteMember(ApplyJoinBean.CompanyInviteJoinListBean companyInviteJoinListBean) {
        showDialog(companyInviteJoinListBean);
    }

    @Override
    public void agreeMember(ApplyJoinBean.CompanyInviteJoinListBean companyInviteJoinListBean) {
        // The applicant's company id and name are passed under the departmentId and departmentName
        // keys, together with the invite mobile and username.
        Intent intent = new Intent(this, AddDepartmentMemberActivity.class);
        intent.putExtra("departmentId", companyInviteJoinListBean.getCompanyId());
        intent.putExtra("departmentName", companyInviteJoinListBean.getCompanyName());
        intent.putExtra("userPhone", companyInviteJoinListBean.getInviteMobile());
        intent.putExtra("userName", companyInviteJoinListBean.getInviteUsername());
        startActivity(intent);
    }

    private void showDialog(ApplyJoinBean.CompanyInviteJoinListBean companyInviteJoinListBean) {
        // The record is deleted only after the positive button; the neutral button just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("你确定要删除此记录吗")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    deleteApplyList(companyInviteJoinListBean);
                })
                .setNeutralButton("取消", (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void deleteApplyList(ApplyJoinBean.CompanyInviteJoinListBean companyInviteJoinListBean) {

        // Sends the record id and its company id, with the current user as handler and status "1".
        // The result arrives in deleteMemberListSuccess.
        String userId = UserDataUtil.getPersonaInfoBean().getId();

        HashMap<String, String> map = new HashMap<>();
        map.put("id", companyInviteJoinListBean.getId());
        map.put("companyId", companyInviteJoinListBean.getCompanyId());

        map.put("handlerId", userId);
        map.put("status", "1");

        HashMap<String, String> requestBodyTokens = TokenManager.addTokens(map);
        applyMemberPresenter.deleteMemberList(requestBodyTokens);
    }

    @Override
    public void deleteMemberListSuccess() {
        // Waits 500 ms after a successful delete, then reloads the whole list through
        // getApplyMember, which replaces the contents of dataList.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getApplyMember();
            }
        }, 500);
    }

}
