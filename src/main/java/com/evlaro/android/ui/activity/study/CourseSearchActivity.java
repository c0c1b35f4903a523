/*
 * Searches courses by keyword and shows them in a paged list that can be refreshed and extended.
 * Each edit of the search box, and each pull-to-refresh, starts a first-page request, while a
 * pull-up asks for the page held in pageNum. Both requests build a string map of user and company
 * ids, paging values and the trimmed keyword, pass it through TokenManager.addTokens and hand it
 * to the presenter. The presenter reports back through the two success callbacks, which rewrite or
 * extend dataList (the same list object the adapter was built with), then notify the adapter and
 * move pageNum on.
 */
package com.evlaro.android.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.bean.studybar.ClassListBean;
import com.evlaro.android.databinding.ActivityCourseSearchBinding;
import com.evlaro.android.interfaces.TextWatcherSimple;
import com.evlaro.android.mvp.contract.CourseSearchContract;
import com.evlaro.android.mvp.presenter.CourseSearchPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.study.CourseListAdapter;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class name：CourseSearchActivity
 * class describe：课程搜索
 */
public class CourseSearchActivity extends BaseBindingActivity<ActivityCourseSearchBinding> implements CourseSearchContract.View {
  private CourseSearchPresenter courseSearchPresenter;
  /**
   * Next page to request: it is 1 before any result, set to 2 after a first-page result, and
   * raised by one after each non-empty extra page.
   */
  private int pageNum = 1;
  private int pageSize = 8;
  /**
   * Created here and handed to the adapter in initList, so it is always changed in place and never
   * replaced.
   */
  private List<ClassItemBean> dataList;
  private CourseListAdapter courseListAdapter;

  public CourseSearchActivity() {
    dataList = new ArrayList<>();
  }

  @Override
  public ActivityCourseSearchBinding createDataBinding(Bundle savedInstanceState) {
    return  DataBindingUtil.setContentView(this, R.layout.activity_course_search);
  }

  @Override
  public void initPresenter() {
    this.courseSearchPresenter = new CourseSearchPresenter(this);
  }

  @Override
  public void initView() {
    mBinding.searchCancel.setOnClickListener(view -> finish());
    // Giving the cancel button focus at start keeps the search field from holding focus when the
    // screen opens.
    mBinding.searchCancel.setFocusable(true);
    mBinding.searchCancel.setFocusableInTouchMode(true);
    mBinding.searchCancel.requestFocus();
    mBinding.searchCancel.setOnClickListener(view -> finish());
    // Fires on every character change, so typing a word sends one request per keystroke; clearing
    // the field ends in the empty-keyword toast instead.
    mBinding.etSearch.addTextChangedListener(new TextWatcherSimple() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        getSearchResult();
      }
    });

    mBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
      getSearchResult();
    });

    mBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
      loadMoreSearchResult();
    });

  }

  @Override
  public void initData() {
    initList();
  }

  /**
   * Must run before any search result arrives, since both success callbacks use courseListAdapter.
   */
  private void initList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerview.setLayoutManager(layoutManager);
    courseListAdapter = new CourseListAdapter(this, dataList);
    mBinding.recyclerview.setAdapter(courseListAdapter);
  }

  private void getSearchResult() {
    String keyWord =mBinding.etSearch.getText().toString().trim();
    // An empty or all-space keyword sends nothing; the refresh spinner is finished here because no
    // success callback will come to finish it.
    if (TextUtils.isEmpty(keyWord)) {
      ToastUtils.show("请先输入搜索词");
      mBinding.smartRefreshLayout.finishRefresh();
      return;
    }
    // A new search always restarts at page one, whatever was loaded before.
    pageNum = 1;
    HashMap<String, String> map = new HashMap<>();
    // userId and companyId are added only when a profile is stored, and companyId only when that
    // profile has a company.
    if (UserDataUtil.getPersonaInfoBean() != null) {
      map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
      if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
      }
    }
    map.put("pageNum", pageNum+"");
    map.put("pageSize", pageSize+"");
    map.put("keyWord", keyWord);
    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    courseSearchPresenter.getSearchResult(tokenMap);
  }

  private void loadMoreSearchResult() {
    String keyWord =mBinding.etSearch.getText().toString().trim();
    if (TextUtils.isEmpty(keyWord)) {
      ToastUtils.show("请先输入搜索词");
      mBinding.smartRefreshLayout.finishLoadMore();
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    if (UserDataUtil.getPersonaInfoBean() != null) {
      map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
      if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
        map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
      }
    }
    // pageNum is left as the last success set it, e.g. 2 after the first page and 3 after one
    // extra page.
    map.put("pageNum", pageNum+"");
    map.put("pageSize", pageSize+"");
    map.put("keyWord", keyWord);
    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    courseSearchPresenter.loadMoreSearchResult(tokenMap);
  }

  @Override
  public void failure() {
  }

  @Override
  public String returnTitle() {
    return null;
  }

  @Override
  public void getSearchResultSuccess(ClassListBean classListBean) {
    // Replaces the whole list; a null list counts as empty and shows the empty image.
    mBinding.smartRefreshLayout.finishRefresh();
    List<ClassItemBean> list = classListBean.getList();
    dataList.clear();
    if (list != null) {
      dataList.addAll(list);
    }
    if (list == null || list.size() == 0) {
      mBinding.ivEmpty.setVisibility(View.VISIBLE);
    } else {
      mBinding.ivEmpty.setVisibility(View.INVISIBLE);
    }
    courseListAdapter.notifyDataSetChanged();
    // Set to 2 rather than incremented, so the next load-more asks for the page after this first
    // one.
    pageNum = 2;
  }

  @Override
  public void loadMoreSearchResultSuccess(ClassListBean classListBean) {
    List<ClassItemBean> list = classListBean.getList();
    mBinding.smartRefreshLayout.finishLoadMore();
    // A null or empty page leaves pageNum unchanged, so a later pull-up asks for the same page
    // again.
    if (list != null && list.size() > 0) {
      dataList.addAll(list);
      courseListAdapter.notifyDataSetChanged();
      pageNum++;
    } else {
      ToastUtils.show("没有更多数据了哦");
    }
  }
}
