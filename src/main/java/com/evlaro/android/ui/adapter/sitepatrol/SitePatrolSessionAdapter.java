/*
 * Lists patrol sessions with start time, end time and upload count, and passes row taps and delete
 * taps on as session ids. setData copies the given list into the adapter's own list and redraws
 * every row. Each bind formats one session and attaches both click handlers, handing them
 * whichever listener is set at that moment.
 */
package com.evlaro.android.ui.adapter.sitepatrol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.sitepatrol.model.RemotePatrolHistoryBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class SitePatrolSessionAdapter extends RecyclerView.Adapter<SitePatrolSessionAdapter.VH> {

    public interface Listener {
        void onClick(String sessionId);
        void onDelete(String sessionId);
    }

    /**
     * The adapter owns this list; setData replaces its contents, so later changes to the caller's
     * list do not appear here.
     */
    private final List<RemotePatrolHistoryBean.HistoryItem> data = new ArrayList<>();
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<RemotePatrolHistoryBean.HistoryItem> sessions) {
        data.clear();
        // A null argument leaves the list empty, so no rows are shown.
        if (sessions != null) data.addAll(sessions);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_patrol_session, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(data.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvPoints;
        TextView tvDelete;

        VH(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvPoints = itemView.findViewById(R.id.tv_points);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        void bind(RemotePatrolHistoryBean.HistoryItem session, Listener listener) {
            // 毫秒时间戳按东八区格式化显示
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // The offset is fixed at UTC+8 whatever the device zone, so timestamp 0 is shown as
            // 1970-01-01 08:00.
            fmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08"));
            String start = fmt.format(new Date(session.getStartTime()));
            // An end time of zero or less is shown as "--" instead of a date.
            String end = session.getEndTime() <= 0 ? "--" : fmt.format(new Date(session.getEndTime()));
            tvTime.setText("开始：" + start + "  结束：" + end);
            tvPoints.setText("上报次数：" + session.getUploadCount());

            itemView.setOnClickListener(v -> {
                // The listener is the one passed to bind, so a listener set later reaches this row
                // only after the row is bound again.
                if (listener != null) listener.onClick(session.getSessionId());
            });
            tvDelete.setOnClickListener(v -> {
                if (listener != null) listener.onDelete(session.getSessionId());
            });
        }
    }
}
