/*
 * String helpers for file links and paths, plus an icon chooser for a file suffix. Names and types
 * are taken by splitting on newlines, "/" and ".", with no checks on the input.
 */
package com.evlaro.android.utils;

import android.widget.ImageView;

import com.evlaro.android.R;

public class WPSUtils {
    /**
     * Returns the text before the first newline, e.g. "report.docx\nmore" gives "report.docx";
     * without a newline, the whole string.
     */
    public static String getLinkFileName(String link) {
        String[] split = link.split("\n");
        if (split.length >= 0) {
            return split[0];
        }
        return null;
    }

    public static String getLinkFileType(String linkFileName) {
        // Returns the text after the last dot, so "a.b.docx" gives "docx". A name without a dot is
        // returned whole.
        String[] split = linkFileName.split("\\.");
        if (split.length > 0) {
            return split[split.length - 1];
        }
        return null;
    }

    // 提取文件名
    public static String getFileName(String uri) {
        String[] split = uri.split("\\.");
        String lastOne = split[split.length - 1];
        String[] split1 = uri.split("/");
        // Takes the last "/" segment, cuts it at its first dot and decodes it with
        // URLEncoding.toURLDecoder, so "x/My.Doc.pdf" gives "My".
        return URLEncoding.toURLDecoder(split1[split1.length - 1].split("\\.")[0]);
    }


    // 提取文件类型
    public static String getFileType(String uri) {
        // The split covers the whole string, not just the last segment, so "dir.v1/file" gives
        // "v1/file".
        String[] split = uri.split("\\.");
        return split[split.length - 1];
    }


    public static void setFileTypeImage(ImageView ivFile, String fileSuffix){
        // Matching is case-sensitive, so "PDF" gets the generic icon, and a null suffix throws
        // NullPointerException in the switch.
        switch (fileSuffix){
            case "doc":
            case "docx":
                ivFile.setImageResource(R.mipmap.icon_send_file_word);
                break;

            case "xls":
            case "xlsx":
                ivFile.setImageResource(R.mipmap.icon_send_file_excel);
                break;

            case "ppt":
            case "pptx":
                ivFile.setImageResource(R.mipmap.icon_send_file_ppt);
                break;

            case "pdf":
                ivFile.setImageResource(R.mipmap.icon_send_file_pdf);
                break;

            default:
                ivFile.setImageResource(R.mipmap.icon_send_file_else);
                break;
        }

    }
}
