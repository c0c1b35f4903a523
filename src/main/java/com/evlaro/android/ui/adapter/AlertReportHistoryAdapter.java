/*
 * Lists past alert reports, one row each, showing a level badge with its label, the creation time
 * and a processing status. Each bind reads the bean at that position and styles the recycled row
 * from the bean's level and status codes.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.AlertHistoryBean;

import java.util.List;

public class AlertReportHistoryAdapter extends RecyclerView.Adapter<AlertReportHistoryAdapter.MyViewHolder> {

    Context context;
    List<AlertHistoryBean> dataList;

    public AlertReportHistoryAdapter(Context context, List<AlertHistoryBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_alert_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AlertHistoryBean bean = dataList.get(position);
        Integer level = bean.getLevel();
        Integer status = bean.getStatus();
        String createDate = bean.getCreateDate();
        // Levels 1 to 4 each set a circle drawable and a label, and levels 3 and 4 use the same
        // drawable. Any other level sets nothing, so a recycled row keeps the badge and label of
        // the item it showed before. level and status are unboxed in these comparisons, so a null
        // value throws.
        if (level == 1) {
            holder.ivAlertType.setBackgroundResource(R.drawable.shape_circle_alert1);
            holder.tvAlertType.setText("一级/紧急");
        }
        if (level == 2) {
            holder.ivAlertType.setBackgroundResource(R.drawable.shape_circle_alert2);
            holder.tvAlertType.setText("二级/重大");
        }
        if (level == 3) {
            holder.ivAlertType.setBackgroundResource(R.drawable.shape_circle_alert3);
            holder.tvAlertType.setText("三级/较大");
        }
        if (level == 4) {
            holder.ivAlertType.setBackgroundResource(R.drawable.shape_circle_alert3);
            holder.tvAlertType.setText("四级/一般");
        }

        holder.tvTime.setText(createDate);
        // Status 0 gets the first label and colour, and every other value, such as 1 or 2, gets
        // the second pair. Both branches set text and colour, so the status view never keeps
        // styling from an earlier bind.
        if (status == 0) {
            holder.tvStatus.setText("处理中");
            holder.tvStatus.setTextColor(Color.parseColor("#FFBF40"));
        } else {
            holder.tvStatus.setText("已完成");
            holder.tvStatus.setTextColor(Color.parseColor("#ADADAD"));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivAlertType;

        private final TextView tvTime;

        private final TextView tvStatus;

        private final TextView tvAlertType;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivAlertType = itemView.findViewById(R.id.iv_alert_type);
            tvAlertType = itemView.findViewById(R.id.tv_alert_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }


}
