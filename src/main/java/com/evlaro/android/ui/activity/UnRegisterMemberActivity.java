/*
 * Shows a company's unregistered members as a paged list, and lets the user toggle automatic
 * invitations for them or send a notice to download the app. initData reads the company setting
 * passed in the intent, attaches the adapter to dataList and requests the first page.
 * Pull-to-refresh repeats that first-page request, and load-more asks for the page held in page.
 * The presenter answers through the View callbacks, which replace or extend dataList and move page
 * forward, so each request must be followed by its matching success callback for paging to stay in
 * step.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CompanySettingBeans;
import com.evlaro.android.bean.UnRegisterBean;
import com.evlaro.android.databinding.ActivityUnRegisterMemberBinding;
import com.evlaro.android.mvp.contract.UnRegisterMemberContract;
import com.evlaro.android.mvp.presenter.UnRegisterMemberPresenter;
import com.evlaro.android.ui.adapter.UnRegisterMemberAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnRegisterMemberActivity extends BaseBindingActivity<ActivityUnRegisterMemberBinding> implements UnRegisterMemberContract.View {

    /**
     * Next page number to request, starting at 1. A refresh resets it to 1 and each successful
     * response adds 1, so with limit 8 a refresh loads items 1 to 8 and leaves page at 2, and the
     * next load-more then asks for items 9 to 16.
     */
    private int page = 1;
    private int limit = 8;
    private UnRegisterMemberPresenter unRegisterMemberPresenter;
    private CompanySettingBeans.CompanySettingBean companySetting;
    /**
     * Passed to the adapter in initList and afterwards changed only in place, with clear or addAll
     * followed by notifyDataSetChanged.
     */
    List<UnRegisterBean.ListBean> dataList = new ArrayList<>();
    private UnRegisterMemberAdapter unRegisterMemberAdapter;

    @Override
    public ActivityUnRegisterMemberBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_un_register_member);
    }

    @Override
    public String returnTitle() {
        return "激活员工";
    }

    @Override
    public void initPresenter() {
        unRegisterMemberPresenter = new UnRegisterMemberPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getUnRegisterMember());
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreUnRegisterMember());
        // The selected state flips first and its new value is then sent as "1" for selected or "0"
        // for not selected; nothing in the success callback changes the button again.
        mBinding.ibAllowActiveInviteAuto.setOnClickListener(view -> {
            if (mBinding.ibAllowActiveInviteAuto.isSelected()) {
                mBinding.ibAllowActiveInviteAuto.setSelected(false);
                saveCompanySetting("0");
            } else {
                mBinding.ibAllowActiveInviteAuto.setSelected(true);
                saveCompanySetting("1");
            }
        });
        mBinding.tvNotify.setOnClickListener(view -> notifyDownloadApp());
    }


    @Override
    public void initData() {
        handleIntent();
        initList();
        getUnRegisterMember();
    }

    private void handleIntent() {
        companySetting = (CompanySettingBeans.CompanySettingBean) getIntent().getSerializableExtra("companySetting");
        // When no setting arrives in the intent, the button keeps its layout state and the
        // description stays unchanged until the first page arrives with its own total.
        if (companySetting != null) {
            //设置是否勾选自动邀请未注册员工
            if (companySetting.getAutoSendUnregister() == 0) {
                mBinding.ibAllowActiveInviteAuto.setSelected(false);
            } else {
                mBinding.ibAllowActiveInviteAuto.setSelected(true);
            }
            //总未注册员工数
            mBinding.tvActiveMemberDesc.setText("还有" + companySetting.getUnRegisterCount() + "人未使用靠谱云，请邀请他们");
        }
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        unRegisterMemberAdapter = new UnRegisterMemberAdapter(this, dataList);
        mBinding.recyclerview.setAdapter(unRegisterMemberAdapter);
    }

    /**
     * 获取未注册人员
     */
    private void getUnRegisterMember() {
        // Resetting here makes every refresh start again from the first page, whatever page
        // load-more had reached.
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        // Without personal info no request is sent; a missing company sends an empty companyId
        // instead.
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany() != null ? UserDataUtil.getPersonaInfoBean().getCompany().getId() : "";
        params.put("companyId", companyId);
        params.put("pageNum", page + "");
        params.put("pageSize", limit + "");
        // The map returned by TokenManager.addTokens, not params itself, is what the presenter
        // sends.
        HashMap<String, String> requestParams = TokenManager.addTokens(params);
        unRegisterMemberPresenter.getUnRegisterMember(requestParams);
    }

    /**
     * 加载更多
     */
    private void loadMoreUnRegisterMember() {
        HashMap<String, String> params = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany() != null ? UserDataUtil.getPersonaInfoBean().getCompany().getId() : "";
        params.put("companyId", companyId);
        // Unlike a refresh, page is not reset here, so this asks for the page after the last one
        // that loaded.
        params.put("pageNum", page + "");
        params.put("pageSize", limit + "");
        HashMap<String, String> requestParams = TokenManager.addTokens(params);
        unRegisterMemberPresenter.loadMoreUnRegisterMember(requestParams);
    }

    /**
     * 保存公司设置
     */
    private void saveCompanySetting(String value) {
        HashMap<String, String> params = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany() != null ? UserDataUtil.getPersonaInfoBean().getCompany().getId() : "";
        String userInfoId = UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "";
        params.put("companyId", companyId);
        params.put("userInfoId", userInfoId);
        // The setting is named by type and its new state by value; the presenter also receives the
        // fixed argument "5" as shown.
        params.put("type", "autoSendUnregister");
        params.put("value", value);
        HashMap<String, String> requestParams = TokenManager.addTokens(params);
        unRegisterMemberPresenter.updateCompanySetting(requestParams, "5");
    }

    /**
     * 通知全员下载APP
     */
    private void notifyDownloadApp() {
        HashMap<String, String> params = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() == null) return;
        // Company id and name fall back to empty strings when the personal info has no company,
        // while handlerName and handlerId are always taken from the personal info itself.
        String companyId = "";
        String companyName = "";
        if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            companyId = UserDataUtil.getPersonaInfoBean().getCompany().getId();
            companyName = UserDataUtil.getPersonaInfoBean().getCompany().getName();
        }
        params.put("companyId", companyId);
        params.put("companyName", companyName);
        params.put("handlerName", UserDataUtil.getPersonaInfoBean().getName());
        params.put("handlerId", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> requestParams = TokenManager.addTokens(params);
        unRegisterMemberPresenter.notifyMemberDownloadApp(requestParams);
    }

    @Override
    public void failure() {
        // Both indicators are stopped because the callback does not say whether a refresh or a
        // load-more failed.
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void getUnRegisterMemberSuccess(UnRegisterBean unRegisterBean) {
        mBinding.smartRefreshLayout.finishRefresh();
        UnRegisterBean.UnRegisterListBean unRegisterList = unRegisterBean.getUnRegisterList();
        // A missing list leaves the current rows and the description as they were.
        if (unRegisterList != null && unRegisterList.getList() != null) {
            List<UnRegisterBean.ListBean> list = unRegisterList.getList();
            dataList.clear();
            dataList.addAll(list);
            unRegisterMemberAdapter.notifyDataSetChanged();
            //总未注册员工数
            int total = unRegisterList.getTotal();
            mBinding.tvActiveMemberDesc.setText("还有" + total + "人未使用靠谱云，请邀请他们");
        }
        // This runs even when no list came back, so after any successful refresh page is 2.
        page += 1;
    }

    @Override
    public void loadMoreUnRegisterMemberSuccess(UnRegisterBean unRegisterBean) {
        mBinding.smartRefreshLayout.finishLoadMore();
        UnRegisterBean.UnRegisterListBean unRegisterList = unRegisterBean.getUnRegisterList();
        // A null or empty page ends loading with a toast and returns before page moves, so the
        // next load-more asks for the same page number again.
        if (unRegisterList == null || unRegisterList.getList() == null || unRegisterList.getList().size() <= 0) {
            ToastUtils.show("没有更多数据了哦");
            return;
        }
        List<UnRegisterBean.ListBean> list = unRegisterList.getList();
        dataList.addAll(list);
        unRegisterMemberAdapter.notifyDataSetChanged();
        page += 1;
    }

    /**
     * Nothing on screen changes after the notice or the setting request succeeds.
     */
    @Override
    public void notifyMemberDownloadAppSuccess() {

    }

    @Override
    public void updateCompanySettingSuccess() {

    }
}
