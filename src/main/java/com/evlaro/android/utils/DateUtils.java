package com.evlaro.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: date formatting and parsing (local time zone)
 */
public class DateUtils {

    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD_CN = "yyyy年MM月dd日";
    /**
     * 同事圈列表、聊天记录的时间
     */
    public static final String FORMAT_YMDH_CN_CIRCLE_HOME = "yyyy年MM月dd日 HH:mm";
    /**
     * 个人同事圈中当天动态的时间
     */
    public static final String FORMAT_YMDH_CN_CIRCLE_TIME = "HH:mm";

    /**
     * 日期转字符串，date为null时返回""
     */
    public static String date2Str(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 字符串转日期，按format解析开头部分，解析失败返回null
     */
    public static Date parse(String dateStr, String format) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时间
     */
    public static String getCurrentTime(String format) {
        return date2Str(new Date(), format);
    }

    /**
     * 毫秒时间戳转字符串
     */
    public static String getDateByTimes(long times, String format) {
        return date2Str(new Date(times), format);
    }
}
