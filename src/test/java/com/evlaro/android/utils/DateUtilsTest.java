/*
 * Checks DateUtils formatting, parsing and null handling against dates built in the default time
 * zone.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateUtilsTest {

    /**
     * Builds a Date in the default zone. month is 1-based here and shifted to Calendar's 0-based
     * month, and clear zeroes the milliseconds so dates compare equal.
     */
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    @Test
    public void formatsEachPattern() {
        // Single-digit fields show each pattern's zero padding, for example 8:07:06 printed as
        // 08:07:06.
        Date date = date(2024, 3, 5, 8, 7, 6);
        assertEquals("2024-03-05", DateUtils.date2Str(date, DateUtils.FORMAT_YMD));
        assertEquals("2024-03-05 08:07:06", DateUtils.date2Str(date, DateUtils.FORMAT_YMDHMS));
        assertEquals("2024年03月05日", DateUtils.date2Str(date, DateUtils.FORMAT_YMD_CN));
        assertEquals("2024年03月05日 08:07", DateUtils.date2Str(date, DateUtils.FORMAT_YMDH_CN_CIRCLE_HOME));
        assertEquals("08:07", DateUtils.date2Str(date, DateUtils.FORMAT_YMDH_CN_CIRCLE_TIME));
        assertEquals("2024-03-05", DateUtils.getDateByTimes(date.getTime(), "yyyy-MM-dd"));
    }

    @Test
    public void parseReadsTheLeadingDateOfALongerTimestamp() {
        // The date-only pattern reads the leading date and ignores the time that follows, giving
        // midnight of that day.
        Date parsed = DateUtils.parse("2024-03-05 08:07:06", DateUtils.FORMAT_YMD);
        assertEquals(date(2024, 3, 5, 0, 0, 0), parsed);
        assertEquals("2024-03-05", DateUtils.date2Str(parsed, DateUtils.FORMAT_YMD));
    }

    @Test
    public void unparsableOrMissingDatesGiveNullAndEmptyText() {
        // Unparsable and null input give null instead of throwing, and a null date formats as an
        // empty string.
        assertNull(DateUtils.parse("not a date", DateUtils.FORMAT_YMD));
        assertNull(DateUtils.parse(null, DateUtils.FORMAT_YMD));
        assertEquals("", DateUtils.date2Str(null, DateUtils.FORMAT_YMD));
    }
}
