/*
 * Lets the user search positions by keyword and pick one or several of them, then hands the picked
 * list back to the caller. Each change in the search box sends a token-signed request through the
 * presenter. Its success callback refills the result list shown vertically. Taps on a result row
 * come back through onPositionClick, which edits hasChooseMemberList (the list read from the
 * launching intent) and refreshes the horizontal strip of chosen items and the count on the
 * confirm button. Both cancel and confirm finish with that same list, under result codes 3000 and
 * 2000.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityPositionSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.PositionSearchContract;
import com.evlaro.android.mvp.presenter.PositionSearchPresenter;
import com.evlaro.android.ui.adapter.RewriteDepartmentPositionAdapter;
import com.evlaro.android.ui.adapter.RewritePositionChooseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 选择职位复写
 */
public class PositionSearchActivity extends BaseBindingActivity<ActivityPositionSearchBinding> implements PositionSearchContract.View, RewriteDepartmentPositionAdapter.OnPositionClickListener {
    /**
     * Chosen positions, read from the intent and edited in place by clicks; it is the list
     * returned on finish, so it reflects every change even when the user cancels.
     */
    private ArrayList<SwitchMessageBean> hasChooseMemberList;
    private String searchContent;
    private String searchType;
    private PositionSearchPresenter positionSearchPresenter;
    /**
     * Result rows; cleared and refilled in place by getSearchResultSuccess and never reassigned,
     * so the reference handed to the adapter in initList stays the same.
     */
    List<DepartmentMessageBean.PositionListDTO> positionList = new ArrayList<>();
    private RewriteDepartmentPositionAdapter rewriteDepartmentPositionAdapter;
    private DepartmentMessageBean departmentMessageBean;
    //是否多选
    private boolean multiSelect;
    private RewritePositionChooseAdapter rewritePositionChooseAdapter;

    @Override
    public ActivityPositionSearchBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_position_search);
    }

    @Override
    public void initPresenter() {
        positionSearchPresenter = new PositionSearchPresenter(this);
    }

    @Override
    public void initView() {


        // Each change with non-null text searches again with the trimmed text; clearing the box
        // therefore triggers the empty-keyword toast rather than a request.
        mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    searchContent = s.toString().trim();
                    searchMember();
                }
            }
        });
        mBinding.tvCancel.setOnClickListener(view -> onBackPressed());
        mBinding.tvSure.setOnClickListener(view -> confirmResult());
    }

    @Override
    public void initData() {
        // handleIntent must run first: initList passes hasChooseMemberList to the results adapter,
        // and that field is null until the intent is read.
        handleIntent();
        initList();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        hasChooseMemberList = (ArrayList<SwitchMessageBean>) intent.getExtras().getSerializable("hasChooseMemberList");
        searchType = intent.getStringExtra("searchType");
        // Multi-select is on unless the caller passes false.
        multiSelect = intent.getBooleanExtra("multiSelect", true);
        setChooseMember();
    }


    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rewriteDepartmentPositionAdapter = new RewriteDepartmentPositionAdapter(this, positionList, hasChooseMemberList);
        rewriteDepartmentPositionAdapter.setOnPositionClickListener(this);
        mBinding.recyclerviewMember.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewMember.setAdapter(rewriteDepartmentPositionAdapter);
    }

    private void searchMember() {
        // Blank or whitespace-only input, already trimmed by the watcher, stops here with a toast
        // and sends no request.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.show("请先输入搜索词");
            return;
        }
        // Company and user ids fall back to empty strings when the cached data lacks them, so the
        // request is still sent.
        String companyId = "";
        if (UserDataUtil.getCompanyMessageBean() != null && UserDataUtil.getCompanyMessageBean().getCompany() != null) {
            companyId = UserDataUtil.getCompanyMessageBean().getCompany().getId();
        }
        String userInfoId = "";
        if (UserDataUtil.getPersonaInfoBean() != null) {
            userInfoId = UserDataUtil.getPersonaInfoBean().getId();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("searchType", searchType);
        params.put("keyWords", searchContent);
        params.put("userInfoId", userInfoId);
        // The map returned by addTokens is what goes to the presenter, not the original params.
        HashMap<String, String> param = TokenManager.addTokens(params);
        positionSearchPresenter.getSearchResult(param);
    }


    public void setChooseMember() {
        // Without the intent extra, the chosen strip, its adapter and the button count are never
        // set up.
        if (hasChooseMemberList == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rewritePositionChooseAdapter = new RewritePositionChooseAdapter(this, hasChooseMemberList);
        mBinding.recyclerviewChoose.setLayoutManager(linearLayoutManager);
        mBinding.recyclerviewChoose.setAdapter(rewritePositionChooseAdapter);
        setCount();
    }

    private void setCount() {
        // Example: two chosen positions give the label 确定(2).
        mBinding.tvSure.setText("确定" + "(" + hasChooseMemberList.size() + ")");
    }

    @Override
    public String returnTitle() {
        return null;
    }

    @Override
    public void getSearchResultSuccess(DepartmentMessageBean searchResultBeans) {
        // A null result is ignored, leaving the previous rows on screen.
        if (searchResultBeans == null) {
            return;
        }
        this.departmentMessageBean = searchResultBeans;
        List<DepartmentMessageBean.PositionListDTO> positionList = searchResultBeans.getPositionList();
        this.positionList.clear();
        this.positionList.addAll(positionList);
        rewriteDepartmentPositionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionClick(DepartmentMessageBean.PositionListDTO positionListBean, boolean hasCheck) {
        if (multiSelect) {//多选
            String id = positionListBean.getId();
            boolean isTheClick = false;
            SwitchMessageBean switchMessageBean = null;
            // Matches by id to see whether this position is already chosen.
            for (SwitchMessageBean switchBean : hasChooseMemberList) {
                if (switchBean.getId().equals(id)) {
                    isTheClick = true;
                    switchMessageBean = switchBean;
                    break;
                }
            }
            // Only a change of state acts: a chosen item is removed when unchecked, an unchosen
            // one is added when checked. Repeating the current state does nothing, so no duplicate
            // is added.
            if (isTheClick) { //被选过
                if (!hasCheck) { //移除数据
                    hasChooseMemberList.remove(switchMessageBean);
                }
            } else {
                if (hasCheck) { //添加数据
                    // The new entry carries the position id as both id and positionId, which is
                    // how the id match above finds it again.
                    SwitchMessageBean switchMessageBean1 = new SwitchMessageBean();
                    switchMessageBean1.setId(positionListBean.getId());
                    switchMessageBean1.setPositionId(positionListBean.getId());
                    switchMessageBean1.setPositionName(positionListBean.getName());
                    hasChooseMemberList.add(switchMessageBean1);
                }
            }
            rewritePositionChooseAdapter.notifyDataSetChanged();
            setCount();
        } else {//单选：
            //hasCheck 选择了，点到自身，不选擇，取消，点到其他，则选择其他

            hasChooseMemberList.clear();
            // Single select clears the chosen list first, so at most one entry remains, and none
            // if hasCheck is false. Example: with A chosen, tapping B checked gives [B]; tapping B
            // unchecked then gives [].
            if (hasCheck) {
                SwitchMessageBean switchMessageBean1 = new SwitchMessageBean();
                switchMessageBean1.setId(positionListBean.getId());
                switchMessageBean1.setPositionId(positionListBean.getId());
                switchMessageBean1.setPositionName(positionListBean.getName());
                hasChooseMemberList.add(switchMessageBean1);
            }
            // Unlike multi-select, the results list is refreshed as well, since choosing one row
            // drops any other choice.
            rewriteDepartmentPositionAdapter.notifyDataSetChanged();
            rewritePositionChooseAdapter.notifyDataSetChanged();
            setCount();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // Result code 3000 marks a cancel, but the list returned still carries every edit made
        // here.
        setResult(3000, intent);
        finish();
    }

    private void confirmResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hasChooseMemberList", hasChooseMemberList);
        intent.putExtras(bundle);
        // Result code 2000 marks a confirm; the payload is the same list as on cancel.
        setResult(2000, intent);
        finish();
    }

    @Override
    public void failure() {

    }
}
