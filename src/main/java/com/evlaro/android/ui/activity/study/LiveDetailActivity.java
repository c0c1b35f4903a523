/*
 * Shows one live session, passed in as a serialized LiveItemBean extra, with its cover image, two
 * tabs and a join bar. initData runs in a fixed order: handleIntent must go first because the
 * cover, the tab fragments and the sign-up query all read the bean or the liveId it sets. After
 * the tabs are built, the screen asks the presenter whether the user has signed up, and the answer
 * decides whether the join views show. Tapping the join button sends a join request with the same
 * parameters, and its success hides those views.
 */
package com.evlaro.android.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.bean.studybar.SignUpBean;
import com.evlaro.android.databinding.ActivityLiveDetailBinding;
import com.evlaro.android.mvp.contract.LiveDetailContract;
import com.evlaro.android.mvp.presenter.LiveDetailPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.study.FragmentAdapter;
import com.evlaro.android.ui.fragment.studybar.LiveDetailFragment;
import com.evlaro.android.ui.fragment.studybar.LivePastListFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * class name：LiveDetailActivity.java
 * class describe：直播间
 */
public class LiveDetailActivity extends BaseBindingActivity<ActivityLiveDetailBinding> implements LiveDetailContract.View {

  /**
   * Tab pages in display order: details at index 0 and past sessions at index 1.
   */
  private ArrayList<Fragment> fragments;
  private LiveDetailPresenter liveDetailPresenter;
  private LiveItemBean liveItemBean;
  /**
   * Id of the shown session, copied from the bean and sent with every request and to both tab
   * fragments.
   */
  private String liveId;

  @Override
  public ActivityLiveDetailBinding createDataBinding(Bundle savedInstanceState) {
    return DataBindingUtil.setContentView(this, R.layout.activity_live_detail);
  }

  @Override
  public void initPresenter() {
    this.liveDetailPresenter = new LiveDetailPresenter(this);
  }

  @Override
  public void initView() {

    // Each tap sends a new join request; the join views hide only once joinLearnClassSuccess is
    // called.
    mBinding.tvJoinStudy.setOnClickListener(view -> {
      joinClassLearn();
    });
  }

  @Override
  public void initData() {
    handleIntent();
    initDefaultCover();
    initFragment();
    findIfClassJoinLearn();
  }

  private void handleIntent() {
    // The caller must put a LiveItemBean under this key, because the next line reads its id
    // directly.
    liveItemBean = (LiveItemBean) getIntent().getSerializableExtra("LiveItemBean");
    liveId = liveItemBean.getId();
  }

  private void initDefaultCover() {
    String uri = liveItemBean.getFiles();
    // No cover is loaded for a null or empty files value, leaving whatever the layout shows.
    if (!TextUtils.isEmpty(uri)) {
      Glide.with(this)
              .load(uri)
              .into(mBinding.ivCover);
    }
  }

  private void initFragment() {
    // Titles line up by index with the fragments below, and the tab layout takes its labels from
    // the adapter built from both lists.
    final ArrayList<String> titles = new ArrayList<String>();
    titles.add("直播介绍");
    titles.add("往期");
    fragments = new ArrayList<>();
    // Each fragment receives its own Bundle carrying the session id.
    Bundle bundle = new Bundle();
    bundle.putString("liveId", liveId);
    fragments.add(LiveDetailFragment.newInstance(bundle));
    Bundle bundle2 = new Bundle();
    bundle2.putString("liveId", liveId);
    fragments.add(LivePastListFragment.newInstance(bundle2));
    FragmentManager fm = getSupportFragmentManager();
    FragmentAdapter fragmentAdapter = new FragmentAdapter(fm, fragments, titles);
    // With only two pages, a limit of 2 keeps both fragments alive when switching tabs.
    mBinding.viewPager.setOffscreenPageLimit(2);
    mBinding.viewPager.setAdapter(fragmentAdapter);//给ViewPager设置适配器
    mBinding.viewPager.setCurrentItem(0);//设置当前显示标签页为第一页
    // Bound after setAdapter so the tabs are built from the adapter's pages and titles.
    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);//ViewPager与TabLayout绑定
    mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void findIfClassJoinLearn() {
    HashMap<String, String> map = new HashMap<>();
    // companyId is sent only when a profile with a company exists; unlike the list screens, no
    // userId is added.
    if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
      map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
    }
    map.put("liveId", liveId);
    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    liveDetailPresenter.findClassJoinLearn(tokenMap);
  }

  private void joinClassLearn() {
    HashMap<String, String> map = new HashMap<>();
    if (UserDataUtil.getPersonaInfoBean() != null && UserDataUtil.getPersonaInfoBean().getCompany() != null) {
      map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
    }
    map.put("liveId", liveId);
    HashMap<String, String> tokenMap = TokenManager.addTokens(map);
    liveDetailPresenter.joinLearnClass(tokenMap);
  }

  @Override
  public void failure() {
  }

  @Override
  public String returnTitle() {
    return "直播间";
  }

  @Override
  public void findClassJoinLearnSuccess(SignUpBean signUpBean) {
    // Only a value of exactly 1 counts as signed up and hides the join views; any other value,
    // such as 0, shows them.
    if (signUpBean.getSignupDatas() != 1) {
      mBinding.llJoinStudyLayout.setVisibility(View.VISIBLE);
      mBinding.rlNotJoinStudy.setVisibility(View.VISIBLE);
    } else {
      mBinding.llJoinStudyLayout.setVisibility(View.GONE);
      mBinding.rlNotJoinStudy.setVisibility(View.GONE);
    }
  }

  @Override
  public void joinLearnClassSuccess() {
    mBinding.llJoinStudyLayout.setVisibility(View.GONE);
    mBinding.rlNotJoinStudy.setVisibility(View.GONE);
  }
}
