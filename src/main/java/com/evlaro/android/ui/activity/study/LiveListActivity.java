/*
 * Lists all live sessions in pages, with pull-to-refresh and pull-up loading. initData builds the
 * list and fetches the first page straight away. A refresh reloads from page one, and a load-more
 * asks for the page held in pageNum. Requests carry user and company ids and paging values, pass
 * through TokenManager.addTokens and go to the presenter. Its success callbacks replace or extend
 * dataList (the list the adapter was built with) and move pageNum forward.
 */
package com.evlaro.android.ui.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.bean.studybar.LiveListBean;
import com.evlaro.android.databinding.ActivityLiveListBinding;
import com.evlaro.android.mvp.contract.LiveListContract;
import com.evlaro.android.mvp.presenter.LiveListPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.study.LiveListAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class name：LiveListActivity.java
 * class describe：直播列表
 */
public class LiveListActivity extends BaseBindingActivity<ActivityLiveListBinding> implements LiveListContract.View {

  private LiveListPresenter liveListPresenter;
  /**
   * Shared with liveListAdapter from initList onward and changed in place, so the adapter sees
   * each update.
   */
  List<LiveItemBean> dataList;
  private LiveListAdapter liveListAdapter;
  /**
   * Next page to request: reset to 1 by getLiveList, then 2 after its result and one higher after
   * each non-empty extra page.
   */
  private int pageNum = 1;
  private int pageSize = 8;

  public LiveListActivity() {
    dataList = new ArrayList<>();
  }

  @Override
  public ActivityLiveListBinding createDataBinding(Bundle savedInstanceState) {
    return DataBindingUtil.setContentView(this, R.layout.activity_live_list);
  }

  /**
   * Opens this screen with no extras.
   */
  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, LiveListActivity.class));
  }

  @Override
  public void initPresenter() {
    this.liveListPresenter = new LiveListPresenter(this);
  }

  @Override
  public void initView() {
    mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      getLiveList();
    });

    mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      loadMoreLiveList();
    });
  }

  @Override
  public void initData() {
    initList();
    // initList must come first, as the result callback notifies liveListAdapter.
    getLiveList();
  }

  private void initList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerview.setLayoutManager(layoutManager);
    liveListAdapter = new LiveListAdapter(this, dataList);
    mBinding.recyclerview.setAdapter(liveListAdapter);
  }

  private void getLiveList() {
    // A refresh always restarts at page one.
    pageNum = 1;
    HashMap<String, String> map = new HashMap<>();
    if (UserDataUtil.getPersonaInfoBean() != null) {
      map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
      if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
      }
    }
    map.put("pageNum", pageNum+"");
    map.put("pageSize", pageSize+"");

    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    liveListPresenter.getLiveList(tokenMap);
  }

  /**
   * Sends the current pageNum unchanged; only the success callbacks move it.
   */
  private void loadMoreLiveList() {
    HashMap<String, String> map = new HashMap<>();
    if (UserDataUtil.getPersonaInfoBean() != null) {
      map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
      if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
      }
    }
    map.put("pageNum", pageNum+"");
    map.put("pageSize", pageSize+"");
    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    liveListPresenter.loadMoreLiveList(tokenMap);
  }

  @Override
  public void failure() {
  }

  @Override
  public String returnTitle() {
    return "全部直播";
  }

  @Override
  public void getLiveListSuccess(LiveListBean liveListBean) {
    // A null list leaves the screen empty; unlike the search screen, no empty image is shown.
    mBinding.smartRefreshLayout.finishRefresh();
    List<LiveItemBean> list = liveListBean.getList();
    dataList.clear();
    if (list != null) {
      dataList.addAll(list);
    }
    liveListAdapter.notifyDataSetChanged();
    // From 1 this gives 2, so the next load-more asks for the second page.
    pageNum++;
  }

  @Override
  public void loadMoreLiveListSuccess(LiveListBean liveListBean) {
    List<LiveItemBean> list = liveListBean.getList();
    mBinding.smartRefreshLayout.finishLoadMore();
    // An empty page leaves pageNum as it is, so the next pull-up repeats the same request.
    if (list != null && list.size() > 0) {
      dataList.addAll(list);
      liveListAdapter.notifyDataSetChanged();
      pageNum++;
    } else {
      ToastUtils.show("没有更多数据了哦");
    }
  }
}
