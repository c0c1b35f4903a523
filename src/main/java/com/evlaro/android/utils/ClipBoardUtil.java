/*
 * Reads and clears the system clipboard through the application context from MyApplication, so
 * callers do not need a Context of their own.
 */
package com.evlaro.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.evlaro.android.application.MyApplication;

/**
 * @Description:  剪切板 util
 */

public class ClipBoardUtil {


    /**
     * 粘贴剪切板内容
     */
    public static String paste() {

        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // Only the first item's text is read. With no clipboard service, no primary clip, no items
        // or empty text, the result is an empty string.
        if (clipboard != null && clipboard.hasPrimaryClip()) {

            if (clipboard.getPrimaryClip().getItemCount() > 0) {
                String clipboardTxt = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(clipboardTxt)) {
                    //成功获取剪切板内容
                    return clipboardTxt;
                }
            }
        }

        return "";
    }


    /**
     * 清空剪切板
     */
    public static void clear() {

        ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard != null) {
            try {
                // 先重新设置一次当前内容，再用空内容覆盖
                clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
