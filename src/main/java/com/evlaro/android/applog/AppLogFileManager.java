/*
 * Maps timestamps to one JSON-lines file per local calendar day, named app_ plus yyyyMMdd plus
 * .jsonl, under a base directory, and prunes those files. getLogFile and getFileName derive the
 * name through formatDate. cleanup lists the matching files and deletes whole days older than the
 * retention window. If the remaining files still exceed the byte cap, it then deletes the oldest
 * until the total fits. Formatting and parsing share one per-thread SimpleDateFormat, and day
 * boundaries come from the default time zone.
 */
package com.evlaro.android.applog;

import java.io.File;
import java.io.FilenameFilter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppLogFileManager {
    private static final String FILE_PREFIX = "app_";
    private static final String FILE_SUFFIX = ".jsonl";
    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final long DAY_MILLIS = 24L * 60L * 60L * 1000L;

    private final File baseDir;
    private final int retentionDays;
    private final long maxTotalBytes;
    /**
     * SimpleDateFormat is not thread-safe, so getDateFormat lazily gives each thread its own
     * instance.
     */
    private final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<>();

    public AppLogFileManager(File baseDir, int retentionDays, long maxTotalBytes) {
        this.baseDir = baseDir;
        this.retentionDays = retentionDays;
        this.maxTotalBytes = maxTotalBytes;
    }

    public AppLogFileManager(File baseDir) {
        // Defaults keep seven days and cap the kept files at 50 MiB (52,428,800 bytes).
        this(baseDir, 7, 50L * 1024L * 1024L);
    }

    public File getBaseDir() {
        return baseDir;
    }

    /**
     * Creates the directory if it is missing, but not the file; getFileName gives the same name
     * without touching disk.
     */
    public File getLogFile(long tsMillis) {
        ensureDir();
        String day = formatDate(tsMillis);
        return new File(baseDir, FILE_PREFIX + day + FILE_SUFFIX);
    }

    public String getFileName(long tsMillis) {
        return FILE_PREFIX + formatDate(tsMillis) + FILE_SUFFIX;
    }

    public void ensureDir() {
        if (!baseDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            baseDir.mkdirs();
        }
    }

    public void cleanup(long nowMillis) {
        ensureDir();
        File[] files = baseDir.listFiles(jsonlFilter());
        if (files == null || files.length == 0) {
            return;
        }

        // Example: retentionDays 7 puts the cutoff at the start of today minus 6 days, so today
        // and the six prior days survive. A value of 0 or less acts as 1, keeping only today.
        long cutoffDayStart = startOfDayMillis(nowMillis) - (Math.max(retentionDays, 1) - 1L) * DAY_MILLIS;
        List<FileInfo> kept = new ArrayList<>();

        for (File file : files) {
            Long dayStart = parseFileDayStartMillis(file);
            // A null dayStart means the eight digits are not a real date under strict parsing
            // (month 13, say); such files are kept and still count toward the size total.
            if (dayStart != null && dayStart < cutoffDayStart) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            } else {
                kept.add(new FileInfo(file, dayStart));
            }
        }

        if (kept.isEmpty()) {
            return;
        }

        long total = 0L;
        for (FileInfo info : kept) {
            total += info.file.length();
        }
        // The size pass runs only when the survivors exceed maxTotalBytes, and every kept file
        // counts, including today's.
        if (total <= maxTotalBytes) {
            return;
        }

        // Sorts oldest first by the day in the name, falling back to last-modified time for
        // unparseable names, so deletion starts with the oldest day.
        Collections.sort(kept, new Comparator<FileInfo>() {
            @Override
            public int compare(FileInfo o1, FileInfo o2) {
                long left = o1.dayStartMillis != null ? o1.dayStartMillis : o1.file.lastModified();
                long right = o2.dayStartMillis != null ? o2.dayStartMillis : o2.file.lastModified();
                return Long.compare(left, right);
            }
        });

        for (FileInfo info : kept) {
            if (total <= maxTotalBytes) {
                break;
            }
            long size = info.file.length();
            // A failed delete leaves total unchanged and the loop moves on to the next file; if
            // every delete fails, the total stays above the cap.
            if (info.file.delete()) {
                total -= size;
            }
        }
    }

    /**
     * Accepts only app_ plus exactly eight ASCII digits plus .jsonl, so cleanup never lists or
     * deletes any other file in the directory.
     */
    private FilenameFilter jsonlFilter() {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (!name.startsWith(FILE_PREFIX) || !name.endsWith(FILE_SUFFIX)) {
                    return false;
                }
                String day = name.substring(FILE_PREFIX.length(), name.length() - FILE_SUFFIX.length());
                if (day.length() != 8) {
                    return false;
                }
                for (int i = 0; i < day.length(); i++) {
                    char c = day.charAt(i);
                    if (c < '0' || c > '9') {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    private String formatDate(long tsMillis) {
        return getDateFormat().format(new Date(tsMillis));
    }

    /**
     * Returns the local midnight of the named day, or null when the prefix or suffix is missing or
     * the strict parser rejects the digits.
     */
    private Long parseFileDayStartMillis(File file) {
        String name = file.getName();
        if (!name.startsWith(FILE_PREFIX) || !name.endsWith(FILE_SUFFIX)) {
            return null;
        }
        String day = name.substring(FILE_PREFIX.length(), name.length() - FILE_SUFFIX.length());
        try {
            Date date = getDateFormat().parse(day);
            if (date == null) {
                return null;
            }
            return startOfDayMillis(date.getTime());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Truncates to midnight in the default time zone, matching how formatDate and the parser
     * interpret days.
     */
    private long startOfDayMillis(long tsMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tsMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private SimpleDateFormat getDateFormat() {
        SimpleDateFormat formatter = dateFormat.get();
        if (formatter == null) {
            formatter = new SimpleDateFormat(DATE_PATTERN, Locale.US);
            // Strict parsing rejects dates such as 20240230 instead of rolling them over into the
            // next month.
            formatter.setLenient(false);
            dateFormat.set(formatter);
        }
        return formatter;
    }

    private static final class FileInfo {
        private final File file;
        private final Long dayStartMillis;

        private FileInfo(File file, Long dayStartMillis) {
            this.file = file;
            this.dayStartMillis = dayStartMillis;
        }
    }
}
