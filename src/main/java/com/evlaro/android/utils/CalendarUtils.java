/*
 * Date helpers built on a default Calendar: the weekday name of a date, its DAY_OF_WEEK index, a
 * date shifted by whole days, and the seven dates of the Sunday-to-Saturday week that contains a
 * date. getCurrentWeekDate uses the index to find how far back Sunday is. It then fills the array
 * with offsets produced by getAddSomeDayDate.
 */
package com.evlaro.android.utils;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: calendar util
 */
public class CalendarUtils {

    /**
     * Indexed 0 to 6 starting from Sunday, which matches Calendar.DAY_OF_WEEK minus one.
     */
    public static String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final String TAG = "CalendarUtils";


    /**
     * 获取星期
     */
    public static String getWeekNameOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        boolean isFirstSunday = (cal.getFirstDayOfWeek() == Calendar.SUNDAY);
        int weekDay;
        if (isFirstSunday) {
            // Field 7 is Calendar.DAY_OF_WEEK. Its values run from 1 for Sunday to 7 for Saturday
            // whatever the first day of the week is, so either branch yields 0 to 6. For example,
            // a Wednesday gives 4 - 1 = 3.
            weekDay = cal.get(7) - 1;
        } else {
            weekDay = cal.get(7) - 1;
        }
        // Keeps the array index from going below 0.
        if (weekDay < 0) {
            weekDay = 0;
        }
        return weekDays[weekDay];
    }


    /**
     * 获取星期index
     * @return 1 2 3 4 5 6 7
     */
    public static Integer getWeekIndexOfDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Returns 1 for Sunday through 7 for Saturday, the fixed Calendar constants, independent
        // of locale.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取date日期的后N天
     * 当 someDay = -1  获取昨天的日期    1 获取明天
     */
    public static Date getAddSomeDayDate(Date date, int someDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding to DAY_OF_MONTH carries over month and year boundaries, so the last day of a
        // month plus 1 is the first day of the next. The time of day is kept.
        calendar.add(Calendar.DAY_OF_MONTH, someDay);
        return calendar.getTime();
    }

    /**
     * 获取date当周的一周
     */
    public static Date[] getCurrentWeekDate(Date date) {
        // 1,2,3,4,5,6,7 与周日到周六对应
        Integer mondayPlus = getWeekIndexOfDate(date);
        Log.e(TAG, "getCurrentWeekDate: " + mondayPlus);
        // Slot 0 is Sunday and slot 6 is Saturday. The input date lands at index mondayPlus - 1,
        // and every other slot is its day offset from the input. DAY_OF_WEEK is always 1 to 7, so
        // exactly one branch below fills the array.
        Date[] dates = new Date[7];

        if (mondayPlus == 1) {
            //星期天
            dates[0] = date;

            dates[1] = getAddSomeDayDate(date, 1);
            dates[2] = getAddSomeDayDate(date, 2);
            dates[3] = getAddSomeDayDate(date, 3);
            dates[4] = getAddSomeDayDate(date, 4);
            dates[5] = getAddSomeDayDate(date, 5);
            dates[6] = getAddSomeDayDate(date, 6);
        }

        // Monday, index 2: Sunday is one day back, so the offsets run from -1 to 5.
        if (mondayPlus == 2) {
            //星期一
            dates[0] = getAddSomeDayDate(date, -1);
            dates[1] = date;

            dates[2] = getAddSomeDayDate(date, 1);
            dates[3] = getAddSomeDayDate(date, 2);
            dates[4] = getAddSomeDayDate(date, 3);
            dates[5] = getAddSomeDayDate(date, 4);
            dates[6] = getAddSomeDayDate(date, 5);

        }

        if (mondayPlus == 3) {
            //星期二
            dates[0] = getAddSomeDayDate(date, -2);
            dates[1] = getAddSomeDayDate(date, -1);
            dates[2] = date;

            dates[3] = getAddSomeDayDate(date, 1);
            dates[4] = getAddSomeDayDate(date, 2);
            dates[5] = getAddSomeDayDate(date, 3);
            dates[6] = getAddSomeDayDate(date, 4);
        }

        // Wednesday, index 4: the date sits at slot 3, with offsets -3 to 3 around it.
        if (mondayPlus == 4) {
            //星期三
            dates[0] = getAddSomeDayDate(date, -3);
            dates[1] = getAddSomeDayDate(date, -2);
            dates[2] = getAddSomeDayDate(date, -1);

            dates[3] = date;

            dates[4] = getAddSomeDayDate(date, 1);
            dates[5] = getAddSomeDayDate(date, 2);
            dates[6] = getAddSomeDayDate(date, 3);
        }

        if (mondayPlus == 5) {
            //星期四
            dates[0] = getAddSomeDayDate(date, -4);
            dates[1] = getAddSomeDayDate(date, -3);
            dates[2] = getAddSomeDayDate(date, -2);
            dates[3] = getAddSomeDayDate(date, -1);

            dates[4] = date;

            dates[5] = getAddSomeDayDate(date, 1);
            dates[6] = getAddSomeDayDate(date, 2);
        }

        if (mondayPlus == 6) {
            //星期五
            dates[0] = getAddSomeDayDate(date, -5);
            dates[1] = getAddSomeDayDate(date, -4);
            dates[2] = getAddSomeDayDate(date, -3);
            dates[3] = getAddSomeDayDate(date, -2);
            dates[4] = getAddSomeDayDate(date, -1);

            dates[5] = date;
            dates[6] = getAddSomeDayDate(date, 1);
        }

        // Saturday, index 7: the date is the last slot, and the week starts six days earlier.
        if (mondayPlus == 7) {
            //星期六
            dates[0] = getAddSomeDayDate(date, -6);
            dates[1] = getAddSomeDayDate(date, -5);
            dates[2] = getAddSomeDayDate(date, -4);
            dates[3] = getAddSomeDayDate(date, -3);
            dates[4] = getAddSomeDayDate(date, -2);
            dates[5] = getAddSomeDayDate(date, -1);
            dates[6] = date;
        }

        // Each Date keeps the input's time of day, because only the day field is shifted.
        return dates;
    }
}
