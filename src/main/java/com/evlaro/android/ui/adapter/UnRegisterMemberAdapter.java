/*
 * Binds members who have not registered yet into item_unassigned_member rows. Each row shows the
 * name, and the image is always the default head, because nothing else from the bean is read.
 * There is no click handling and no state beyond the list reference.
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

import com.evlaro.android.R;
import com.evlaro.android.bean.UnRegisterBean;

import java.util.List;

/**
 * 还没有注册使用的成员：默认头像和名字
 */
public class UnRegisterMemberAdapter extends RecyclerView.Adapter<UnRegisterMemberAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null, which gives zero rows.
     */
    List<UnRegisterBean.ListBean> dataList;

    public UnRegisterMemberAdapter(Context context, List<UnRegisterBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_unassigned_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UnRegisterBean.ListBean bean = dataList.get(position);
        // Name is the only field of the bean read here.
        holder.tvName.setText(bean.getName());
        // Set on every bind, so a recycled holder never shows another image.
        holder.ivHead.setImageResource(R.mipmap.icon_default_head);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
