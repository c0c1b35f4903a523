/*
 * Lets the user upload recent app logs covering 3 or 7 days and shows the outcome on the page.
 * startUpload hands the day count and a callback to the LogUploadClient singleton. It opens a
 * non-cancelable progress dialog whose views are cached in fields, and posts every callback to the
 * main thread. There, progress updates the packaging or uploading bar. Success shows the last
 * segment of the returned key with a copy button, and failure shows the error text and a toast.
 * currentTask is non-null only while an upload runs, and blocks a second start until success,
 * failure, close or destroy clears it.
 */
package com.evlaro.android.ui.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.applog.upload.AppLogUploaderImpl;
import com.evlaro.android.databinding.ActivityLogUploadBinding;
import com.evlaro.android.logupload.LogUploadCallback;
import com.evlaro.android.logupload.LogUploadClient;
import com.evlaro.android.logupload.LogUploadError;
import com.evlaro.android.logupload.LogUploadProgress;
import com.evlaro.android.logupload.LogUploadResult;
import com.evlaro.android.logupload.LogUploadTask;

public class LogUploadActivity extends BaseBindingActivity<ActivityLogUploadBinding> {

    /**
     * Only 3 or 7 is ever stored here, because setSelectedDays maps any other value to 3.
     */
    private int selectedDays = 3;
    /**
     * Set when startUpload begins and cleared by handleSuccess, handleFailure and
     * cancelCurrentTask.
     */
    private LogUploadTask currentTask;
    private Dialog progressDialog;
    /**
     * This field and the dialog view fields below stay null until the first dialog is shown, which
     * is why every use checks for null. Later they point at the views of the most recent dialog.
     */
    private ImageView ivLoading;
    private TextView tvStatus;
    private ProgressBar pbPack;
    private TextView tvPackProgress;
    private ProgressBar pbUpload;
    private TextView tvUploadProgress;
    private TextView tvRetry;
    /**
     * Upload callbacks are posted through this handler so that every view update runs on the main
     * thread, whatever thread the client reports from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the key text currently shown after a success; an empty string means the copy action
     * does nothing.
     */
    private String copyableOssKey = "";

    @Override
    public ActivityLogUploadBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_log_upload);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LogUploadActivity.class));
    }

    @Override
    public void initView() {
        // The uploader is installed on the shared client each time the page is set up, before any
        // upload can be started.
        LogUploadClient.getInstance().setUploader(new AppLogUploaderImpl());
        mBinding.tvRange3.setOnClickListener(v -> setSelectedDays(3));
        mBinding.tvRange7.setOnClickListener(v -> setSelectedDays(7));
        mBinding.tvUpload.setOnClickListener(v -> startUpload());
        mBinding.tvCopyOssKey.setOnClickListener(v -> copyOssKey());
        // Starts with no result shown and the 3-day range highlighted.
        clearPageResult();
        setSelectedDays(3);
    }

    @Override
    public void initData() {

    }

    private void setSelectedDays(int days) {
        // Only 3 or 7 days are supported; anything else falls back to 3
        if (days != 3 && days != 7) {
            days = 3;
        }
        selectedDays = days;
        boolean selected3 = days == 3;
        boolean selected7 = days == 7;
        // Exactly one of the two buttons gets the selected style, since days is now 3 or 7.
        applyRangeStyle(mBinding.tvRange3, selected3);
        applyRangeStyle(mBinding.tvRange7, selected7);
    }

    private void applyRangeStyle(TextView tv, boolean selected) {
        if (selected) {
            tv.setBackgroundResource(R.drawable.shape_blue_able_6);
            tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shape_gray_6);
            tv.setTextColor(getResources().getColor(R.color.c6E6E6E));
        }
    }

    private void startUpload() {
        // A second tap while an upload runs is ignored.
        if (currentTask != null) {
            return;
        }
        // The button stays disabled until restoreUploadButton runs on success, failure, close or
        // retry.
        mBinding.tvUpload.setEnabled(false);
        clearPageResult();
        // The dialog is shown before resetProgressUi, so on the first upload the progress view
        // fields exist when they are reset.
        showProgressDialog();
        resetProgressUi();
        // The returned task is kept so the close button and onDestroy can cancel it.
        currentTask = LogUploadClient.getInstance().startUpload(this, selectedDays, "SETTINGS", new LogUploadCallback() {
            @Override
            public void onProgress(LogUploadProgress progress) {
                mainHandler.post(() -> applyProgress(progress));
            }

            @Override
            public void onSuccess(LogUploadResult result) {
                mainHandler.post(() -> handleSuccess(result));
            }

            @Override
            public void onFailure(LogUploadError error) {
                mainHandler.post(() -> handleFailure(error));
            }
        });
    }

    private void showProgressDialog() {
        // If a dialog is already showing, it and its cached views are reused rather than stacked.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new Dialog(this, R.style.AlertDialog_PopupWindow_transparent);
        progressDialog.setContentView(R.layout.dialog_log_upload_progress);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by back or an outside touch; it closes through its own
        // buttons or when an upload finishes.
        progressDialog.setCancelable(false);
        progressDialog.show();

        ivLoading = progressDialog.findViewById(R.id.iv_loading);
        tvStatus = progressDialog.findViewById(R.id.tv_status);
        pbPack = progressDialog.findViewById(R.id.pb_pack);
        tvPackProgress = progressDialog.findViewById(R.id.tv_pack_progress);
        pbUpload = progressDialog.findViewById(R.id.pb_upload);
        tvUploadProgress = progressDialog.findViewById(R.id.tv_upload_progress);
        TextView tvClose = progressDialog.findViewById(R.id.tv_close);
        tvRetry = progressDialog.findViewById(R.id.tv_retry);
        // Close cancels the running task first, so a later tap on upload is not blocked by
        // currentTask.
        tvClose.setOnClickListener(v -> {
            cancelCurrentTask();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            restoreUploadButton();
        });
        // Retry restarts only if currentTask is already null; otherwise startUpload returns at
        // once and the dialog stays dismissed.
        tvRetry.setOnClickListener(v -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            restoreUploadButton();
            startUpload();
        });
    }

    private void resetProgressUi() {
        if (tvStatus != null) {
            tvStatus.setText("准备中");
            // Removes any click handler left on the status text from an earlier run.
            tvStatus.setOnClickListener(null);
        }
        if (pbPack != null) {
            pbPack.setProgress(0);
        }
        if (tvPackProgress != null) {
            tvPackProgress.setText("0%");
        }
        if (pbUpload != null) {
            pbUpload.setProgress(0);
        }
        if (tvUploadProgress != null) {
            tvUploadProgress.setText("0%");
        }
        if (tvRetry != null) {
            tvRetry.setVisibility(View.GONE);
        }
        if (ivLoading != null) {
            ivLoading.setVisibility(View.VISIBLE);
        }
    }

    private void applyProgress(LogUploadProgress progress) {
        // A null progress update is ignored.
        if (progress == null) {
            return;
        }
        if (tvStatus != null && progress.getMessage() != null) {
            tvStatus.setText(progress.getMessage());
        }
        // The stage decides which bar moves; the percent goes into both the bar and its label, for
        // example 42 becomes "42%". Other stages only update the message.
        if (progress.getStage() == LogUploadProgress.Stage.PACKAGING) {
            if (pbPack != null) {
                pbPack.setProgress(progress.getPercent());
            }
            if (tvPackProgress != null) {
                tvPackProgress.setText(progress.getPercent() + "%");
            }
        } else if (progress.getStage() == LogUploadProgress.Stage.UPLOADING) {
            if (pbUpload != null) {
                pbUpload.setProgress(progress.getPercent());
            }
            if (tvUploadProgress != null) {
                tvUploadProgress.setText(progress.getPercent() + "%");
            }
        }
    }

    private void handleSuccess(LogUploadResult result) {
        // The task is cleared first so a new upload can be started once this result is shown.
        currentTask = null;
        dismissProgressDialog();
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
        }
        // A null result or key becomes an empty string, which later hides the copy button.
        String ossKey = result == null || result.getOssKey() == null ? "" : result.getOssKey();
        // Show only the part after the last '/'
        int slashIndex = ossKey.lastIndexOf('/');
        // For "a/b/c.zip" the index is 3, so "c.zip" is shown. With no slash, or a trailing slash
        // as in "a/b/", the key is kept whole.
        if (slashIndex >= 0 && slashIndex < ossKey.length() - 1) {
            ossKey = ossKey.substring(slashIndex + 1);
        }
        copyableOssKey = ossKey;
        // An empty key shows only the success text.
        mBinding.tvResult.setText("提交成功" + (ossKey.isEmpty() ? "" : "\nOSS Key: " + ossKey));
        mBinding.tvResult.setVisibility(android.view.View.VISIBLE);
        mBinding.tvCopyOssKey.setVisibility(ossKey.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        restoreUploadButton();
    }

    private void handleFailure(LogUploadError error) {
        currentTask = null;
        dismissProgressDialog();
        if (ivLoading != null) {
            ivLoading.setVisibility(View.GONE);
        }
        // A null error, or an error with a null message, falls back to the same default text for
        // both the result line and the toast.
        String message = error == null ? "提交失败" : error.getMessage();
        // Clearing the key keeps the copy action from copying a key left over from an earlier
        // success.
        copyableOssKey = "";
        mBinding.tvResult.setText("提交失败\n" + (message == null ? "提交失败" : message));
        mBinding.tvResult.setVisibility(android.view.View.VISIBLE);
        mBinding.tvCopyOssKey.setVisibility(android.view.View.GONE);
        restoreUploadButton();
        ToastUtils.show(message == null ? "提交失败" : message);
    }

    private void restoreUploadButton() {
        // Re-enables the upload button and resets its background and label.
        mBinding.tvUpload.setEnabled(true);
        mBinding.tvUpload.setBackgroundResource(R.drawable.shape_bt_able_10);
        mBinding.tvUpload.setText("提交");
    }

    private void clearPageResult() {
        copyableOssKey = "";
        mBinding.tvResult.setText("");
        mBinding.tvResult.setVisibility(android.view.View.GONE);
        mBinding.tvCopyOssKey.setVisibility(android.view.View.GONE);
    }

    private void copyOssKey() {
        // Nothing is copied, and no toast is shown, when there is no key.
        if (copyableOssKey == null || copyableOssKey.isEmpty()) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy is skipped without a toast.
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("ossKey", copyableOssKey);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.show("已复制");
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void cancelCurrentTask() {
        // The field is read and cleared before cancel, so the page no longer counts the task as
        // running once cancel is called.
        LogUploadTask task = currentTask;
        currentTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The task is cancelled and the dialog dismissed before super.onDestroy, so no upload or
        // dialog outlives the page.
        cancelCurrentTask();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean ifTransparent() {
        return true;
    }

    @Override
    public boolean getFitSystemWindow() {
        return false;
    }

    @Override
    public boolean getStatusBarBlack() {
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "问题反馈";
    }
}
