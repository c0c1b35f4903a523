/*
 * Slides a view in from above or out upward over 300 ms, using the view's own height as the
 * distance. Visibility is set so the view is shown before sliding in and is gone only after
 * sliding out ends.
 */
package com.evlaro.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 顶部提示条的滑入滑出
 */
public class TranslateAnimationUtil {
    private static final long DURATION = 300;

    /**
     * 从顶部滑入并显示
     */
    public static void slideDown(View view) {
        view.setVisibility(View.VISIBLE);
        // Y runs from -1 to 0 of the view's own height, so the view starts fully above its place.
        // It is made VISIBLE first so the animation is drawn.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    /**
     * 向上滑出并隐藏
     */
    public static void slideUp(View view) {
        // Y moves from 0 to -1 and no fillAfter is set, so without GONE at the end the view would
        // jump back into place once the animation stops.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
