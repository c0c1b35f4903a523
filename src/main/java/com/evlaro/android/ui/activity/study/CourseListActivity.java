/*
 * Lists courses in one tab per category: initData requests the category list, and
 * findTableTitleListSuccess builds a CourseListFragment for each category and pairs it with a tab.
 * The request carries userId and companyId when the profile has them, plus a fixed type of "4".
 * The adapter receives the fragments together with the category list in matching order. The search
 * icon opens CourseSearchActivity.
 */
package com.evlaro.android.ui.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.CourseTypeBean;
import com.evlaro.android.databinding.ActivityCourseListBinding;
import com.evlaro.android.mvp.contract.CourseListContract;
import com.evlaro.android.mvp.presenter.CourseListPresenter;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.ui.adapter.study.FragmentCourseListAdapter;
import com.evlaro.android.ui.fragment.studybar.CourseListFragment;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseListActivity extends BaseBindingActivity<ActivityCourseListBinding> implements CourseListContract.View {
    private ArrayList<Fragment> fragments;
    private CourseListPresenter courseListPresenter;

    @Override
    public ActivityCourseListBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_course_list);
    }

    /**
     * Launches the screen without extras; everything shown is loaded after start.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CourseListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        courseListPresenter = new CourseListPresenter(this);
    }

    @Override
    public void initView() {
        mBinding.ivSearch.setOnClickListener(view -> {
            startActivity(new Intent(this, CourseSearchActivity.class));
        });
    }

    @Override
    public void initData() {
        getCourseType();
    }

    private void getCourseType() {
        // userId is added only when a profile exists, and companyId only when that profile also
        // has a company.
        HashMap<String, String> map = new HashMap<>();
        if (UserDataUtil.getPersonaInfoBean() != null) {
            map.put("userId", UserDataUtil.getPersonaInfoBean().getId());
            if (UserDataUtil.getPersonaInfoBean().getCompany() != null) {
                map.put("companyId", UserDataUtil.getPersonaInfoBean().getCompany().getId());
            }
        }

        map.put("type", "4");

        HashMap<String, String> map1 = TokenManager.addTokens(map);
        courseListPresenter.findTableTitleList(map1);
    }

    //获取课程分类成功
    @Override
    public void findTableTitleListSuccess(List<CourseTypeBean> courseTypeBeans) {
        initFragment(courseTypeBeans);
    }

    private void initFragment(List<CourseTypeBean> courseTypeBeans) {
        // Fragments are created in the same order as the categories, so page i shows category i;
        // an empty list leaves the pager with no pages.
        fragments = new ArrayList<>();

        for (CourseTypeBean courseTypeBean : courseTypeBeans) {
            String typeId = courseTypeBean.getId();
            // Each page is built only from its category id and loads its own courses.
            CourseListFragment fragment = CourseListFragment.newInstance(typeId);
            fragments.add(fragment);
        }

        FragmentCourseListAdapter adapter = new FragmentCourseListAdapter(this.getSupportFragmentManager(), fragments, courseTypeBeans);

        //设置缓存的页面数量
        mBinding.viewPager.setOffscreenPageLimit(2);

        //设置适配器
        mBinding.viewPager.setAdapter(adapter);
        //显示初始页面
        mBinding.viewPager.setCurrentItem(0);
        //tabLayout与viewpager关联
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        //设置tab的点击监听，需要在tabLayout与viewpager关联之后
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
        //实现viewpager滑动监听
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void failure() {
    }

    @Override
    public String returnTitle() {
        return "全部课程";
    }
}
