/*
 * Hides the soft keyboard when a touch-down lands outside the focused EditText. Both
 * hideInputWhenTouchOtherView variants first exempt touches inside the given views, then call
 * isShouldHideInput, which relies on the bounds test in isTouchView.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class DisplayUtils {

    /**
     * Only ACTION_DOWN is acted on, and a touch inside any listed view leaves the keyboard as it
     * is.
     */
    public final static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> include) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (include != null && !include.isEmpty()) {
                for (int i = 0; i < include.size(); i++) {
                    if (isTouchView(include.get(i), ev)) {
                        return;
                    }
                }
            }

            View v = activity.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here, because isShouldHideInput returns false for null.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * 触摸view之外的地方关闭键盘
     */
    public final static boolean hideInputWhenTouchOtherView(Activity activity, MotionEvent event, View include) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (isTouchView(include, event)) {
                return false;
            }

            View v = activity.getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Edges count as outside because the comparisons are strict: a view at left 100 with width 50
     * spans 100 to 150, so a rawX of 100 or 150 is not a touch on it. A null view or event gives
     * false.
     */
    public static final boolean isTouchView(View view, MotionEvent event) {
        if (view != null && event != null) {
            int[] leftTop = new int[]{0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return event.getRawX() > (float) left && event.getRawX() < (float) right && event.getRawY() > (float) top && event.getRawY() < (float) bottom;
        } else {
            return false;
        }
    }

    public static final boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText qualifies; any other focused view, or none, means there is
        // nothing to hide.
        if (v != null && v instanceof EditText) {
            if (isTouchView(v, event)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
