// Stand-in for Android-PickerView (view.TimePickerView), not served: a dialog with Android's
// DatePicker (when year/month/day are shown) and TimePicker (when hour/minute are shown) that
// hands the chosen Date to the listener on 确定.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final boolean[] type;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, boolean[] type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    public void show() {
        boolean showDate = type[0] || type[1] || type[2];
        // type[5] is never read here, so no seconds are shown and the chosen time always has zero
        // seconds; the library's picker adds a seconds wheel when it is set.
        boolean showTime = type[3] || type[4];
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = new DatePicker(context);
        TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        if (showDate) {
            content.addView(datePicker);
        }
        if (showTime) {
            content.addView(timePicker);
        }
        new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    if (showDate) {
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    } else {
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                    }
                    if (showTime) {
                        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    }
                    listener.onTimeSelect(calendar.getTime(), content);
                })
                .show();
    }
}
