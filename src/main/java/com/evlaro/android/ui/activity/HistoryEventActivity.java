/*
 * Loads and lists the alert history that the current user created within their company. initData
 * asks the presenter for it, using the company id and user id from the stored personal info plus
 * the tokens. The success callback either shows the list or an empty-state view. The static
 * startActivity helper opens the screen from any Context.
 */
package com.evlaro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.AlertHistoryBean;
import com.evlaro.android.databinding.ActivityHistoryEventBinding;
import com.evlaro.android.mvp.contract.HistoryEventContract;
import com.evlaro.android.mvp.presenter.HistoryEventPresenter;
import com.evlaro.android.ui.adapter.AlertReportHistoryAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 历史
 */
public class HistoryEventActivity extends BaseBindingActivity<ActivityHistoryEventBinding> implements HistoryEventContract.View {

    private HistoryEventPresenter historyEventPresenter;
    private AlertReportHistoryAdapter alertReportHistoryAdapter;

    @Override
    public ActivityHistoryEventBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_history_event);
    }

    @Override
    public void initPresenter() {
        historyEventPresenter = new HistoryEventPresenter(this);
    }

    /**
     * Puts no extras in the intent, because the screen takes everything it queries from
     * UserDataUtil.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, HistoryEventActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getAlertHistory();
    }

    private void getAlertHistory() {
        HashMap<String, String> params = new HashMap<>();
        // Both ids come from UserDataUtil.getPersonaInfoBean(), and the company id also needs
        // getCompany() to return a value.
        params.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        params.put("createBy", UserDataUtil.getPersonaInfoBean().getId());
        HashMap<String, String> paramsToken = TokenManager.addTokens(params);
        historyEventPresenter.getAlertHistory(paramsToken);
    }

    @Override
    public void getAlertHistorySuccess(List<AlertHistoryBean> alertHistoryDTOSList) {
        // A null or empty list shows llEmpty and leaves the list unset. A non-empty list hides
        // llEmpty and installs a fresh adapter and vertical layout manager on every call.
        if (alertHistoryDTOSList != null && alertHistoryDTOSList.size() > 0) {
            mBinding.llEmpty.setVisibility(View.GONE);
            LinearLayoutManager mYearRecyclerViewManager = new LinearLayoutManager(HistoryEventActivity.this);
            mYearRecyclerViewManager.setOrientation(RecyclerView.VERTICAL);
            alertReportHistoryAdapter = new AlertReportHistoryAdapter(HistoryEventActivity.this, alertHistoryDTOSList);

            mBinding.recyclerviewHistory.setAdapter(alertReportHistoryAdapter);
            mBinding.recyclerviewHistory.setLayoutManager(mYearRecyclerViewManager);
        } else {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "历史";
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return  true;
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }
}
