// Stand-in for Android-PickerView (listener.OnTimeSelectListener), not served: the date/time the user confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param v the picker's content view
     */
    void onTimeSelect(Date date, View v);
}
