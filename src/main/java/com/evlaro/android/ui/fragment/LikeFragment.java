/*
 * Lists the like messages for the current user and company, with its own pull-to-refresh and
 * load-more. initView hooks the refresh layout to getLikeList, which restarts at page 1, and to
 * loadMoreLikeList, which requests the current page. lazyInit builds the adapter over likeDataList
 * and loads the first page. Each success callback finishes its own spinner, then replaces or
 * extends likeDataList and advances page.
 */
package com.evlaro.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.LikeMessageBean;
import com.evlaro.android.databinding.FragmentLikeBinding;
import com.evlaro.android.mvp.contract.LikeContract;
import com.evlaro.android.mvp.presenter.LikePresenter;
import com.evlaro.android.ui.adapter.LikeAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LikeFragment extends BaseFragment<FragmentLikeBinding> implements LikeContract.View{
    private LikePresenter likePresenter;
    private LikeAdapter likeAdapter;
    /**
     * Reset to 1 by getLikeList and raised by one per successful response, so after a refresh the
     * first load-more asks for page 2.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Handed to the adapter and changed only in place, then notified.
     */
    List<LikeMessageBean.ListDTO> likeDataList = new ArrayList<>();
    @Override
    public FragmentLikeBinding createDataBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_like,container,false);
    }

    public static LikeFragment newInstance(){
        return new LikeFragment();
    }

    @Override
    public void initPresenter() {
        likePresenter = new LikePresenter(this);
    }

    @Override
    public void initView() {
        mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getLikeList();
        });
        mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMoreLikeList();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void lazyInit() {
        // The adapter has to exist before the request, because getAllLikeSuccess notifies it.
        initAdapter();
        getLikeList();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        likeAdapter = new LikeAdapter(getLifecycleActivity(),likeDataList);
        mBinding.recyclerview.setAdapter(likeAdapter);
    }

    private void getLikeList() {
        page = 1;
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId()+"");
        map.put("pageNum",page+"");
        map.put("pageSize",limit+"");
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        likePresenter.getAllLike(tokenMap);
    }

    private void loadMoreLikeList() {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompanyId()+"");
        map.put("pageNum",page+"");
        map.put("pageSize",limit+"");
        HashMap<String,String> tokenMap = TokenManager.addTokens(map);
        likePresenter.loadMoreAllLike(tokenMap);
    }

    @Override
    public void failure() {

    }

    @Override
    public void getAllLikeSuccess(LikeMessageBean likeMessageBean) {
        mBinding.smartRefreshLayout.finishRefresh();
        // Any non-null list, even an empty one, replaces the items and hides the empty view; only
        // a null bean or list shows the empty view, and then the old items stay.
        if (likeMessageBean != null && likeMessageBean.getList() != null){
            mBinding.llEmpty.setVisibility(View.INVISIBLE);
            likeDataList.clear();
            likeDataList.addAll(likeMessageBean.getList());
            likeAdapter.notifyDataSetChanged();
        }else {
            mBinding.llEmpty.setVisibility(View.VISIBLE);
        }

        // Counts up even when nothing came back, so a following load-more requests page 2.
        page++;
    }

    @Override
    public void loadMoreLikeSuccess(LikeMessageBean likeMessageBean) {
        mBinding.smartRefreshLayout.finishLoadMore();
        // Appends with no page-1 check. A null or empty page leaves page as is and shows a toast
        // saying there is no more data.
        if (likeMessageBean != null && likeMessageBean.getList() != null && likeMessageBean.getList().size() > 0){
            likeDataList.addAll(likeMessageBean.getList());
            likeAdapter.notifyDataSetChanged();
            page++;
        }else {
            ToastUtils.show("没有更多数据了哦");
        }
    }
}
