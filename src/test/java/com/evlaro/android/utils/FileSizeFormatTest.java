/*
 * Checks the two size formatters and extension parsing: FileUtil.FormatFileSize for document
 * lists, CacheDataManager.getFormatSize for the cache label, and FileUtils.getExtensionName.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FileSizeFormatTest {

    @Test
    public void documentListFileSize() {
        assertEquals("512B", FileUtil.FormatFileSize(512));
        // 1536 bytes is 1.5 × 1024, shown with two decimals.
        assertEquals("1.50KB", FileUtil.FormatFileSize(1536));
        assertEquals("2.00MB", FileUtil.FormatFileSize(2L * 1024 * 1024));
        assertEquals("1.00GB", FileUtil.FormatFileSize(1024L * 1024 * 1024));
    }

    @Test
    public void cacheSizeText() {
        // Sizes below 1024 bytes show "0K", the same text the profile page shows after its cache
        // is cleared.
        assertEquals("0K", CacheDataManager.getFormatSize(1000));
        assertEquals("1.50KB", CacheDataManager.getFormatSize(1536));
        assertEquals("1.20MB", CacheDataManager.getFormatSize(1.2 * 1024 * 1024));
    }

    @Test
    public void extensionName() {
        // Only the text after the last dot counts, so the dot in the directory name a.b is
        // skipped.
        assertEquals("jpg", FileUtils.getExtensionName("/storage/a.b/photo.jpg"));
        assertEquals("png", FileUtils.getExtensionName("https://host/x/y.png"));
    }
}
