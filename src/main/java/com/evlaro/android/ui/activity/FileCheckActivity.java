/*
 * Lists the files selected across the app, kept in MyApplication, lets the user remove any of them
 * after a confirm dialog, and closes with RESULT_OK once at most five remain. The adapter is built
 * on the list that getMyFileInfos returns. Deletions go through removeFileInfo, after which the
 * adapter is notified and the count label is read again from MyApplication.
 */
package com.evlaro.android.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.databinding.ActivityFileCheckBinding;
import com.evlaro.android.ui.adapter.FileCheckAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileCheckActivity extends BaseBindingActivity<ActivityFileCheckBinding> {
    /**
     * Replaced in setData by the list from MyApplication before the adapter is created.
     */
    private List<FileInfo> fileInfoList = new ArrayList<>();
    private FileCheckAdapter fileCheckAdapter;
    @Override
    public String returnTitle() {
        return "文件选择查看";
    }

    @Override
    public ActivityFileCheckBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_file_check);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        mBinding.confirmBtn.setOnClickListener(v->Confirm());
    }

    @Override
    public void initData() {
       setData();
    }

    private void setData() {
        // The label reads the count from MyApplication, not from the adapter, so it reflects the
        // application's selection.
        updateFileSize();
        fileInfoList = MyApplication.getInstance().getMyFileInfos();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        mBinding.rcyFileSelect.setLayoutManager(layoutManager);
        fileCheckAdapter = new FileCheckAdapter(this, fileInfoList);
        mBinding.rcyFileSelect.setAdapter(fileCheckAdapter);
        // The adapter's delete action opens a confirm dialog instead of removing the file at once.
        fileCheckAdapter.setOnFileDelete(new FileCheckAdapter.OnFileDelete() {
            @Override
            public void deleteFile(final FileInfo fileInfo) {
                showDeleteAlertDialog(fileInfo);

            }
        });
    }

    public void updateFileSize() {
        mBinding.tvFileSelect.setText("已选择文件:(" + MyApplication.getInstance().getMyFileInfos().size() + ")个");
    }

    private void showDeleteAlertDialog(final FileInfo fileInfo) {
        // The dialog_notify layout is inflated for each dialog, and its views are looked up after
        // show(). Only the confirm button removes the file.
        View dialogView = View.inflate(getBaseContext(), R.layout.dialog_notify, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(FileCheckActivity.this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView titleTextView = dialogView.findViewById(R.id.tv_title);
        TextView cancelTextView = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmTextView = dialogView.findViewById(R.id.tv_confirm);
        titleTextView.setText("确定删除" + fileInfo.getFileName() + "吗?");
        confirmTextView.setText("确定");
        cancelTextView.setOnClickListener(v -> alertDialog.dismiss());
        confirmTextView.setOnClickListener(v -> {
            // The file is removed from the application's selection first; then the list and the
            // count label are refreshed to match.
            MyApplication.getInstance().removeFileInfo(fileInfo);
            fileCheckAdapter.notifyDataSetChanged();
            updateFileSize();
            alertDialog.dismiss();
        });
    }

    /**
     * Same layout as the delete dialog, but both buttons only close it.
     */
    private void showInfoAlertDialog(String showMsg) {
        View dialogView = View.inflate(getBaseContext(), R.layout.dialog_notify, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(FileCheckActivity.this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView titleTextView = dialogView.findViewById(R.id.tv_title);
        TextView cancelTextView = dialogView.findViewById(R.id.tv_cancel);
        TextView confirmTextView = dialogView.findViewById(R.id.tv_confirm);
        titleTextView.setText(showMsg);
        confirmTextView.setText("确定");
        cancelTextView.setOnClickListener(v -> alertDialog.dismiss());
        confirmTextView.setOnClickListener(v -> alertDialog.dismiss());
    }

    public void Confirm() {
        // The limit is five: with six selected the message appears and the screen stays open,
        // while with five or fewer it finishes with RESULT_OK. No intent data is attached to the
        // result.
        if (MyApplication.getInstance().getMyFileInfos().size() > 5) {
            String showMsg = "一次选择文件只能选择5张以内，请点击上面的减号按钮删除";
            showInfoAlertDialog(showMsg);
            return;
        }
        this.setResult(RESULT_OK);
        this.finish();

    }
}
