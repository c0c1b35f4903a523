/*
 * Binds a list of user app entries into rows that show an icon, a title and a subheading, and
 * passes row clicks to a listener set through setOnServiceClickListener. Each row takes one of two
 * looks, chosen by the entry's default flag. A default entry shows a fixed local icon and the
 * default label, with the handle hidden. Any other entry loads its icon string through Glide and
 * shows the handle instead. The adapter keeps the caller's list reference, so the item count and
 * bound data follow whatever that list holds when RecyclerView asks.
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

public class QuickServiceOneAdapter extends RecyclerView.Adapter<QuickServiceOneAdapter.MyViewHolder> {
    Context context;
    /**
     * Assigned by reference in the constructor, so edits the caller makes to this list are what
     * getItemCount and onBindViewHolder see.
     */
    List<QuickServiceBean.UserAppDTO> dataList;
    /**
     * Read only when a row is clicked, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    ServiceClickListener serviceClickListener;

    public QuickServiceOneAdapter(Context context, List<QuickServiceBean.UserAppDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_service_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuickServiceBean.UserAppDTO appDTO = dataList.get(position);
        String icon = appDTO.getIcon();
        String title = appDTO.getTitle();
        String subheading = appDTO.getSubheading();
        // The flag is captured by the click lambda below, so the row keeps this click behavior
        // until it is bound again.
        boolean isDefault = appDTO.isDefault();
        holder.tvTitle.setText(title);
        holder.tvContent.setText(subheading);
        if (isDefault) {
            // Cancels any Glide load a recycled holder started for a non-default entry, so that
            // load cannot finish later and cover the default icon; the drawable is nulled so the
            // background resource shows through.
            Glide.with(context).clear(holder.ivLogo);
            holder.ivLogo.setImageDrawable(null);
            holder.ivLogo.setBackgroundResource(R.mipmap.icon_alert_smart_default);
            holder.ivHandle.setVisibility(View.INVISIBLE);
            holder.tvDefault.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may still carry the default background from an earlier default
            // entry, so it is removed before the remote icon loads.
            holder.ivLogo.setBackground(null);
            Glide.with(context).load(icon).into(holder.ivLogo);
            holder.ivHandle.setVisibility(View.VISIBLE);
            holder.tvDefault.setVisibility(View.INVISIBLE);
        }
        // Default rows swallow the click; every other row hands its bean to the listener.
        holder.itemView.setOnClickListener(v -> {
            if (isDefault) {
                return;
            } else {
                serviceClickListener.onUserAppServiceClick(appDTO);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnServiceClickListener(ServiceClickListener serviceClickListener) {
        this.serviceClickListener = serviceClickListener;
    }

    public interface ServiceClickListener {
        void onUserAppServiceClick(QuickServiceBean.UserAppDTO userAppDTO);
    }

    /**
     * Looks up the row's views once per inflated item so binding does not search the tree again.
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
