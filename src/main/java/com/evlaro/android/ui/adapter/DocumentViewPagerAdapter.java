/*
 * Fragment pager for the document picker. It hands the page list and the tab titles, in matching
 * order, to MyViewPagerAdapter.
 */
package com.evlaro.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 文件选择页的分页：每个标签一页，标题取自 tabTitle
 */
public class DocumentViewPagerAdapter extends MyViewPagerAdapter {

    public DocumentViewPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> tabTitle) {
        super(fm);
        setList(list);
        setTabTitle(tabTitle);
    }
}
