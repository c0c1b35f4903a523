/*
 * Shows a list of FileInfo entries as rows with name, formatted size, time and a cover image, and
 * reports taps on a row's delete area to a callback. The list given to the constructor is held by
 * reference and only read here. Rows change when the caller edits that list and notifies the
 * adapter; the adapter never removes an entry itself.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.FileInfo;
import com.evlaro.android.utils.FileUtil;

import java.util.List;

public class FileCheckAdapter extends RecyclerView.Adapter<FileCheckAdapter.MyViewHolder> {
    private Context mContext;
    private List<FileInfo> data;
    /**
     * Optional delete callback. It is null until setOnFileDelete is called, and delete taps do
     * nothing while it is unset.
     */
    OnFileDelete onFileDelete;

    public FileCheckAdapter(Context mContext, List<FileInfo> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileCheckAdapter.MyViewHolder myViewHolder, int position) {
        FileInfo fileInfo = data.get(position);
        myViewHolder.tvContent.setText(fileInfo.getFileName());
        myViewHolder.tvSize.setText(FileUtil.FormatFileSize(fileInfo.getFileSize()));
        myViewHolder.tvTime.setText(fileInfo.getTime());
        // Only lowercase .jpg and .png endings count as images. "photo.JPG" or "photo.jpeg" go to
        // the file-type icon branch.
        boolean isImage = fileInfo.getFilePath().endsWith(".jpg") || fileInfo.getFilePath().endsWith(".png");
        if (isImage) {
            // An image file is loaded as its own cover.
            Glide.with(mContext).load(data.get(position).getFilePath()).into(myViewHolder.ivCover);
        } else {
            // A non-image file loads the drawable resource id that FileUtil.getFileTypeImageId
            // returns for its path.
            Glide.with(mContext).load(FileUtil.getFileTypeImageId(mContext, data.get(position).getFilePath())).into(myViewHolder.ivCover);
        }
        // The listener is replaced on every bind and captures this row's FileInfo, so a recycled
        // holder always reports the item it currently shows.
        myViewHolder.llDelete.setOnClickListener(view -> {
            if (onFileDelete != null) {
                onFileDelete.deleteFile(fileInfo);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public void setOnFileDelete(OnFileDelete iFileDelete) {
        this.onFileDelete = iFileDelete;
    }

    /**
     * Receives the FileInfo of the row whose delete area was tapped.
     */
    public interface OnFileDelete {
        void deleteFile(FileInfo fileInfo);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCover;
        private final TextView tvContent;
        private final TextView tvTime;
        private final TextView tvSize;
        private final LinearLayout llDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSize = itemView.findViewById(R.id.tv_size);
            llDelete = itemView.findViewById(R.id.ll_delete);
        }
    }

}
