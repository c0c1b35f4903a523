/*
 * Shows course cards in a RecyclerView and opens the course detail screen when a card is tapped.
 * Each bind takes the entry at that position from the list passed to the constructor, which is
 * kept by reference. It then loads the cover image with a cross-fade and writes the title, viewer
 * count and average score. Finally it sets a click on the shadow layout that starts
 * CourseDetailActivity with the course id under the extra "classId".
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lihang.ShadowLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.studybar.ClassItemBean;
import com.evlaro.android.ui.activity.study.CourseDetailActivity;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {

    Context context;

    List<ClassItemBean> dataList;

    public CourseAdapter(Context context, List<ClassItemBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ClassItemBean bean = dataList.get(position);

        // No load is started for an empty files value, and the image view is then left as it was.
        if (!TextUtils.isEmpty(bean.getFiles())) {
            Glide.with(context).load(bean.getFiles()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivCourse);
        }

        holder.tvTitle.setText(bean.getName());

        // Counts above 10000 are shown in units of ten thousand from the raw double: 25000 becomes
        // "2.5万人" and 12345 becomes "1.2345万人", while exactly 10000 stays "10000人".
        if (bean.getTotalCount() > 10000) {
            double count = bean.getTotalCount() / 10000.0;
            holder.tvWatchCount.setText(count + "万人");
        } else {
            holder.tvWatchCount.setText(bean.getTotalCount() + "人");
        }

        // A zero or negative average shows "暂无评分" (no rating yet) instead of a number.
        if (bean.getAverage() > 0) {
            holder.tvScore.setText(bean.getAverage() + "");
        } else {
            holder.tvScore.setText("暂无评分");
        }

        holder.shadowLayout.setOnClickListener(v -> {
            Intent intent = new Intent(context, CourseDetailActivity.class);
            intent.putExtra("classId", bean.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * The card's views are looked up once, when the row is inflated, so every later bind reuses
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCourse;
        private final TextView tvTitle;
        private final TextView tvScore;
        private final TextView tvWatchCount;
        private final ShadowLayout shadowLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCourse = itemView.findViewById(R.id.iv_course);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvWatchCount = itemView.findViewById(R.id.tv_watch_count);
            shadowLayout = itemView.findViewById(R.id.mShadowLayout);
        }
    }
}
