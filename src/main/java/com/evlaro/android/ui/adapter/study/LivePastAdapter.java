/*
 * Shows past live-session videos one row per item, and opens the video player screen for a tapped
 * row. The generated binding fills the holder's views from the inflated row layout.
 * onBindViewHolder then sets the thumbnail, name and duration from the item at that position. Its
 * click handler sends the item's video URL with the adapter's liveId as extras.
 */
package com.evlaro.android.ui.adapter.study;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.LivePastItemBean;
import com.evlaro.android.ui.activity.study.LivePastVideoActivity;

import java.util.List;

public class LivePastAdapter extends RecyclerView.Adapter<LivePastAdapter.MyViewHolder> {
    private List<LivePastItemBean> dataList;
    private Context context;
    private String liveId;

    /**
     * dataList is a raw List kept by reference; its elements are read as LivePastItemBean, so an
     * element of another type fails with a ClassCastException when its row is bound.
     */
    public LivePastAdapter(Context context, List dataList, String liveId) {
        this.context = context;
        this.dataList = dataList;
        this.liveId = liveId;
    }

    @Override
    public LivePastAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_past, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LivePastAdapter.MyViewHolder holder, int position) {
        LivePastItemBean bean = dataList.get(position);
        // With a null or empty URL no load is started and the icon is left as it was.
        if (!TextUtils.isEmpty(bean.getThumbnailUrl())) {
            Glide.with(context).load(bean.getThumbnailUrl()).into(holder.pastIcon);
        }
        holder.pastNameTv.setText(bean.getVideoName());
        holder.pastDurationTv.setText("时长："+bean.getVideoDuration());

        // The lambda captures this position's bean, so when a recycled holder is rebound its
        // listener is replaced with one for the new item.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, LivePastVideoActivity.class);
            intent.putExtra("videoUrl", bean.getVideoUrl());
            intent.putExtra("liveId", liveId);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_past_icon)
        ImageView pastIcon;
        @BindView(R.id.item_past_name)
        TextView pastNameTv;
        @BindView(R.id.item_past_duration)
        TextView pastDurationTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
