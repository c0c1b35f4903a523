/*
 * Lists the images attached to a circle post, loading each URL with Glide behind a placeholder and
 * a cross-fade. Tapping any image collects every URL of the post in list order. It then opens
 * PhotoPreviewActivity with that list and the tapped index, so the preview starts at the picked
 * image.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.ui.activity.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class CircleImageAdapter extends RecyclerView.Adapter<CircleImageAdapter.MyViewHolder> {

    List<ColleagueCircleBean.WorkCircleFilesListBean> workCircleFilesList;
    Context context;

    public CircleImageAdapter(Context context, List<ColleagueCircleBean.WorkCircleFilesListBean> workCircleFilesList) {
        this.context = context;
        this.workCircleFilesList = workCircleFilesList;
    }

    @NonNull
    @Override
    public CircleImageAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_image, parent, false);
        return new CircleImageAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleImageAdapter.MyViewHolder holder, int position) {
        String fileUrl = workCircleFilesList.get(position).getFileUrl();
        Glide.with(context).load(fileUrl)
                .placeholder(R.mipmap.icon_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivPhoto);
        // The URL list is rebuilt from workCircleFilesList on each tap, so it reflects the list as
        // it is then. With three images, tapping the second sends imageIndex 1 and a three-entry
        // list.
        holder.itemView.setOnClickListener(view -> {
            ArrayList<String>list=new ArrayList<>();
            for (ColleagueCircleBean.WorkCircleFilesListBean workCircleFilesListBean : workCircleFilesList) {
                list.add(workCircleFilesListBean.getFileUrl());
            }
            Intent intent = new Intent(context, PhotoPreviewActivity.class);
            // position is the bind-time index into the same list the URLs come from, so it points
            // at the tapped image as long as the list has not changed since binding.
            intent.putExtra("imageIndex", position);
            intent.putStringArrayListExtra("imageURlList",list);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return workCircleFilesList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private  final ImageView ivPhoto;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
