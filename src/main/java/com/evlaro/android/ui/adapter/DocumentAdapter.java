/*
 * Lists files for selection, each row showing name, formatted size, time, a checkbox and a cover
 * image. The checked state lives on each FileInfo and is reapplied on every bind, while the
 * application object holds the limit on how many files may be selected. A touch listener refuses
 * to check a new item once that limit is reached; otherwise the checkbox click is passed, with its
 * new state, to the OnDocumentClickListener. The isPhoto flag picks between loading the file
 * itself as the cover and showing an icon for its file type.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.utils.FileUtil;

import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewHolder> {

    private static final String TAG = "DocumentAdapter";
    /**
     * Must not be null: getItemCount calls size on it directly.
     */
    private List<FileInfo> dataList;
    /**
     * Must be set before any checkbox is clicked, because the click handler calls it without a
     * null check.
     */
    OnDocumentClickListener onDocumentClickListener;

    Context context;
    /**
     * Fixed at construction; true treats every entry as an image that can be loaded straight from
     * its path.
     */
    private boolean isPhoto = false;

    public DocumentAdapter(Context context, List<FileInfo> dataList, boolean isPhoto) {
        this.context = context;
        this.dataList = dataList;
        this.isPhoto = isPhoto;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_document, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FileInfo fileInfo = dataList.get(position);
        holder.tvContent.setText(fileInfo.getFileName());
        holder.tvSize.setText(FileUtil.FormatFileSize(fileInfo.getFileSize()));
        holder.tvTime.setText(fileInfo.getTime());
        //根据数据实体重新赋值
        holder.checkBox.setChecked(fileInfo.isChecked());

        //已达到最大选择数量时，拦截未勾选项的勾选操作
        holder.checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e(TAG, "checkBox setOnTouchListener: "+event.getAction() );
                // Only the finger-up event is examined; returning true there consumes it so the
                // checkbox neither toggles nor fires its click, while every other event returns
                // false and is handled normally. An item that is already checked can still be
                // unchecked when the limit is full.
                if(event.getAction()==MotionEvent.ACTION_UP ){
                    if(MyApplication.getInstance().checkSelectedFileCountIsFull() && !holder.checkBox.isChecked()){
                        // The message reads "select at most %d files", filled with the
                        // application's limit.
                        ToastUtils.show(String.format("最多选择%d个文件",MyApplication.getInstance().getMaxSelectFileCount()));
                        return true;
                    }
                }
                return false;
            }
        });
        // Click listeners run after the checkbox has toggled, so isChecked here gives the new
        // state for the FileInfo captured at bind time.
        holder.checkBox.setOnClickListener(view -> {
            Log.e(TAG, "checkBox setOnClickListener ");
            onDocumentClickListener.onDocumentClick(fileInfo, holder.checkBox.isChecked());
        });

        //图片预览或文件类型图标
        if (isPhoto) {
            // With isPhoto the file path itself is loaded as the picture; otherwise FileUtil maps
            // the path to a type icon resource that Glide loads.
            Glide.with(context).load(fileInfo.getFilePath()).into(holder.ivCover);
        } else {
            Glide.with(context).load(FileUtil.getFileTypeImageId(context, fileInfo.getFilePath())).into(holder.ivCover);
        }

    }





    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvContent;
        private final CheckBox checkBox;
        private final TextView tvTime;
        private final ImageView ivCover;
        private final TextView tvSize;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSize = itemView.findViewById(R.id.tv_size);
        }
    }

    public void setOnDocumentClickListener(OnDocumentClickListener onDocumentClickListener) {
        this.onDocumentClickListener = onDocumentClickListener;
    }

    /**
     * 处理item的回调
     */
    public interface OnDocumentClickListener {
        void onDocumentClick(FileInfo documentMessage, boolean isCheck);

    }
}
