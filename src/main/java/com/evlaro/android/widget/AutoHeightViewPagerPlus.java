/*
 * Sizes itself from the current page's content and can have swipe paging turned off. onMeasure
 * runs the normal ViewPager pass, measures the current page with unbounded height and then
 * measures again with that exact height. The page-selected listener requests a new layout so the
 * height follows page changes, and canSwipe gates both touch hooks.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a scrolling page: it is as tall as its current page's content, and it can be
 * kept from paging by a swipe so that only its tabs switch pages.
 */
public class AutoHeightViewPagerPlus extends ViewPager {
    /**
     * When false, neither touch hook passes events to ViewPager, so swipes neither start nor
     * continue; setCurrentItem still changes pages.
     */
    private boolean canSwipe = true;

    public AutoHeightViewPagerPlus(Context context) {
        this(context, null);
    }

    public AutoHeightViewPagerPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept apart from setOnPageChangeListener, which the screen uses for its own listener.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without this the pager keeps the previous page's height until something else
                // triggers a layout.
                requestLayout();
            }
        });
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager add the page views.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pages are taken as added in page order, child n being page n, as the screens using this
        // pager also do.
        View page = getChildAt(getCurrentItem());
        if (page != null) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            // UNSPECIFIED lets the page report its full content height, e.g. a 1200 px list inside
            // a pager given 600 px still measures 1200.
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Padding is added back so the content area equals the page height.
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so ViewPager never sees the events while swiping is off and touches go
        // only to the pages' own children.
        return canSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canSwipe && super.onTouchEvent(ev);
    }
}
