/*
 * Lists like messages in a RecyclerView, with one row per ListDTO showing the createBy name, the
 * bean's photo as avatar, the creation date and a thumbnail of the related work-circle post. The
 * thumbnail source depends on the post type, and the play marker is shown only for type 4. Tapping
 * a row opens WorkCircleDetailActivity with the post's workCircleId extra.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.LikeMessageBean;
import com.evlaro.android.ui.activity.WorkCircleDetailActivity;

import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.MyViewHolder> {


    Context context;
    List<LikeMessageBean.ListDTO> dataList;

    public LikeAdapter(Context context, List<LikeMessageBean.ListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public LikeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LikeAdapter.MyViewHolder holder, int position) {
        LikeMessageBean.ListDTO bean = dataList.get(position);
        LikeMessageBean.ListDTO.CreateByDTO createBy = bean.getCreateBy();
        LikeMessageBean.ListDTO.WorkcircleDTO workcircle = bean.getWorkcircle();
        String name = createBy.getName();
        String responseHead = bean.getPhoto();
        Glide.with(context).load(responseHead).into(holder.ivHead);
        holder.tvTitle.setText(name);
        holder.tvTime.setText(bean.getCreateDate());

        // Type picks the thumbnail: 1 shows a fixed text icon, 2 loads the post's link image, 3
        // loads the first attached file, and 4 loads a frame of the first file. Types 1 to 3 hide
        // the play marker so that a recycled row that last showed a video drops it.
        Integer type = workcircle.getType();

        if (type == 1) {
            // Clearing any pending Glide request first stops an earlier load for this recycled
            // view from finishing later and replacing the text icon.
            Glide.with(context).clear(holder.ivCircleType);
            holder.ivCircleType.setImageResource(R.mipmap.icon_circle_type_text);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }

        if (type == 2) {
            Glide.with(context).load(bean.getWorkcircle().getLinkImg()).into(holder.ivCircleType);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }

        if (type == 3) {
            Glide.with(context).load(bean.getWorkcircleFiles().get(0).getFileUrl()).into(holder.ivCircleType);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }

        if (type == 4) {
            holder.ivCircleVideo.setVisibility(View.VISIBLE);
            // The frame query suffix is appended to the file URL, so a file at .../v.mp4 is
            // requested as .../v.mp4?vframe/jpg/offset/0.025 and the result is shown as the cover.
            String coverUrl = bean.getWorkcircleFiles().get(0).getFileUrl() + "?vframe/jpg/offset/0.025";
            Glide.with(context).load(coverUrl).into(holder.ivCircleType);
        }



        // The bean captured at bind time supplies the workCircleId extra; when this holder is
        // rebound, the listener is replaced with one for the new row's post.
        holder.itemView.setOnClickListener(v -> {
            Intent intent=new Intent(context, WorkCircleDetailActivity.class);
            intent.putExtra("workCircleId",bean.getWorkcircleId());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final ImageView ivCircleType;
        private final ImageView ivCircleVideo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTitle = itemView.findViewById(R.id.tv_response_title);
            tvTime = itemView.findViewById(R.id.tv_response_time);
            ivCircleType = itemView.findViewById(R.id.iv_circle_type);
            ivCircleVideo = itemView.findViewById(R.id.iv_circle_video);


        }
    }
}
