package com.evlaro.android.ui.adapter.study;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlaro.android.bean.studybar.CourseTypeBean;

import java.util.List;

/**
 * 课程分类分页：第 i 页是第 i 个分类的课程列表，页签标题是分类名
 */
public class FragmentCourseListAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final List<CourseTypeBean> courseTypeBeans;

    public FragmentCourseListAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<CourseTypeBean> courseTypeBeans) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.courseTypeBeans = courseTypeBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return courseTypeBeans.get(position).getName();
    }
}
