/*
 * Shows a dialog pinned to the top of the window with two lines of text, and closes it in one of
 * three ways: after a 7000 ms timer, when the user cancels it, or when the static
 * dismissPermissionDialog posts an EventBus event. Each showPermissionDialog call registers the
 * instance with the default EventBus before building the dialog. The dismiss listener unregisters
 * it, so the subscription lasts while that dialog is up. The dialog and its root layout are kept
 * in fields so the timer callback and the event handler can reach the dialog shown last.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventBean;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * @Description: 弹窗
 */
public class AlertDialogUtil {

    /**
     * Holds the most recently shown dialog. The delayed dismiss and onResponseEvent both read it,
     * and each checks isShowing first so a dialog that is already closed is left alone.
     */
    private Dialog dialog;
    private LinearLayout linearLayout;

    public static AlertDialogUtil newInstance() {
        return new AlertDialogUtil();
    }

    /**
     * 显示顶部提示对话框
     */
    public void showPermissionDialog(Context context, String content, String time) {
        // Registering before the dialog is shown lets a dismiss event posted while it is up reach
        // onResponseEvent. The matching unregister happens only in the dismiss listener below.
        EventBus.getDefault().register(this);
        dialog = new Dialog(context, R.style.AlertDialog_PopupWindow_transparent);
        linearLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_alert, null);
        dialog.setContentView(linearLayout);
        Window dialogWindow = dialog.getWindow();

        // 设置弹窗的位置，在顶部
        dialogWindow.setGravity(Gravity.TOP);
        // 设置动画
        dialogWindow.setWindowAnimations(R.style.dialog_permission_anim);
        dialog.setCanceledOnTouchOutside(true);// 设置点击空白区域消失
        dialog.setCancelable(true); // 设置能够用返回键取消
        dialog.show();

        TextView tv_title = linearLayout.findViewById(R.id.tv_title);
        TextView tv_title2 = linearLayout.findViewById(R.id.tv_title2);
        // Appending an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        tv_title.setText(content + "");
        tv_title2.setText(time + "");

        // 7秒钟后消失
        Handler handler = new Handler();
        // If the context is an Activity that is finishing, the timer leaves the dialog alone.
        // Otherwise it dismisses the dialog only if it is still showing, which covers the case
        // where the user or an event closed it first.
        handler.postDelayed(() -> {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 7000);

        // Dismiss fires for the timer, touch outside, the back key and the event alike, so this
        // one listener balances the register call above.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            //当dialog消失的时候回调
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().unregister(AlertDialogUtil.this);
            }
        });
    }

    /**
     * @Description:接收消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResponseEvent(EventBean event) {
        try {

            // Only the dismiss action is handled. Any other EventBean action is ignored, and any
            // exception is swallowed.
            if (event.getActionStatus() == EventBean.ActionStatus.NOTIFY_PERMISSION_DIALOG_DISMISS) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * The event goes to every registered subscriber, so whichever instance is currently showing
     * its dialog closes it. The context and the empty string only fill the EventBean constructor.
     */
    public static void dismissPermissionDialog(Context context) {
        EventBus.getDefault().post(new EventBean(context, EventBean.ActionStatus.NOTIFY_PERMISSION_DIALOG_DISMISS, ""));
    }

}
