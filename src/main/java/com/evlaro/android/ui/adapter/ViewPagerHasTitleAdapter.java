/*
 * Feeds a ViewPager its fragments and tab titles, matching the two lists by position. Titles are
 * fixed when the adapter is built, while fragments arrive later through setList. Until setList is
 * called the pager reports zero pages.
 */
package com.evlaro.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerHasTitleAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public void setList(List<Fragment> list) {
        this.list = list;
    }

    private final ArrayList<String> titleList;


    public ViewPagerHasTitleAdapter(FragmentManager fm, ArrayList<String> titleList) {
        // With this behavior only the fragment on screen is resumed, and its neighbours stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titleList = titleList;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
