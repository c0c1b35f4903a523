/*
 * Adds no behaviour of its own. Both constructors pass straight to MyViewPagerIndicator, whose
 * realPosition treats a pager with no more items than count as one item per page.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The line indicator of the video banner. That banner does not loop, so its items are its pages;
 * MyViewPagerIndicator tells the two kinds apart by the pager's item count.
 */
public class MyViewPagerVideoIndicator extends MyViewPagerIndicator {

    public MyViewPagerVideoIndicator(Context context) {
        super(context);
    }

    public MyViewPagerVideoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
