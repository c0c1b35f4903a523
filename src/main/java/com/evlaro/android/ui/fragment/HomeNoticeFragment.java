/*
 * Shows the home page notice list, first from a cached NoticeListBean and then from paged server
 * requests. lazyInit wires the adapter to noticeList, restores the cache and fetches page 1. The
 * presenter replies through getHomePageNoticeSuccess, loadMoreHomePageNoticeSuccess or failure,
 * which rewrite noticeList, advance page and finish the refresh layout of a parent HomeFragment.
 * An EventBean aimed at a HomeFragment triggers a reload from page 1.
 */
package com.evlaro.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.NoticeListBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.databinding.FragmentHomeNoticeBinding;
import com.evlaro.android.mvp.contract.HomeNoticeFragmentContract;
import com.evlaro.android.mvp.presenter.HomeNoticeFragmentPresenter;
import com.evlaro.android.ui.adapter.HomeNoticeAdapter;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNoticeFragment extends BaseFragment<FragmentHomeNoticeBinding> implements HomeNoticeFragmentContract.View {
    private HomeNoticeFragmentPresenter homeNoticeFragmentPresenter;
    /**
     * Page to request next: getHomePageNotice sets it to 1 and each successful response adds one,
     * so after the first load loadMoreHomePageNotice asks for page 2.
     */
    private int page = 1;
    private int limit = 20;
    private HomeNoticeAdapter homeNoticeAdapter;
    /**
     * Shared with the adapter and changed only in place, followed by a notify.
     */
    private List<NoticeListBean.ListDTO> noticeList = new ArrayList<>();

    @Override
    public FragmentHomeNoticeBinding createDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guards against registering twice, which EventBus rejects, when the view is recreated for
        // the same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register( this );
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_notice,container,false);
    }

    public static HomeNoticeFragment newInstance(){
        return new HomeNoticeFragment();
    }

    @Override
    public void initPresenter() {
        homeNoticeFragmentPresenter = new HomeNoticeFragmentPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void lazyInit() {
        // The adapter is built before loadCache because refreshUI notifies it; cached notices then
        // show until the first page arrives.
        initCircleList();
        loadCache();
        getHomePageNotice();
    }

    private void initCircleList() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        homeNoticeAdapter = new HomeNoticeAdapter(getLifecycleActivity(),noticeList);
        mBinding.recyclerview.setAdapter(homeNoticeAdapter);
    }

    private void loadCache(){
        // A null callback value means no cached notices, and the view stays as it is.
        IOCacheUtils.getCacheValue(IOCacheUtils.cacheHomeNoticeList, NoticeListBean.class, systemNotificationBean -> {
            if(systemNotificationBean != null){
                refreshUI(systemNotificationBean);
            }
        });
    }

    public void getHomePageNotice() {
        page = 1;
        HashMap<String,String> map = new HashMap<>();
        // Empty user and company ids stand in when no personal info is stored, so building the
        // request does not dereference a null bean.
        map.put("userId", UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "");
        map.put("pageNum",page+"");
        map.put("pageSize",limit+"");
        map.put("toDoSysNotifyType","6");
        map.put("companyId", UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getCompanyId() : "");
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        // The request is dropped if initPresenter has not run yet.
        if (homeNoticeFragmentPresenter != null) {
            homeNoticeFragmentPresenter.getHomePageNotice(tokenMap);
        }
    }

    public void loadMoreHomePageNotice() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getId() : "");
        // Uses page as it stands; only the success callback advances it, so a failed load-more
        // retries the same page.
        map.put("pageNum",page+"");
        map.put("pageSize",limit+"");
        map.put("toDoSysNotifyType","6");
        map.put("companyId", UserDataUtil.getPersonaInfoBean() != null ? UserDataUtil.getPersonaInfoBean().getCompanyId() : "");
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        homeNoticeFragmentPresenter.loadMoreHomePageNotice(tokenMap);
    }

    @Override
    public void getHomePageNoticeSuccess(NoticeListBean systemNotificationBeans) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishRefresh();
            }
        }

        // Only a non-empty list is cached, so an empty response keeps the earlier cached notices
        // for the next start while the screen shows the empty state.
        if (systemNotificationBeans != null && systemNotificationBeans.getList() != null && systemNotificationBeans.getList().size() != 0) {
            IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeNoticeList,systemNotificationBeans, SystemNotificationBean.class);
        }

        refreshUI(systemNotificationBeans);
        // Advances even on an empty or null result, so the next load-more asks for page 2.
        page++;
    }

    /**
     * A non-empty list replaces the shown notices and hides the placeholder with INVISIBLE,
     * keeping its space; null, a missing list or an empty list clears the items and shows the
     * placeholder.
     */
    private void refreshUI(NoticeListBean systemNotificationBeans){
        if (systemNotificationBeans != null && systemNotificationBeans.getList() != null && systemNotificationBeans.getList().size() != 0) {
            List<NoticeListBean.ListDTO> list = systemNotificationBeans.getList();
            noticeList.clear();
            noticeList.addAll(list);
            homeNoticeAdapter.notifyDataSetChanged();
        }
        if (systemNotificationBeans  == null || systemNotificationBeans.getList() == null || systemNotificationBeans.getList().size() == 0){
            noticeList.clear();
            homeNoticeAdapter.notifyDataSetChanged();
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }else {
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadMoreHomePageNoticeSuccess(NoticeListBean systemNotificationBeans) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishLoadMore();
            }
        }
        // A null or empty page leaves page where it is and shows a toast saying there is no more
        // data. Page equal to 1 means no first-page response has been counted since the reset, so
        // the list is replaced rather than extended.
        if (systemNotificationBeans != null && systemNotificationBeans.getList() != null && systemNotificationBeans.getList().size() != 0) {
            if (page == 1){
                noticeList.clear();
            }
            noticeList.addAll(systemNotificationBeans.getList());
            homeNoticeAdapter.notifyDataSetChanged();
            page++;
        }else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    @Override
    public void failure() {
        // Finishes both spinners because the callback does not say whether the refresh or the
        // load-more failed.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishRefresh();
            }
        }
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean event) {
        // Events for any other fragment are ignored.
        if (event.getFragment() instanceof HomeFragment){
            getHomePageNotice();
        }
    }
}
