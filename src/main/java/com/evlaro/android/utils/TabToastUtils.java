/*
 * Stops tabs in a TabLayout from showing their label tooltip on long press by clearing the tooltip
 * text and consuming the long click. Tabs added later are not covered, so call it after all tabs
 * exist.
 */
package com.evlaro.android.utils;

import androidx.appcompat.widget.TooltipCompat;

import com.google.android.material.tabs.TabLayout;

public class TabToastUtils {

    /**
     * 去掉 TabLayout 长按标签时弹出的提示
     */
    public static void cancelToast(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TooltipCompat.setTooltipText(tab.view, null);
                tab.view.setOnLongClickListener(v -> true);
            }
        }
    }
}
