/*
 * Shows a paged, vertically scrolling list of response messages for the current user and company,
 * fetched through a presenter that calls back into this view. Pull-to-refresh asks for page 1 and
 * replaces the list, while pull-up load-more asks for the current page counter and appends to it.
 * The page counter links the two: a refresh resets it to 1, and each successful response moves it
 * forward, so load-more asks for the page after the last one received. The list object is shared
 * with the adapter, so it is changed in place and each change is followed by notifyDataSetChanged.
 */
package com.evlaro.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ResponseMessageBean;
import com.evlaro.android.databinding.FragmentResponseBinding;
import com.evlaro.android.mvp.contract.ResponseContract;
import com.evlaro.android.mvp.presenter.ResponsePresenter;
import com.evlaro.android.ui.adapter.ResponseAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResponseFragment extends BaseFragment<FragmentResponseBinding> implements ResponseContract.View {

    /**
     * This instance is handed to the adapter in initAdapter and never replaced, so clear/addAll on
     * it are what the adapter sees.
     */
    List<ResponseMessageBean.ListDTO> commentDataList = new ArrayList<>();
    private ResponseAdapter responseAdapter;
    private ResponsePresenter responsePresenter;

    /**
     * Holds the next page to request, and is sent as pageNum.
     */
    private int page = 1;
    private int limit = 20;

    @Override
    public FragmentResponseBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_response, container, false);
    }

    public static ResponseFragment newInstance() {
        return new ResponseFragment();
    }

    @Override
    public void initPresenter() {
        responsePresenter = new ResponsePresenter(this);
    }

    @Override
    public void initView() {

        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> getResponseList());

        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreResponseList());
    }

    @Override
    public void lazyInit() {
        // The adapter must exist before the first request, because both success callbacks call
        // responseAdapter.notifyDataSetChanged.
        initAdapter();

        getResponseList();
    }

    private void initAdapter() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(gridLayoutManager);

        responseAdapter = new ResponseAdapter(getLifecycleActivity(), commentDataList);
        mBinding.recyclerview.setAdapter(responseAdapter);
    }

    private void getResponseList() {
        page = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", "" + UserDataUtil.getPersonaInfoBean().getCompanyId());
        params.put("pageNum", "" + page);
        params.put("pageSize", "" + limit);
        // The map returned by TokenManager.addTokens, not params itself, is what goes to the
        // presenter.
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(params);
        responsePresenter.getAllResponse(stringStringHashMap);
    }

    private void loadMoreResponseList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        params.put("companyId", "" + UserDataUtil.getPersonaInfoBean().getCompanyId());
        params.put("pageNum", "" + page);
        params.put("pageSize", "" + limit);
        HashMap<String, String> stringStringHashMap = TokenManager.addTokens(params);
        responsePresenter.loadMoreAllResponse(stringStringHashMap);
    }

    @Override
    public void failure() {

    }

    @Override
    public void getAllResponseSuccess(ResponseMessageBean responseMessageBean) {
        // The refresh indicator is stopped before the branch, so it ends whether or not data came
        // back.
        mBinding.smartRefreshLayout.finishRefresh();

        if (responseMessageBean != null && responseMessageBean.getList() != null) {
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
            commentDataList.clear();
            commentDataList.addAll(responseMessageBean.getList());
            responseAdapter.notifyDataSetChanged();
        } else {
            // The empty view appears only when the response or its list is null; an empty but
            // non-null list hides it and shows no rows.
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }

        // Example: after a refresh page goes from 1 to 2, so the first load-more asks for page 2
        // and, if that returns rows, the next asks for page 3.
        page += 1;
    }


    @Override
    public void loadMoreResponseSuccess(ResponseMessageBean responseMessageBean) {
        mBinding.smartRefreshLayout.finishLoadMore();

        // An empty page is treated as the end of the data, and page is not advanced, so a later
        // load-more asks for the same page again.
        if (responseMessageBean != null && responseMessageBean.getList() != null && responseMessageBean.getList().size() > 0) {
            commentDataList.addAll(responseMessageBean.getList());
            responseAdapter.notifyDataSetChanged();
            page += 1;
        } else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

}
