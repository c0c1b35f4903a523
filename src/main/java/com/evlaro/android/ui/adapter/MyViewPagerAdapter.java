/*
 * Serves the pages and tab titles of a ViewPager from two lists supplied through setters. Only the
 * visible page's fragment is resumed.
 */
package com.evlaro.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> tabTitle;

    public void setTabTitle(List<String> tabTitle) {
        this.tabTitle = tabTitle;
    }

    public void setList(List<Fragment> list) {
        this.list = list;
    }

    public MyViewPagerAdapter(FragmentManager fm) {
        // With this behavior only the current page reaches RESUMED, and the other pages stop at
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // With no list set the pager shows zero pages. Once one is set, tabTitle needs at least as
        // many entries as there are pages.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle.get(position);
    }
}
