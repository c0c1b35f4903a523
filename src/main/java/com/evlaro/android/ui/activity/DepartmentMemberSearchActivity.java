/*
 * Searches company members as the user types and opens a detail screen for a tapped result. Each
 * text change with non-empty text sends a request through the presenter and increments
 * pendingSearches. Each success or failure decrements it, and a reply is shown only if it brings
 * the counter to zero while the box is still non-empty. departmentMemberList is the list the
 * adapter shows, refilled in place for each shown result. Cancel posts "updateMembers" on the
 * EventBus before finishing.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.databinding.ActivityDepartmentMemberSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.DepartmentMemberSearchContract;
import com.evlaro.android.mvp.presenter.DepartmentMemberSearchPresenter;
import com.evlaro.android.ui.adapter.DepartmentMemberAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 成员搜索界面
 */
public class DepartmentMemberSearchActivity extends BaseBindingActivity<ActivityDepartmentMemberSearchBinding> implements DepartmentMemberSearchContract.View {

    /**
     * Sent as "searchType"; while it equals "user", the request also carries an empty
     * "functionId".
     */
    private String searchType = "user";
    private DepartmentMemberSearchPresenter departmentMemberSearchPresenter;
    private DepartmentMemberAdapter departmentMemberAdapter;
    private List<DepartmentMessageBean.UserListDTO> departmentMemberList;
    /**
     * Counts requests sent but not yet answered; it never drops below zero because both callbacks
     * decrement only when it is positive.
     */
    private int pendingSearches;

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public ActivityDepartmentMemberSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_department_member_search);
    }

    @Override
    public void initPresenter() {
        departmentMemberSearchPresenter = new DepartmentMemberSearchPresenter(this);
    }

    @Override
    public void initView() {
        //取消
        this.mBinding.memberSearchCancel.setOnClickListener(view -> {
            EventBus.getDefault().post("updateMembers");
            finish();
        });
        //搜索内容
        this.mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides the list and the no-data image and empties
                // departmentMemberList; a reply still in flight is then dropped by the empty-text
                // check in getSearchResultSuccess.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    searchContacts();
                } else {
                    mBinding.memberRecyclerview.setVisibility(View.GONE);
                    departmentMemberList.clear();
                    mBinding.ivNoDataMember.setVisibility(View.GONE);
                }
            }
        });
        // 这里是强制弹出键盘
        this.mBinding.etSearch.postDelayed(() -> {
            mBinding.etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(mBinding.etSearch, 0);
        }, 500);
    }

    @Override
    public void initData() {
        initAdapter();
    }

    private void initAdapter() {
        departmentMemberList = new ArrayList<>();
        departmentMemberAdapter = new DepartmentMemberAdapter(this, departmentMemberList);
        this.mBinding.memberRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.memberRecyclerview.setNestedScrollingEnabled(false);//禁用嵌套滚动
        this.mBinding.memberRecyclerview.setAdapter(departmentMemberAdapter);

        departmentMemberAdapter.setOnItemClickListener(position -> {
            onMemberClick(departmentMemberList.get(position));//点击搜索结果列表中的成员时
        });
    }

    private void searchContacts() {
        String contents = this.mBinding.etSearch.getText().toString().trim();
        // Text made only of spaces passes the listener's isEmpty check but is trimmed here, so it
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(contents)){
            ToastUtils.show("请先输入搜索词");
            return;
        }
        // companyId and userId default to empty strings when the profile or its company is
        // missing, so the request is still sent.
        String companyId = "";
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
        }
        String userId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", companyId);
        map.put("searchType", searchType);
        map.put("keyWords", contents);
        map.put("userInfoId", userId);
        if (searchType.equals("user")) {
            map.put("functionId", "");
        }
        HashMap<String, String> maps = TokenManager.addTokens(map);
        // Incremented just before sending, so the decrement in a callback matches this request.
        pendingSearches++;
        departmentMemberSearchPresenter.getSearchResult(maps);
    }

    @Override
    public void getSearchResultSuccess(DepartmentMessageBean searchResultBeans) {
        // Example: typing "ab" quickly sends two requests and the counter reaches 2. The first
        // reply lowers it to 1 and is dropped; the second lowers it to 0 and is shown. Whichever
        // reply arrives last is the one shown.
        if (pendingSearches > 0) pendingSearches--;
        if (pendingSearches > 0 || TextUtils.isEmpty(mBinding.etSearch.getText().toString().trim())) {
            return;
        }
        setDepartmentMembers(searchResultBeans);
    }

    @Override
    public void failure() {
        if (pendingSearches > 0) pendingSearches--;
    }

    private void setDepartmentMembers(DepartmentMessageBean bean) {
        List<DepartmentMessageBean.UserListDTO> searchResultBeans = bean.getUserList();
        // A null or empty result shows the no-data image and hides the list, leaving
        // departmentMemberList and the adapter unchanged.
        if (searchResultBeans == null || searchResultBeans.size() <= 0){
            this.mBinding.ivNoDataMember.setVisibility(View.VISIBLE);
            this.mBinding.memberRecyclerview.setVisibility(View.GONE);
            return;
        }
        this.mBinding.ivNoDataMember.setVisibility(View.GONE);
        this.mBinding.memberRecyclerview.setVisibility(View.VISIBLE);
        // Refilling the same list keeps the click listener, which reads departmentMemberList by
        // position, in step with the adapter.
        departmentMemberList.clear();
        departmentMemberList.addAll(searchResultBeans);
        departmentMemberAdapter.setDepartmentMemberList(departmentMemberList);
    }

    /**
     * 点击成员时跳转成员详情
     */
    private void onMemberClick(DepartmentMessageBean.UserListDTO listBean) {
        if (listBean == null) {
            return;
        }
        String userId = listBean.getId();
        String userName = listBean.getName();
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        // parentDepartmentId comes from the company in UserDataUtil's company bean, not from the
        // search result.
        intent.putExtra("parentDepartmentId", UserDataUtil.getCompanyMessageBean().getCompany().getId());
        intent.setClass(getBaseContext(), DepartmentMemberDetailActivity.class);
        startActivity(intent);
    }
}
