/*
 * Requests the members of the current company who belong to no department and lists them
 * vertically. initData sends one request built from the company stored in
 * UserDataUtil.getCompanyMessageBean. The presenter hands the result to
 * getUnassignedMemberSuccess, which builds the list only when members came back.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyMessageBean;
import com.evlaro.android.databinding.ActivityUnassignedMemberBinding;
import com.evlaro.android.mvp.contract.UnassignedMemberContract;
import com.evlaro.android.mvp.presenter.UnassignedMemberPresenter;
import com.evlaro.android.ui.adapter.UnassignedMemberAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 未分配到部门人员
 */
public class UnassignedMemberActivity extends BaseBindingActivity<ActivityUnassignedMemberBinding> implements UnassignedMemberContract.View {

    private UnassignedMemberPresenter unassignedMemberPresenter;

    @Override
    public ActivityUnassignedMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_unassigned_member);
    }

    @Override
    public String returnTitle() {
        return "未分配部门人员";
    }

    @Override
    public void initPresenter() {
        unassignedMemberPresenter = new UnassignedMemberPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        getUnassignedMember();
    }

    private void getUnassignedMember() {
        HashMap<String, String> params = new HashMap<>();
        // Requires the stored company message bean and its company to be present, since both are
        // dereferenced directly; this screen reads the company from that bean rather than from the
        // personal info.
        params.put("companyId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
        HashMap<String, String> requestParams = TokenManager.addTokens(params);
        unassignedMemberPresenter.getUnassignedMember(requestParams);
    }

    @Override
    public void getUnassignedMemberSuccess(List<CompanyMessageBean.UserListDTO> unassignedMemberList) {
        // A null or empty list leaves the RecyclerView with no adapter at all, so the screen stays
        // blank.
        if (unassignedMemberList != null && unassignedMemberList.size() > 0) {
            setMember(unassignedMemberList);
        }
    }

    /**
     * A new layout manager and adapter are created on every call, and the adapter is given the
     * list as received.
     */
    private void setMember(List<CompanyMessageBean.UserListDTO> unassignedMemberList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        UnassignedMemberAdapter adapter = new UnassignedMemberAdapter(this, unassignedMemberList);
        mBinding.recyclerview.setLayoutManager(manager);
        mBinding.recyclerview.setAdapter(adapter);
    }

    /**
     * Failures are ignored here, so the screen simply stays as it was.
     */
    @Override
    public void failure() {
    }
}
