/*
 * Catches an IllegalArgumentException thrown inside ViewPager's intercept or touch handling and
 * reports the event as unhandled. Every other event and result passes straight through to
 * ViewPager.
 */
package com.evlaro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the photo preview. Its pages zoom with two fingers, and a pinch that ends while the
 * pager tracks a drag makes ViewPager look up a pointer that is gone; that event is dropped instead
 * of crashing the screen.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
