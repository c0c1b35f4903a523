/*
 * Measures and empties the internal cache directory and, when present, the external one. Sizes are
 * summed recursively over every file and formatted by getFormatSize. Clearing walks the same trees
 * depth-first, so folders are emptied before they are deleted. The two cache roots themselves are
 * kept.
 */
package com.evlaro.android.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: size and clearing of the app's cache folders (internal and external)
 */
public class CacheDataManager {

    /**
     * 缓存总大小，如 "0K"、"12.34KB"、"1.20MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            cacheSize += getFolderSize(externalCacheDir);
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存（只删目录里的内容，缓存目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            deleteDirContent(externalCacheDir);
        }
    }

    private static void deleteDirContent(File dir) {
        // A null directory or a failed listing is treated as nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Contents go first because a directory must be empty before File.delete can
                // remove it.
                deleteDirContent(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            // A plain file counts its length, and a missing file counts 0.
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化大小：不足1KB显示 "0K"，其余保留两位小数
     */
    static String getFormatSize(double size) {
        // For 512 bytes kiloByte is 0.5, giving "0K". 1536 bytes gives "1.50KB". 1258291 bytes is
        // about 1.19999 MB, shown as "1.20MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString keeps the decimal digits as printed, and HALF_UP then
        // rounds to two places, so 1.005 gives 1.01.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
