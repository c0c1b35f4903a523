/*
 * Shows live sessions as RecyclerView cards, each built from one LiveItemBean: cover image, title,
 * lecturer, start time and a status icon. The holder constructor looks up the views by id once,
 * and onBindViewHolder fills them on every bind. Tapping the card opens LiveDetailActivity with
 * the whole bean attached as an extra.
 */
package com.evlaro.android.ui.adapter.study;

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
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lihang.ShadowLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LiveItemBean;
import com.evlaro.android.ui.activity.study.LiveDetailActivity;

import java.util.List;

public class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.MyViewHolder> {
    List<LiveItemBean> dataList;
    Context context;

    public LiveAdapter(Context context, List<LiveItemBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_live, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LiveItemBean liveItemBean = dataList.get(position);
        String files = liveItemBean.getFiles();
        // The files value is handed to Glide as the cover source and cross-faded in when it loads.
        Glide.with(context).load(files).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivLive);
        holder.tvTitle.setText(liveItemBean.getTitle());
        holder.tvTeacher.setText(liveItemBean.getLecturer());
        // The start date is shown exactly as the bean stores it, without parsing.
        holder.tvTime.setText(liveItemBean.getStartDate());
        int status = liveItemBean.getStatus();
        // Status values 1 to 5 each select their own icon; for example, status 3 shows
        // icon_live_status3.
        switch (status){
            case 1:
                holder.ivLiveStatus.setImageResource(R.mipmap.icon_live_status1);
                break;
            case 2:
                holder.ivLiveStatus.setImageResource(R.mipmap.icon_live_status2);
                break;
            case 3:
                holder.ivLiveStatus.setImageResource(R.mipmap.icon_live_status3);
                break;
            case 4:
                holder.ivLiveStatus.setImageResource(R.mipmap.icon_live_status4);
                break;
            case 5:
                holder.ivLiveStatus.setImageResource(R.mipmap.icon_live_status5);
                break;
        }
        
        // The click target is the ShadowLayout rather than the whole item view. The bean is put in
        // the intent under the key "LiveItemBean", which the detail screen has to read back with
        // the same key. putExtra accepts the bean only because it is Serializable or Parcelable.
        holder.shadowLayout.setOnClickListener(v->{
            Intent intent=new Intent(context, LiveDetailActivity.class);
            intent.putExtra("LiveItemBean",liveItemBean);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches each child view once per holder so that binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLive;
        ImageView ivLiveStatus;
        private final TextView tvTitle;
        private final TextView tvTeacher;
        private final TextView tvTime;
        private final ShadowLayout shadowLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivLive = itemView.findViewById(R.id.iv_live);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvTime = itemView.findViewById(R.id.tv_time);
            shadowLayout = itemView.findViewById(R.id.mShadowLayout);
            ivLiveStatus=itemView.findViewById(R.id.iv_status);
        }
    }
}
