/*
 * Shows the home page's colleague circle feed as a vertical list, filling it from a cached copy
 * first and then from paged server requests. lazyInit builds the adapter over
 * colleagueCircleBeans, restores the cache and requests page 1. The presenter answers through
 * getCircleListSuccess, loadMoreCircleListSuccess or failure, which rewrite that shared list,
 * advance page and finish the spinners of a parent HomeFragment that owns the refresh layout. An
 * EventBean aimed at a HomeFragment reloads from page 1.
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
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.databinding.FragmentHomeCircleBinding;
import com.evlaro.android.mvp.contract.HomeCircleFragmentContract;
import com.evlaro.android.mvp.presenter.HomeCircleFragmentPresenter;
import com.evlaro.android.ui.adapter.HomeCircleAdapter;
import com.evlaro.android.utils.IOCacheUtils;
import com.evlaro.android.utils.TimeUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeCircleFragment extends BaseFragment<FragmentHomeCircleBinding> implements HomeCircleFragmentContract.View {
    private HomeCircleFragmentPresenter homeCircleFragmentPresenter;
    /**
     * Passed to the adapter and only mutated in place here, through clear and addAll followed by a
     * notify.
     */
    private List<ColleagueCircleBean> colleagueCircleBeans = new ArrayList<>();
    private HomeCircleAdapter homeCircleAdapter;
    /**
     * Next page to ask for: getCircleList resets it to 1 and each successful response adds one, so
     * after a refresh lands loadMoreCircleList requests page 2, then 3.
     */
    private int page = 1;
    private int limit = 20;
    @Override
    public FragmentHomeCircleBinding createDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The guard stops a second register call, which EventBus rejects, when the view is created
        // again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register( this );
        }
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_circle,container,false);
    }

    public static HomeCircleFragment newInstance(){
        return new HomeCircleFragment();
    }

    @Override
    public void initPresenter() {
        homeCircleFragmentPresenter = new HomeCircleFragmentPresenter(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void lazyInit() {
        // The adapter must exist before loadCache, because refreshUI notifies it; cached items
        // appear first and the request then replaces them.
        initCircleList();
        loadCache();
        getCircleList();
    }

    private void initCircleList() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        homeCircleAdapter = new HomeCircleAdapter(getLifecycleActivity(),colleagueCircleBeans);
        mBinding.recyclerview.setAdapter(homeCircleAdapter);
    }

    private void loadCache(){
        // A null result means nothing is cached, and the current view is left as it is.
        IOCacheUtils.getListCacheValue(IOCacheUtils.cacheHomeCircleList, ColleagueCircleBean.class, response -> {
            if(response != null){
                refreshUI(response);
            }
        });
    }

    public void getCircleList() {
        page = 1;
        String currentDate = TimeUtils.timeStamp2Date();
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("pageIndex",page+"");
        map.put("pageSize",limit+"");
        map.put("flag","");
        map.put("currentDate",currentDate);
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        homeCircleFragmentPresenter.getCircleList(tokenMap);
    }

    /**
     * Sends page as it stands; only the success callback moves it, so a failed load-more asks for
     * the same page again.
     */
    public void loadMoreCircleList() {
        String currentDate = TimeUtils.timeStamp2Date();
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("pageIndex",page+"");
        map.put("pageSize",limit+"");
        map.put("flag","");
        map.put("currentDate",currentDate);
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        homeCircleFragmentPresenter.loadMoreCircleList(tokenMap);
    }

    @Override
    public void getCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeans) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishRefresh();
            }
        }

        // A non-null list overwrites the cache even when empty, so the next start shows the empty
        // state.
        if (colleagueCircleBeans != null) {
            IOCacheUtils.putCacheValue(IOCacheUtils.cacheHomeCircleList,colleagueCircleBeans,List.class);
        }

        refreshUI(colleagueCircleBeans);
        // Counts up even for a null or empty result, so the next load-more asks for page 2 either
        // way.
        page++;
    }

    /**
     * Replaces the shown items with the given list; null or empty clears them and shows the
     * placeholder, otherwise the placeholder is hidden with INVISIBLE, which keeps its layout
     * space.
     */
    private void refreshUI(List<ColleagueCircleBean> colleagueCircleBeans){
        if (colleagueCircleBeans != null) {
            this.colleagueCircleBeans.clear();
            homeCircleAdapter.notifyDataSetChanged();
            this.colleagueCircleBeans.addAll(colleagueCircleBeans);
            homeCircleAdapter.notifyDataSetChanged();
        }
        if (colleagueCircleBeans == null || colleagueCircleBeans.size() == 0){
            this.colleagueCircleBeans.clear();
            homeCircleAdapter.notifyDataSetChanged();
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }else {
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadMoreCircleListSuccess(List<ColleagueCircleBean> colleagueCircleBeans) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof HomeFragment) {
                ((HomeFragment) parentFragment).mBinding.smartRefreshLayout.finishLoadMore();
            }
        }
        // A null or empty page leaves page unchanged and shows a toast saying there is no more
        // data. If page is still 1, no refresh has been counted since the last reset, so the items
        // are replaced instead of appended.
        if (colleagueCircleBeans != null && colleagueCircleBeans.size() > 0){
            if (page == 1){
                this.colleagueCircleBeans.clear();
            }
            this.colleagueCircleBeans.addAll(colleagueCircleBeans);
            homeCircleAdapter.notifyDataSetChanged();
            page++;
        }else {
            ToastUtils.show("没有更多数据了哦");
        }
    }

    @Override
    public void failure() {
        // Finishes both spinners, since the callback does not say which request failed.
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
        // Only events whose fragment is a HomeFragment reload the feed; others are ignored.
        if (event.getFragment() instanceof HomeFragment){
            getCircleList();
        }
    }
}
