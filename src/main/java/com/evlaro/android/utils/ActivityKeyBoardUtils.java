/*
 * Keeps an activity's content view sized to the visible part of the window, so a shown soft
 * keyboard shrinks the layout instead of covering it. A global-layout listener compares the
 * visible frame height with the root view height on each layout pass and sets the child's height
 * from that.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Android 解决 键盘弹出时覆盖 布局，软键盘遮住输入框
 */
public class ActivityKeyBoardUtils {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * The listener it registers keeps the created object alive, so callers need not hold it.
     */
    public static void assistActivity(Activity activity) {
        new ActivityKeyBoardUtils(activity);
    }

    private ActivityKeyBoardUtils(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The content FrameLayout must already have a child, and that child's layout params must
        // be FrameLayout.LayoutParams for the cast below.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // usableHeightPrevious starts at 0, so the first layout always runs the check. Later
        // passes resize only when the visible height has changed.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Keyboard counts as shown when over a quarter of the root height is hidden. Root 2000
            // with visible 1200: the difference 800 exceeds 500, so height becomes 1200. Visible
            // 1900: the difference 100 does not, so height stays 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                //true for keyboard showing
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                //false for keyboard not showing
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

}
