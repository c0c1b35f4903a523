/*
 * Shows a grid of picked media files for an alert report, where the last list entry is always
 * drawn as an add tile instead of a file. For each other entry, onBindViewHolder reads the bean's
 * file type, upload state and progress. It shows the progress overlay unless the upload succeeded,
 * and loads a preview with Glide: images from the local file, and videos from a frame read from
 * the local file or, when none can be read, from the uploaded path. Taps on the add tile, the
 * delete icon and the preview image go to the listener set through setOnMediaItemClickListener. At
 * most six entries are counted.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.UploadFilesBean;
import com.evlaro.android.enums.OSSUploadStateEnum;

import java.io.File;
import java.util.List;

public class AddAlertEventImageAdapter extends RecyclerView.Adapter<AddAlertEventImageAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list or its beans show
     * once the adapter is notified and rebinds.
     */
    List<UploadFilesBean> dataList;
    /**
     * Must be set before any tile is tapped, because the click lambdas call it directly.
     */
    OnMediaItemClickListener  onMediaItemClickListener;
    private static final String TAG= "AddAlertEventImage";
    public AddAlertEventImageAdapter(Context context, List<UploadFilesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alert_report_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UploadFilesBean uploadFilesBean = dataList.get(position);
        int fileType = uploadFilesBean.getFileType();
        int updateProgress = uploadFilesBean.getUpdateProgress();
        OSSUploadStateEnum updateState = uploadFilesBean.getUpdateState();
        // The last list entry is the add slot whatever its bean holds, so only the add icon is
        // visible; INVISIBLE keeps the tile's size.
        if (position == dataList.size() - 1) {
            holder.ivImage.setVisibility(View.INVISIBLE);
            holder.ivDelete.setVisibility(View.INVISIBLE);
            holder.rlProgress.setVisibility(View.INVISIBLE);
            holder.ivPlayVideo.setVisibility(View.INVISIBLE);
            holder.ivImageAdd.setVisibility(View.VISIBLE);
        }else {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivImageAdd.setVisibility(View.INVISIBLE);
            // READY, UPLOADING and FAIL all keep the progress overlay on, and only SUCCESS hides
            // it; success and failure also write a log line with the position.
            if(updateState== OSSUploadStateEnum.READY){
                holder.rlProgress.setVisibility(View.VISIBLE);
            }
            if(updateState== OSSUploadStateEnum.UPLOADING){
                holder.rlProgress.setVisibility(View.VISIBLE);
            }
            if(updateState== OSSUploadStateEnum.SUCCESS){
                holder.rlProgress.setVisibility(View.INVISIBLE);
                Log.e(TAG, "onBindViewHolder: 位置"+position+"上传成功" );
            }
            if(updateState== OSSUploadStateEnum.FAIL) {
                holder.rlProgress.setVisibility(View.VISIBLE);
                Log.e(TAG, "onBindViewHolder: 位置"+position+"上传失败" );
            }
            // Progress text is set even when the overlay is hidden; for example, 40 becomes the
            // text 40%.
            holder.tvProgress.setText(updateProgress+"%");

            String OSSPath = uploadFilesBean.getOSSPath();
            //原始路径
            String originalPath = uploadFilesBean.getOriginalPath();
            // 如果是图片
            if (fileType == 1) {
                File file = new File(originalPath);
                Glide.with(context).load(file).placeholder(R.mipmap.icon_image_placeholder).into(holder.ivImage);
            }
            if (fileType == 2) {
                // A video first tries a frame read from the local file; if the file is gone or
                // yields no frame, the uploaded path with a fixed query suffix appended is loaded
                // instead.
                Bitmap videoThumbnail = createVideoThumbnail(originalPath);
                if (videoThumbnail==null){
                    String imagePath = OSSPath + "?vframe/jpg/offset/0.025";
                    Glide.with(context).load(imagePath).placeholder(R.mipmap.icon_image_placeholder).into(holder.ivImage);
                }else {
                    Glide.with(context).load(videoThumbnail).placeholder(R.mipmap.icon_image_placeholder).into(holder.ivImage);
                }

            }
        }
        // Runs for every position after the branch above and so decides the play icon last: it
        // shows only for type 2 with state SUCCESS, so a type 2 file still UPLOADING keeps it
        // hidden.
        if(1 == fileType){
            holder.ivPlayVideo.setVisibility(View.INVISIBLE);
        } else if (2 == fileType && updateState == OSSUploadStateEnum.SUCCESS){
            holder.ivPlayVideo.setVisibility(View.VISIBLE);
        }else {
            holder.ivPlayVideo.setVisibility(View.INVISIBLE);
        }
        // Each lambda captures the bean, state and position as they were at bind time, so after
        // the list changes the adapter must be notified for later taps to carry current values.
        holder.ivImageAdd.setOnClickListener(v -> {
            onMediaItemClickListener.mediaAddClick(uploadFilesBean,position);
        });
        holder.ivDelete.setOnClickListener(v -> {
            // Delete is ignored while the file is READY or UPLOADING and is passed on only after
            // the upload ended in SUCCESS or FAIL, as judged by the state read at bind time.
            if(updateState== OSSUploadStateEnum.SUCCESS||updateState== OSSUploadStateEnum.FAIL){
                onMediaItemClickListener.mediaDelete(uploadFilesBean,position);
            }

        });
        holder.ivImage.setOnClickListener(v -> {
            onMediaItemClickListener.mediaPreview(uploadFilesBean,position);
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at six, so entries from index 6 on are never bound; for example, with
        // seven entries only positions 0 to 5 are shown.
        if (dataList.size() > 6) {
            return 6;
        }
        return dataList.size();
    }

    /**
     * Holds one tile's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImage;
        private final ImageView ivDelete;
        private final ImageView ivImageAdd;
        private final TextView tvProgress;
        private final RelativeLayout rlProgress;
        private final ImageView ivPlayVideo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivImageAdd = itemView.findViewById(R.id.iv_add_image);
            ivPlayVideo = itemView.findViewById(R.id.iv_play_video);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            rlProgress = itemView.findViewById(R.id.rl_progress);
        }
    }
    public void setOnMediaItemClickListener(OnMediaItemClickListener onMediaItemClickListener){
        this.onMediaItemClickListener = onMediaItemClickListener;
    }
    /**
     * Each callback gets the tapped bean and its adapter position from bind time.
     */
    public interface OnMediaItemClickListener {
        void mediaAddClick(UploadFilesBean uploadFilesBean,int parentPosition);
        void mediaPreview(UploadFilesBean uploadFilesBean,int parentPosition);
        void mediaDelete(UploadFilesBean uploadFilesBean,int parentPosition);
    }
    /**
     * Returns a frame from the local video at videoPath, or null when the file does not exist or
     * no frame could be read; the caller treats null as the cue to fall back to the uploaded path.
     */
    private Bitmap createVideoThumbnail(String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        File file = new File(videoPath);
        if (file.exists()) {
            mmr.setDataSource(file.getAbsolutePath());
            Bitmap frameAtTime = mmr.getFrameAtTime();
            if (frameAtTime != null) {
                return frameAtTime;
            }
        }
        return null;
    }
}
