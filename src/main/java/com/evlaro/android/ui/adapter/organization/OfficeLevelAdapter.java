/*
 * Renders a breadcrumb from officeLevelList, one item per level. Every item except the last gets a
 * trailing " > " and the link colour. A click reports the level bean and its index to the
 * listener; the adapter never trims the list itself, so the page decides how to cut the path back.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.organization.OfficeLevelBean;

import java.util.List;

/**
 * 顶部的部门层级导航（公司 > 部门 > 下级部门）。当前层级在最后；点一个层级把它和位置报给 OnLevelClickListener。
 */
public class OfficeLevelAdapter extends RecyclerView.Adapter<OfficeLevelAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null, which gives no items.
     */
    List<OfficeLevelBean> officeLevelList;
    private OnLevelClickListener onLevelClickListener;

    public OfficeLevelAdapter(Context context, List<OfficeLevelBean> officeLevelList) {
        this.context = context;
        this.officeLevelList = officeLevelList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_office_level, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OfficeLevelBean bean = officeLevelList.get(position);
        // For levels A, B and C the items read "A > ", "B > " and "C"; only C gets c333333, and
        // the others get text_blue.
        boolean isLast = position == officeLevelList.size() - 1;
        holder.tvOfficeName.setText(isLast ? bean.getOfficeName() : bean.getOfficeName() + " > ");
        // Colour is set in both cases because a recycled holder may previously have shown the last
        // item.
        holder.tvOfficeName.setTextColor(ContextCompat.getColor(context, isLast ? R.color.c333333 : R.color.text_blue));
        holder.itemView.setOnClickListener(v -> {
            if (onLevelClickListener != null) {
                // The last (current) level also reports a click.
                onLevelClickListener.onLevelItemClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return officeLevelList == null ? 0 : officeLevelList.size();
    }

    public void setOnLevelClickListener(OnLevelClickListener onLevelClickListener) {
        this.onLevelClickListener = onLevelClickListener;
    }

    public interface OnLevelClickListener {
        void onLevelItemClick(OfficeLevelBean officeLevelBean, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvOfficeName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOfficeName = itemView.findViewById(R.id.tv_office_name);
        }
    }
}
