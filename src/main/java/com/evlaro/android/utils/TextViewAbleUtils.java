/*
 * Switches a TextView between enabled and disabled, pairing each state with its own background
 * drawable so the look matches whether it accepts clicks.
 */
package com.evlaro.android.utils;

import android.widget.TextView;

import com.evlaro.android.R;

public class TextViewAbleUtils {
    public static void setAble(TextView tv_commit, boolean isAble) {
        if (isAble) {
            tv_commit.setEnabled(true);
            tv_commit.setBackgroundResource(R.drawable.shape_bt_able_6);
        } else {
            tv_commit.setEnabled(false);
            tv_commit.setBackgroundResource(R.drawable.shape_bt_unable_6);
        }
    }

}
