/*
 * Lets the user pick a department lead from one department's member list. initData reads the
 * department id from the intent and builds the horizontal chosen-member strip, then asks the
 * presenter for department details. getDepartmentMessageSuccess shows the level path and the
 * member list. Both adapters share hasChooseMemberList, so onMemberClick edits that one list and
 * refreshes both views. The list goes back to the caller under "hasChooseMemberList", with result
 * code 2000 on confirm or 2001 on back.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityDepartmentMemberNoDepartmentBinding;
import com.evlaro.android.mvp.contract.DepartmentMemberNoDepartmentContract;
import com.evlaro.android.mvp.presenter.DepartmentMemberNoDepartmentPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberAdapter;
import com.evlaro.android.ui.adapter.RewriteDepartmentMemberChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 无部门成员选择界面
 */
public class DepartmentMemberNoDepartmentActivity extends BaseBindingActivity<ActivityDepartmentMemberNoDepartmentBinding> implements DepartmentMemberNoDepartmentContract.View, RewriteDepartmentMemberAdapter.OnMemberClickListener {

    /**
     * "部门id"
     */
    private String departmentId;
    /**
     * Created in initPresenter; getDepartmentMessage calls it, so it must be set before initData
     * runs.
     */
    private DepartmentMemberNoDepartmentPresenter departmentMemberNoDepartmentPresenter;
    private List<DepartmentMessageBean.UserListDTO> memberList;
    private RewriteDepartmentMemberAdapter rewriteDepartmentMemberAdapter;
    private RewriteDepartmentMemberChooseAdapter rewriteDepartmentMemberChooseAdapter;
    /**
     * Holds the current selection and is passed by reference to both adapters and into the result
     * bundle; onMemberClick keeps it at zero or one entry.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList = new ArrayList<>();

    @Override
    public ActivityDepartmentMemberNoDepartmentBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this,R.layout.activity_department_member_no_department);
    }

    @Override
    public void initPresenter() {
        departmentMemberNoDepartmentPresenter = new DepartmentMemberNoDepartmentPresenter(this);
    }

    @Override
    public void initView() {
        // The back icon goes through onBackPressed, so it also returns the current selection.
        this.mBinding.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        this.mBinding.tvSure.setOnClickListener(view -> {
            confirmResult();
        });
    }

    @Override
    public void initData() {
        // Order matters: handleIntent sets departmentId, which getDepartmentMessage reads, and it
        // builds the chosen-member adapter that onMemberClick later refreshes.
        handleIntent();
        getDepartmentMessage();
    }

    private void handleIntent() {
        departmentId = getIntent().getStringExtra("departmentId");
        setChooseMember();
    }

    /**
     * Falls back to the company id from UserDataUtil when the intent gave no department id; if
     * that is also unavailable it shows a toast and sends no request.
     */
    private void getDepartmentMessage() {
        if (TextUtils.isEmpty(departmentId)){
            if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null){
                departmentId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
            }else{
                ToastUtils.show("部门id获取失败!");
                return;
            }
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("id",departmentId);
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        // The map returned by TokenManager.addTokens replaces the local one and is what the
        // presenter receives.
        map = TokenManager.addTokens(map);
        departmentMemberNoDepartmentPresenter.getDepartmentMessage(map);
    }

    @Override
    public String returnTitle() {
        return "请选择部门负责人";
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    /**
     * 设置被选中的成员
     * */
    public void setChooseMember() {
        if (hasChooseMemberList == null){
            return;
        }
        //设置成员
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewriteDepartmentMemberChooseAdapter = new RewriteDepartmentMemberChooseAdapter(this, hasChooseMemberList);
        this.mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        this.mBinding.recyclerviewChoose.setAdapter(rewriteDepartmentMemberChooseAdapter);
        // Shows the size of hasChooseMemberList on the button, e.g. "确定(1)" after one member is
        // checked.
        setCount();//设置确定按钮处总数量
    }

    private void setCount() {
        this.mBinding.tvSure.setText("确定(" + hasChooseMemberList.size() + ")");
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // Back still returns the selection, but with code 2001, so the caller can tell it apart
        // from the 2000 sent by confirmResult.
        setResult(2001,intent);
        finish();
    }

    @Override
    public void getDepartmentMessageSuccess(DepartmentMessageBean departmentMessageBean) {
        //设置部门层级结果
        String deptNameStr = departmentMessageBean.getDeptNameStr().replace("-"," > ");
        this.mBinding.tvDepartmentLevel.setText(deptNameStr);
        //设置中间部门成员结果
        setDepartmentMember(departmentMessageBean);
    }

    private void setDepartmentMember(DepartmentMessageBean departmentMessageBean) {
        memberList = departmentMessageBean.getUserList();
        // A null user list hides the member title and leaves the member list without an adapter;
        // an empty list still gets one.
        if (memberList == null){
            this.mBinding.tvMemberTitle.setVisibility(View.GONE);
            return;
        }
        // The adapter receives hasChooseMemberList itself, so after notifyDataSetChanged it
        // reflects the changes made in onMemberClick.
        rewriteDepartmentMemberAdapter = new RewriteDepartmentMemberAdapter(this, memberList,hasChooseMemberList);
        rewriteDepartmentMemberAdapter.setOnMemberClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        this.mBinding.recyclerviewMember.setAdapter(rewriteDepartmentMemberAdapter);
        //禁用嵌套滚动
        this.mBinding.recyclerviewMember.setNestedScrollingEnabled(false);
    }

    @Override
    public void failure() {

    }

    /**
     * "确认按钮"
     */
    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        setResult(2000,intent);
        finish();
    }

    @Override
    public void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean isCheck) {
        // Clearing first makes the choice single-select: checking B after A leaves only B, and
        // unchecking leaves the list empty.
        hasChooseMemberList.clear();
        if (isCheck) {
            SwitchMessageBean switchMessageBean = new SwitchMessageBean(userListBean.getId(),userListBean.getName(),userListBean.getPhoto());
            hasChooseMemberList.add(switchMessageBean);
        }
        // Both adapters read the shared list, so both need a refresh.
        // rewriteDepartmentMemberAdapter is set here because the click comes from it.
        rewriteDepartmentMemberAdapter.notifyDataSetChanged();
        rewriteDepartmentMemberChooseAdapter.notifyDataSetChanged();
        setCount();
    }
}
