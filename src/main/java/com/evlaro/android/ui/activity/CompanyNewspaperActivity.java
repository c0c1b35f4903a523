/*
 * Shows a list of notices. On start it requests page 1 with up to 100 items, sorts the returned
 * list in place by update date, and binds it to a vertical RecyclerView through
 * CompanyNewspaperAdapter. Tapping an item reports it as read through the presenter and then opens
 * WebContentActivity with the item's URL. Read-report success and request failures cause no UI
 * change.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.CompanyNewspaperBean;
import com.evlaro.android.databinding.ActivityCompanyNewspaperBinding;
import com.evlaro.android.mvp.contract.CompanyNewspaperContract;
import com.evlaro.android.mvp.presenter.CompanyNewspaperPresenter;
import com.evlaro.android.ui.adapter.CompanyNewspaperAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 靠谱小报
 */
public class CompanyNewspaperActivity extends BaseBindingActivity<ActivityCompanyNewspaperBinding> implements CompanyNewspaperContract.View {
    private CompanyNewspaperPresenter companyNewspaperPresenter;
    /**
     * page is never changed, so only a single request of at most limit (100) items is made.
     */
    private int page = 1;
    private int limit = 100;

    @Override
    public ActivityCompanyNewspaperBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_company_newspaper);
    }

    @Override
    public void initPresenter() {
        companyNewspaperPresenter = new CompanyNewspaperPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        getNewspaperList();
    }

    private void getNewspaperList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(limit));
        // The map returned by TokenManager.addTokens is what the presenter receives.
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        companyNewspaperPresenter.getNewspaperList(tokenMap);
    }

    @Override
    public void getNewspaperListSuccess(CompanyNewspaperBean companyNewspaperBean) {
        // A null response leaves the list unbound.
        if (companyNewspaperBean != null) {
            List<CompanyNewspaperBean.NewspaperBean> newspaperList = companyNewspaperBean.getSysNotifyAdList().getList();
            //按更新时间排序
            Collections.sort(newspaperList, new Comparator<CompanyNewspaperBean.NewspaperBean>() {
                @Override
                public int compare(CompanyNewspaperBean.NewspaperBean o1, CompanyNewspaperBean.NewspaperBean o2) {
                    return o1.getUpdateDate().compareTo(o2.getUpdateDate());
                }
            });
            setNewspaperData(newspaperList);
        }
    }

    /**
     * Each call creates a new layout manager and a new adapter, which replace any previous ones.
     */
    private void setNewspaperData(List<CompanyNewspaperBean.NewspaperBean> newspaperList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        CompanyNewspaperAdapter companyNewspaperAdapter = new CompanyNewspaperAdapter(this, newspaperList);
        mBinding.recyclerview.setAdapter(companyNewspaperAdapter);
        companyNewspaperAdapter.setOnNewspaperClickListener(newspaperBean -> {
            // The read report is sent before navigation and its result is not awaited.
            readNewspaper(newspaperBean);
            Intent toWebContentPage = new Intent();
            // WebContentActivity receives the source tag "company_newspaper" and the item's adUrl
            // as "url".
            toWebContentPage.putExtra("TAG", "company_newspaper");
            toWebContentPage.putExtra("url", newspaperBean.getAdUrl());
            toWebContentPage.setClass(CompanyNewspaperActivity.this, WebContentActivity.class);
            startActivity(toWebContentPage);
        });
    }

    public void readNewspaper(CompanyNewspaperBean.NewspaperBean newspaperBean) {
        HashMap<String, String> map = new HashMap<>();
        // Sends the current user's id and the notice id as adId.
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("adId", newspaperBean.getId());
        HashMap<String, String> tokenMap = (HashMap<String, String>) TokenManager.addTokens(map);
        companyNewspaperPresenter.newspaperHasRead(tokenMap);
    }

    @Override
    public void newspaperHasReadSuccess() {

    }

    @Override
    public void failure() {

    }

    @Override
    public String returnTitle() {
        return "靠谱小报";
    }
}
