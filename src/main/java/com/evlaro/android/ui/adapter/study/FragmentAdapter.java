/*
 * Supplies a ViewPager with a fixed list of fragments and a parallel list of tab titles, where
 * title i belongs to fragment i.
 */
package com.evlaro.android.ui.adapter.study;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    ArrayList<String> titles;
    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, ArrayList<String> titles) {
        // With this behavior, only the visible fragment reaches the resumed state; the others stop
        // at started.
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
       this.fragmentList=fragmentList;
       this.titles=titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages.
        return fragmentList!=null?fragmentList.size():0;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
