/*
 * Gives a ViewPager its pages from a fragment list the caller builds, returning the same fragment
 * instances by index.
 */
package com.evlaro.android.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 系统通知与待办两页。页签由页面自己设置，这里不给标题。
 */
public class SystemNotifyAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public SystemNotifyAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList) {
        // With this behaviour only the page on screen is moved to RESUMED; the other pages stop at
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem indexes the list directly.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
