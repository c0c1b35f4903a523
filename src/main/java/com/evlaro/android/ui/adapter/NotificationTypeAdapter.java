/*
 * Shows notification type names in a list and reports the tapped type's bean to
 * OnTypeItemClickListener. The adapter reads the caller's list directly, so the row count and
 * contents follow that list whenever the adapter is refreshed.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SystemNotificationTypeBean;

import java.util.List;

public class NotificationTypeAdapter extends RecyclerView.Adapter<NotificationTypeAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so changes by the caller show after a notify call.
     */
    List<SystemNotificationTypeBean> systemNotificationTypeBeans;
    Context context;
    /**
     * Stays null until setOnTypeItemClickListener is called, and a row tap before that throws.
     */
    OnTypeItemClickListener onTypeItemClickListener;

    public NotificationTypeAdapter(Context context, List<SystemNotificationTypeBean> systemNotificationTypeBeans) {
        this.context = context;
        this.systemNotificationTypeBeans = systemNotificationTypeBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notify_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SystemNotificationTypeBean systemNotificationTypeBean = systemNotificationTypeBeans.get(position);
        String typeName = systemNotificationTypeBean.getTypeName();
        holder.tvType.setText(typeName);
        // The bean is captured at bind time, so a tap reports the item this row was last bound to.
        holder.itemView.setOnClickListener(v -> {
            onTypeItemClickListener.onTypeClick(systemNotificationTypeBean);
        });
    }

    @Override
    public int getItemCount() {
        return systemNotificationTypeBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvType;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }

    public void setOnTypeItemClickListener(OnTypeItemClickListener onTypeItemClickListener) {
        this.onTypeItemClickListener = onTypeItemClickListener;
    }

    public interface OnTypeItemClickListener {
        void onTypeClick(SystemNotificationTypeBean systemNotificationTypeBean);
    }
}
