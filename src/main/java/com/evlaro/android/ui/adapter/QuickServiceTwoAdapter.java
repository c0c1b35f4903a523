/*
 * Binds a list of other app entries into rows with a Glide-loaded icon, a title and a subheading,
 * and sends each row click to a listener set through setOnServiceClickListener. Unlike the user
 * app list, every row here is treated the same, with no default case. The caller's list is held by
 * reference, so the row count and contents follow that list.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.QuickServiceBean;

import java.util.List;

public class QuickServiceTwoAdapter extends RecyclerView.Adapter<QuickServiceTwoAdapter.MyViewHolder> {
    Context context;
    List<QuickServiceBean.OtherAppDTO> dataList;
    /**
     * Looked up when a row is clicked, so it can be set before or after the list is shown.
     */
    ServiceClickListener serviceClickListener;

    public QuickServiceTwoAdapter(Context context, List<QuickServiceBean.OtherAppDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_service_other, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuickServiceBean.OtherAppDTO appDTO = dataList.get(position);
        String icon = appDTO.getIcon();
        String title = appDTO.getTitle();
        String subheading = appDTO.getSubheading();
        holder.tvTitle.setText(title);
        holder.tvContent.setText(subheading);
        // Every row loads an icon, and a new Glide load into the same ImageView replaces the
        // request a recycled holder left there, so no explicit clear is done.
        Glide.with(context).load(icon).into(holder.ivLogo);
        // The lambda captures this position's bean, so a click reports the entry shown at bind
        // time.
        holder.itemView.setOnClickListener(v -> serviceClickListener.onOtherAppServiceClick(appDTO));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnServiceClickListener(ServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    public interface ServiceClickListener {
        void onOtherAppServiceClick(QuickServiceBean.OtherAppDTO otherAppDTO);
    }

    /**
     * Caches the views of item_quick_service_other so that each bind skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvTitle;
        private final TextView tvContent;
        private final ImageView ivHandle;
        private final TextView tvDefault;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivHandle = itemView.findViewById(R.id.iv_handle);
            tvDefault = itemView.findViewById(R.id.tv_default);
        }
    }
}
