package com.evlaro.android.utils;

import android.content.Context;

/**
 * @Description: delete / exit confirm dialogs, shown by CommonDialogUtil
 */
public class ExitDialogUtil {

    /**
     * 确定取消 弹窗 回调，与 CommonDialogUtil.OnButtonClickListener 相同：左为取消，右为确定，由监听者关闭弹窗
     */
    public interface OnButtonClickListener extends CommonDialogUtil.OnButtonClickListener {
    }

    public static ExitDialogUtil newInstance() {
        return new ExitDialogUtil();
    }

    /**
     * 显示删除数据对话框（只显示标题）
     */
    public void showDeleteDataDialog(Context context,
                                     String title,
                                     String content,
                                     String btn_left_text,
                                     String btn_right_text,
                                     final OnButtonClickListener onButtonClickListener) {
        CommonDialogUtil.newInstance().showDeleteDataDialog(context, title, content, btn_left_text, btn_right_text, onButtonClickListener);
    }

    /**
     * 显示退出确认对话框（标题、内容和两个按钮）
     */
    public void showExitDialog(Context context,
                               String title,
                               String content,
                               String btn_left_text,
                               String btn_right_text,
                               final OnButtonClickListener onButtonClickListener) {
        CommonDialogUtil.newInstance().showCommonDialog(context, title, content, btn_left_text, btn_right_text, onButtonClickListener);
    }
}
