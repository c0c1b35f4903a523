/*
 * Builds ACTION_VIEW intents that let another app open a local PDF, Word, PowerPoint or Excel
 * file. Each public method only fixes the MIME type; getFileIntent wraps the path in a
 * FileProvider content URI and grants read access to it.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 用其他应用打开本地文件
 */
public class OpenFiles {

    public static Intent getPdfFileIntent(Context context, String filePath) {
        return getFileIntent(context, filePath, "application/pdf");
    }

    public static Intent getWordFileIntent(Context context, String filePath) {
        return getFileIntent(context, filePath, "application/msword");
    }

    public static Intent getPPTFileIntent(Context context, String filePath) {
        return getFileIntent(context, filePath, "application/vnd.ms-powerpoint");
    }

    public static Intent getExcelFileIntent(Context context, String filePath) {
        return getFileIntent(context, filePath, "application/vnd.ms-excel");
    }

    private static Intent getFileIntent(Context context, String filePath, String mimeType) {
        // The authority must match a FileProvider declared as the package name plus .FileProvider.
        // getUriForFile throws if none matches or if the path lies outside its configured roots.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets the intent be started from a non-Activity context, and the read grant lets
        // the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);
        return intent;
    }
}
