/*
 * format turns epoch milliseconds into text using a SimpleDateFormat kept per thread, because that
 * class holds mutable state. Each thread builds its own on first use, and Locale.US keeps the
 * digits ASCII.
 */
package com.evlaro.android.applog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Event time text: yyyy-MM-dd HH:mm:ss.SSS in the default time zone, the same form as the upload
 * manifest's times.
 */
public class AppLogTime {

    private static final ThreadLocal<SimpleDateFormat> FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    public static String format(long millis) {
        return FORMAT.get().format(new Date(millis));
    }
}
