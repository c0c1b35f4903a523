package com.evlaro.android.utils;

import android.content.Context;

import com.evlaro.android.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * @Description: file size text, file type icon and modified time for the document lists
 */
public class FileUtil {

    /**
     * 文件大小，如 "512B"、"1.50KB"、"2.00MB"、"1.00GB"
     */
    public static String FormatFileSize(long fileSize) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (fileSize < 1024) {
            return fileSize + "B";
        } else if (fileSize < 1024 * 1024) {
            return df.format(fileSize / 1024.0) + "KB";
        } else if (fileSize < 1024 * 1024 * 1024) {
            return df.format(fileSize / (1024.0 * 1024)) + "MB";
        }
        return df.format(fileSize / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 按文件后缀取文件类型图标
     */
    public static int getFileTypeImageId(Context context, String filePath) {
        String suffix = "";
        if (filePath != null && filePath.lastIndexOf('.') >= 0) {
            suffix = filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        }
        switch (suffix) {
            case "doc":
            case "docx":
                return R.mipmap.icon_send_file_word;
            case "xls":
            case "xlsx":
                return R.mipmap.icon_send_file_excel;
            case "ppt":
            case "pptx":
                return R.mipmap.icon_send_file_ppt;
            case "pdf":
                return R.mipmap.icon_send_file_pdf;
            default:
                return R.mipmap.icon_send_file_else;
        }
    }

    /**
     * 文件最后修改时间 yyyy-MM-dd HH:mm
     */
    public static String getFileLastModifiedTime(File file) {
        return DateUtils.getDateByTimes(file.lastModified(), "yyyy-MM-dd HH:mm");
    }
}
