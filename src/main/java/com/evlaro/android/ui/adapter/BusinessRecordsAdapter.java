/*
 * RecyclerView adapter that shows one row per business record of an external contact. Each row
 * shows the handler's name and the record's creation date, with a fixed default avatar and a fixed
 * action text.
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
import com.evlaro.android.bean.ExternalMemberDetailBean;

import java.util.List;

/**
 * 外部联系人的业务记录：谁在什么时间拨打了电话
 */
public class BusinessRecordsAdapter extends RecyclerView.Adapter<BusinessRecordsAdapter.MyViewHolder> {
    Context context;
    /**
     * Kept as given, not copied; the caller must call the notify methods after changing it.
     */
    List<ExternalMemberDetailBean.OfLogListBean> dataList;

    public BusinessRecordsAdapter(Context context, List<ExternalMemberDetailBean.OfLogListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Assumes dataList is non-null whenever rows exist; getItemCount returns 0 for a null
        // list, so no rows are bound then.
        ExternalMemberDetailBean.OfLogListBean bean = dataList.get(position);
        // Every row gets the same default head image, whatever the record holds.
        holder.ivHead.setImageResource(R.mipmap.icon_default_head);
        holder.tvName.setText(bean.getHandlerName());
        // The action text is fixed, so every record reads as a phone call, whatever its content.
        holder.tvContent.setText("拨打了电话");
        holder.tvDate.setText(bean.getCreateDate());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvContent;
        private final TextView tvDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
