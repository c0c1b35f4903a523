/*
 * Shows the past sessions of one live broadcast in a vertical RecyclerView. lazyInit reads the
 * live id from the arguments, builds the adapter around the shared dataList, then asks
 * LivePastPresenter for data with a map holding the live id, the company id when the user profile
 * has one, and the fields added by TokenManager. On success the list is refilled in place and the
 * adapter refreshed; on failure nothing changes.
 */
package com.evlaro.android.ui.fragment.studybar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LivePastItemBean;
import com.evlaro.android.databinding.FragmentLivePastListBinding;
import com.evlaro.android.mvp.contract.LivePastContract;
import com.evlaro.android.mvp.presenter.LivePastPresenter;
import com.evlaro.android.ui.adapter.study.LivePastAdapter;
import com.evlaro.android.ui.fragment.BaseFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivePastListFragment extends BaseFragment<FragmentLivePastListBinding> implements LivePastContract.View {

    @Override
    public FragmentLivePastListBinding createDataBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live_past_list, container, false);
    }

    private String liveId; // 直播id

    /**
     * The adapter is given this same instance, so updates must change its contents rather than
     * assign a new list, or the adapter would keep showing the old one.
     */
    List<LivePastItemBean> dataList = new ArrayList<>();

    private LivePastAdapter livePastAdapter;

    private LivePastPresenter livePastPresenter;

    /**
     * The bundle must carry a "liveId" string, because lazyInit reads it from the arguments.
     */
    public static LivePastListFragment newInstance(Bundle bundle) {
        LivePastListFragment fragment = new LivePastListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initPresenter() {
        livePastPresenter = new LivePastPresenter(this);
    }

    @Override
    public void lazyInit() {
        // The id must be read before initList, because the adapter receives liveId when it is
        // built, and before the request, which sends it.
        liveId = getArguments().getString("liveId");
        // 初始化数据列表
        initList();
        getPastLiveList();
    }


    private void initList() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerview.setLayoutManager(manager);
        livePastAdapter = new LivePastAdapter(getLifecycleActivity(), dataList, liveId);
        mBinding.recyclerview.setAdapter(livePastAdapter);
    }

    /**
     * 获取往期直播列表
     */
    private void getPastLiveList() {
        HashMap<String, String> map = new HashMap<>();
        // companyId is only added when both the profile and its company exist; otherwise the
        // request carries just liveId and the token fields.
        if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
            map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
        }
        map.put("liveId", liveId);
        // The map returned by addTokens is the one sent to the presenter.
        HashMap<String, String> tokenMap = TokenManager.addTokens(map);
        livePastPresenter.getLivePastList(tokenMap);
    }


    /**
     * Nothing is done here, so the list keeps whatever it showed before.
     */
    @Override
    public void failure() {

    }

    @Override
    public void getLivePastListSuccess(List<LivePastItemBean> liveItemBeans) {
        // A null result leaves the list and display unchanged, while an empty list clears them.
        if (liveItemBeans != null) {
            dataList.clear();
            dataList.addAll(liveItemBeans);
            livePastAdapter.notifyDataSetChanged();
        }
    }


}
