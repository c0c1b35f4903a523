/*
 * Three variants that put plain text on the system clipboard under the label "Label" and report
 * success as a boolean. They differ only in the toast shown afterwards: a fixed message, a message
 * from the caller, or none.
 */
package com.evlaro.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;

/**
 * @Description: clip board util
 */
public class ClipboardUtils {

    public static boolean copy(String copyStr, Context context) {
        try {
            // A null clipboard service or any exception from setPrimaryClip returns false. No
            // toast appears in that case, because the toast call comes after the copy.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            ToastUtils.show( "评论已复制到剪切板，可直接长按粘贴");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean copy(String copyStr, String copyHint, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            // A null or empty hint suppresses the toast but still reports success.
            if (!TextUtils.isEmpty(copyHint)) {
                ToastUtils.show(copyHint);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static boolean copyPlus(String copyStr, Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
