/*
 * Shows a bottom dialog while the network monitor reports WEAK or OFFLINE, and dismisses it on
 * NORMAL. The user can close the dialog or refresh the page through a handler the caller supplies.
 * start binds one monitor to an activity, onResume checks the state again, and stop dismisses the
 * dialog and releases the activity. The dialog reference and its showing flag are cleared
 * together, either by the dismiss listener or directly when no dialog is visible.
 */
package com.evlaro.android.web;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlaro.android.R;
import com.evlaro.android.utils.WeakNetworkMonitor;

public final class WeakNetworkWebViewSupport {

    public interface RefreshHandler {
        void refresh(boolean isDropDown);
    }

    private final WeakNetworkMonitor weakNetworkMonitor = new WeakNetworkMonitor();

    private Activity activity;
    private RefreshHandler refreshHandler;

    private Dialog weakNetworkDialog;
    private boolean weakNetworkDialogShowing = false;

    public void start(Activity activity, RefreshHandler refreshHandler) {
        this.activity = activity;
        this.refreshHandler = refreshHandler;
        weakNetworkMonitor.setProbeUrl("https://www.baidu.com/");
        weakNetworkMonitor.start(activity, this::onWeakNetworkStateChanged);
    }

    public void onResume() {
        // In WEAK a new probe runs instead of a forced notification, so the dialog reappears only
        // if the probe changes the state. NORMAL or OFFLINE is sent again with force, which shows
        // an OFFLINE dialog again or dismisses one left open.
        if (weakNetworkMonitor.getCurrentState() == WeakNetworkMonitor.State.WEAK) {
            weakNetworkMonitor.probeOnce();
        } else {
            weakNetworkMonitor.notifyCurrentState();
        }
    }

    public void stop() {
        // The dialog is dismissed while activity is still set. The monitor's stop is only posted,
        // so any state callback that runs before it returns early because activity is already
        // null.
        dismissWeakNetworkDialog();
        weakNetworkMonitor.stop();
        activity = null;
        refreshHandler = null;
    }

    private void onWeakNetworkStateChanged(WeakNetworkMonitor.State state) {
        if (activity == null) return;

        if (state == WeakNetworkMonitor.State.WEAK || state == WeakNetworkMonitor.State.OFFLINE) {
            // Showing a dialog needs a live activity with an attached window token. Otherwise the
            // change is skipped, and only a later notification can show the dialog.
            if (activity.isFinishing() || activity.isDestroyed() || activity.getWindow() == null || activity.getWindow().getDecorView().getWindowToken() == null) {
                return;
            }
            showWeakNetworkDialog(state);
        } else {
            dismissWeakNetworkDialog();
        }
    }

    private void showWeakNetworkDialog(WeakNetworkMonitor.State state) {
        if (activity == null) return;

        // An open dialog is reused and only its text changes; for example, WEAK to OFFLINE
        // switches the message without opening a second dialog.
        if (weakNetworkDialogShowing && weakNetworkDialog != null) {
            TextView tvContent = weakNetworkDialog.findViewById(R.id.tv_content);
            if (tvContent != null) {
                tvContent.setText(getWeakNetworkDialogContent(state));
            }
            return;
        }

        Dialog dialog = new Dialog(activity, R.style.AlertDialog_PopupWindow_transparent);
        LinearLayout content = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.popup_page_common, null);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Runs on every dismissal, including back press and outside touch, so the next WEAK or
        // OFFLINE builds a new dialog.
        dialog.setOnDismissListener(dialogInterface -> {
            weakNetworkDialogShowing = false;
            weakNetworkDialog = null;
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = content.findViewById(R.id.tv_title);
        TextView tvContent = content.findViewById(R.id.tv_content);
        TextView tvLeft = content.findViewById(R.id.tv_left);
        TextView tvRight = content.findViewById(R.id.tv_right);

        if (tvTitle != null) tvTitle.setText("温馨提示");
        if (tvContent != null) tvContent.setText(getWeakNetworkDialogContent(state));
        if (tvLeft != null) {
            tvLeft.setText("关闭");
            tvLeft.setOnClickListener(v -> dialog.dismiss());
        }
        if (tvRight != null) {
            tvRight.setText("刷新");
            // Refresh closes the dialog, calls the handler with isDropDown false, and runs a probe
            // so the state is checked again.
            tvRight.setOnClickListener(v -> {
                dialog.dismiss();
                if (refreshHandler != null) {
                    refreshHandler.refresh(false);
                }
                weakNetworkMonitor.probeOnce();
            });
        }

        dialog.show();
        weakNetworkDialog = dialog;
        weakNetworkDialogShowing = true;
    }

    private void dismissWeakNetworkDialog() {
        // A visible dialog is cleared by its dismiss listener. When the dialog is no longer
        // showing that listener will not fire, so the fields are reset here.
        if (!weakNetworkDialogShowing) return;
        if (weakNetworkDialog != null && weakNetworkDialog.isShowing()) {
            weakNetworkDialog.dismiss();
        } else {
            weakNetworkDialogShowing = false;
            weakNetworkDialog = null;
        }
    }

    private String getWeakNetworkDialogContent(WeakNetworkMonitor.State state) {
        return state == WeakNetworkMonitor.State.OFFLINE
                ? "当前无网络\n请检查网络或尝试刷新页面"
                : "当前网络较差\n请检查网络或尝试刷新页面";
    }
}
