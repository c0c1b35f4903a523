/*
 * Shows the images chosen for a work-circle post and treats the last list entry as an add tile.
 * Non-last entries show their card, their image loaded with Glide from the bean's file URL, and a
 * delete icon. Taps on the add or delete icon go to the listener given through
 * setOnMediaItemClickListener. getItemCount stops counting the add tile once the list holds
 * exactly ten entries.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.WorkCircleFilesBean;

import java.util.List;

public class AddCircleImageAdapter extends RecyclerView.Adapter<AddCircleImageAdapter.MyViewHolder> {
    Context context;
    /**
     * Held by reference, so entries the caller adds or removes show only after the adapter is
     * notified.
     */
    List<WorkCircleFilesBean> dataList;
    OnMediaItemClickListener  onMediaItemClickListener;
    public AddCircleImageAdapter(Context context, List<WorkCircleFilesBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_circle_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkCircleFilesBean workCircleFilesBean = dataList.get(position);

        // The last entry is the add slot: its image, delete icon and card are GONE, so only the
        // add icon takes space.
        if (position == dataList.size() - 1) {
            holder.ivImage.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            holder.ivImageAdd.setVisibility(View.VISIBLE);
            holder.cvImage.setVisibility(View.GONE);
        }else {
            holder.ivImage.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.ivImageAdd.setVisibility(View.GONE);
            holder.cvImage.setVisibility(View.VISIBLE);
        }
        String fileUrl = workCircleFilesBean.getFileUrl();
        // Null or empty URLs skip the Glide call, so no load is started for them.
        if (!TextUtils.isEmpty(fileUrl)){
            Glide.with(context)
                    .load(fileUrl)
                    .into(holder.ivImage);
        }
        // Both lambdas capture the bind-time position and call the listener directly, so the
        // listener must be set before a tap.
        holder.ivImageAdd.setOnClickListener(v -> {
            onMediaItemClickListener.mediaClick(workCircleFilesBean,position);
        });
        holder.ivDelete.setOnClickListener(v -> {
            onMediaItemClickListener.mediaDelete(workCircleFilesBean,position);
        });
    }

    @Override
    public int getItemCount() {
        // With exactly ten entries the count becomes nine, which hides the last entry, the add
        // slot; positions 0 to 8 all take the image branch because none equals 9. Any other size
        // is shown in full.
        if (dataList.size()==10){
            return dataList.size()-1;
        }
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivImage;
        private final ImageView ivDelete;
        private final ImageView ivImageAdd;
        private final CardView cvImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            ivImageAdd = itemView.findViewById(R.id.iv_add_image);
            cvImage = itemView.findViewById(R.id.cv_image);
        }
    }
    public void setOnMediaItemClickListener(OnMediaItemClickListener onMediaItemClickListener){
        this.onMediaItemClickListener = onMediaItemClickListener;
    }
    public interface OnMediaItemClickListener {
        void mediaClick(WorkCircleFilesBean workCircleFilesBean,int position);
        void mediaDelete(WorkCircleFilesBean workCircleFilesBean,int position);
    }

}
