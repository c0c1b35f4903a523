/*
 * Shows company news items as cards with a date, title, body text and an optional cover image
 * loaded by Glide. A detail area appears only for items that carry an ad URL. Tapping that area
 * passes the whole item to OnNewspaperClickListener, leaving what to open to the host.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.evlaro.android.bean.CompanyNewspaperBean;

import java.util.List;

public class CompanyNewspaperAdapter extends RecyclerView.Adapter<CompanyNewspaperAdapter.MyViewHolder> {

    List<CompanyNewspaperBean.NewspaperBean> dataList;
    Context context;

    public interface OnNewspaperClickListener {
        void itemClick(CompanyNewspaperBean.NewspaperBean newspaper);
    }

    /**
     * Must be set before a detail area is tapped, because the click handler calls it without a
     * null check.
     */
    OnNewspaperClickListener onNewspaperClickListener;

    public CompanyNewspaperAdapter(Context context, List<CompanyNewspaperBean.NewspaperBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CompanyNewspaperAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newspaper, parent, false);
        return new CompanyNewspaperAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyNewspaperAdapter.MyViewHolder holder, int position) {
        CompanyNewspaperBean.NewspaperBean newspaperBean = dataList.get(position);
        // The date string is shown exactly as the bean returns it, with no formatting.
        String updateDate = newspaperBean.getUpdateDate();
        String title = newspaperBean.getTitle();
        String contents = newspaperBean.getContents();
        String imageUrl = newspaperBean.getImageUrl();
        String adUrl = newspaperBean.getAdUrl();

        holder.tvTime.setText(updateDate);
        holder.tvTitle.setText(title);
        holder.tvContent.setText(contents);
        // Both branches set the cover's visibility, so a recycled card that showed an image hides
        // it when the new item has an empty or null URL.
        if(!TextUtils.isEmpty(imageUrl)){
            holder.ivCover.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrl).into(holder.ivCover);
        }else {
            holder.ivCover.setVisibility(View.GONE);
        }
        // The detail area, and so its click, is offered only when adUrl is non-empty; a view set
        // to GONE receives no taps.
        if(TextUtils.isEmpty(adUrl)){
            holder.rlDetail.setVisibility(View.GONE);
        }else{
            holder.rlDetail.setVisibility(View.VISIBLE);
        }
        // The listener gets the bean captured for this bind rather than a position, so it refers
        // to the item shown even if positions shift later.
        holder.rlDetail.setOnClickListener(view -> {
            onNewspaperClickListener.itemClick(newspaperBean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTime;
        private final TextView tvTitle;
        private final TextView tvContent;
        private final ImageView ivCover;
        private final RelativeLayout rlDetail;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivCover = itemView.findViewById(R.id.iv_cover);
            rlDetail = itemView.findViewById(R.id.rl_detail);
        }
    }

    public void setOnNewspaperClickListener(OnNewspaperClickListener onNewspaperClickListener){
        this.onNewspaperClickListener = onNewspaperClickListener;
    }

}
