/*
 * Shows reply and like message fragments in a view pager, with either both pages behind a tab bar
 * or a single page with no tabs. initData reads the two flags from the intent, and setVisibility
 * can change them later. Both paths call initFragment, which rebuilds the title, page titles,
 * fragments and adapter from the current flags.
 */
package com.evlaro.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.evlaro.android.databinding.ActivityLikeOrResponseBinding;
import com.evlaro.android.ui.adapter.MyViewPagerAdapter;
import com.evlaro.android.ui.fragment.LikeFragment;
import com.evlaro.android.ui.fragment.ResponseFragment;
import com.evlaro.android.utils.TabToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LikeOrResponseActivity extends BaseBindingActivity<ActivityLikeOrResponseBinding> {
    private List<String> mTabTitle = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private ResponseFragment responseFragment;
    private LikeFragment likeFragment;

    /**
     * These defaults are overwritten in initData by the intent extras, whose fallbacks are false
     * for replies and true for likes.
     */
    private boolean showResponse = true;
    private boolean showLike = true;


    private static final String EXTRA_SHOW_RESPONSE = "extra_show_response";
    private static final String EXTRA_SHOW_LIKE = "extra_show_like";


    @Override
    public ActivityLikeOrResponseBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_like_or_response);

    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        // With no extras, only the like page is shown.
        showResponse = getIntent().getBooleanExtra( EXTRA_SHOW_RESPONSE,false);
        showLike = getIntent().getBooleanExtra( EXTRA_SHOW_LIKE,true);
        initFragment();
    }

    /**
     * Each call rebuilds everything, creating new fragment instances and a new adapter for the
     * pager.
     */
    public void setVisibility(boolean showResponse,boolean showLike){
        this.showLike = showLike;
        this.showResponse = showResponse;
        initFragment();
    }

    private void initFragment(){
        // Cleared first so repeated initFragment calls do not append duplicate titles and
        // fragments.
        mTabTitle.clear();
        fragments.clear();
        // The title view is found by id under the binding root rather than through a binding
        // field.
        TextView viewById = mBinding.getRoot().findViewById(R.id.tv_title);

        // If both flags are false, the else branch still sets the like title while no fragment is
        // added, leaving the pager adapter empty.
        if(showResponse && showLike){
            viewById.setText("回复/点赞");
        }else if(showResponse){
            viewById.setText("回复");
        }else{
            viewById.setText("点赞");
        }
        // Replies are added before likes, so with both shown, position 0 is replies and position 1
        // is likes, which onTabSelected depends on.
        if(showResponse){
            mTabTitle.add("回复");
            responseFragment = ResponseFragment.newInstance();
            fragments.add(responseFragment);
        }

        if(showLike){
            mTabTitle.add("点赞");
            likeFragment = LikeFragment.newInstance();
            fragments.add(likeFragment);
        }

        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setList(fragments);
        viewPagerAdapter.  setTabTitle(mTabTitle);

        mBinding.viewPager.setAdapter(viewPagerAdapter);

        // The limit equals the page count (1 or 2), so every page is kept alive instead of being
        // recreated when swiped away.
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());

        if(showResponse&&showLike){
            //显示双tab的布局
            mBinding.llTab.setVisibility(View.VISIBLE);
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            // setupWithViewPager creates the tabs from the adapter's pages, using the titles
            // passed through setTabTitle.
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
            mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // The tab strip background is a picture that changes with the selected tab: 0
                    // shows the reply image and 1 shows the like image.
                    if(position ==0){
                        mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_response);
                    }
                    if(position == 1){
                        mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_like);
                    }

                    // Selecting a tab also moves the pager to the same index.
                    mBinding.viewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            TabToastUtils.cancelToast(mBinding.tabLayout);
        }else{
            //显示指定单tab布局
            mBinding.llTab.setVisibility(View.GONE);
            mBinding.tabLayout.setVisibility(View.GONE);
            if(showResponse){
                mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_response);
            }else if(showLike){
                mBinding.llTab.setBackgroundResource(R.mipmap.icon_work_circle_message_like);
            }
        }
    }



    @Override
    public String returnTitle() {
        return "回复/点赞";
    }


}
