/*
 * Shows course cards on the category and search list pages exactly as CourseAdapter does; the
 * constructor only forwards the context and the list.
 */
package com.evlaro.android.ui.adapter.study;

import android.content.Context;

import com.evlaro.android.bean.studybar.ClassItemBean;

import java.util.List;

/**
 * 课程列表页（分类、搜索）用的课程卡片，与学习吧首页的 CourseAdapter 相同
 */
public class CourseListAdapter extends CourseAdapter {

    public CourseListAdapter(Context context, List<ClassItemBean> dataList) {
        super(context, dataList);
    }
}
