/*
 * Builds the category pager on FragmentAdapter, turning course types into tab titles so that the
 * title at index i is the i-th category's name.
 */
package com.evlaro.android.ui.adapter.study;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evlaro.android.bean.studybar.CourseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类分页：第 i 页是第 i 个分类的课程列表，页签标题是分类名
 */
public class FragmentCourseListAdapter extends FragmentAdapter {

    public FragmentCourseListAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<CourseTypeBean> courseTypeBeans) {
        super(fm, fragmentList, names(courseTypeBeans));
    }

    /**
     * This is static because it runs inside the super call, before the instance exists. The output
     * keeps the input order, so it must line up with fragmentList; a null list throws.
     */
    private static ArrayList<String> names(List<CourseTypeBean> courseTypeBeans) {
        ArrayList<String> names = new ArrayList<>();
        for (CourseTypeBean courseTypeBean : courseTypeBeans) {
            names.add(courseTypeBean.getName());
        }
        return names;
    }
}
