/*
 * Shows the top-level event types as cards with single selection by index, where selectedIndex of
 * -1 means nothing is chosen. Each bind compares its position with selectedIndex to pick the
 * background, shadow, text colour and which of the two icon URLs to load. A tap stores the new
 * index, rebinds every row so the old and new cards both redraw, then tells the listener; a long
 * press is passed straight to the listener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventReportType;

import java.util.List;

public class EventTypeAdapter extends RecyclerView.Adapter<EventTypeAdapter.MyViewHolder> {

    /**
     * -1 matches no position, so no card looks selected until one is tapped or set.
     */
    private int selectedIndex = -1;
    private Context context;
    private List<EventReportType> dataList;

    public EventTypeAdapter(Context context, List<EventReportType> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    OnMediaItemClickListener onMediaItemClickListener;

    /**
     * Does not notify the adapter, so the change only shows after the caller triggers a rebind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int finalPosition = position;

        EventReportType eventReportType = dataList.get(position);
        String icon = eventReportType.getIcon();// 未选中图片
        String iconSelect = eventReportType.getIconSelect();  // 选中图片
        // e.g. with selectedIndex 2 only the card at position 2 is drawn as selected.
        boolean isSelect = selectedIndex == finalPosition; // 是否选中

        holder.rvEventContent.setBackgroundResource(isSelect ? R.drawable.shape_bt_able : R.drawable.shape_white_8);
        // The shadow is shown only on the selected card.
        holder.mShadowLayout.setShadowHidden(!isSelect);
        Glide.with(context).load(isSelect ? iconSelect : icon).into(holder.ivEventIcon);
        holder.tvEventName.setText(eventReportType.getDetails());
        holder.tvEventName.setTextColor(context.getResources().getColor(isSelect ? R.color.cFFFFFF : R.color.c6E6E6E));
        holder.rvEventContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Called without a null check, so the listener must be set before any long press.
                onMediaItemClickListener.onLongClick(eventReportType, finalPosition);
                return true;
            }
        });

        holder.rvEventContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拿到点击对应的position
                // Tapping the card that is already selected keeps it selected; there is no toggle
                // here.
                selectedIndex = finalPosition;
                notifyDataSetChanged();
                if (null != onMediaItemClickListener) {
                    onMediaItemClickListener.onChooseEvent(eventReportType, finalPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivEventIcon;
        private TextView tvEventName;
        private RelativeLayout rvEventContent;
        private ShadowLayout mShadowLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            ivEventIcon = itemView.findViewById(R.id.iv_event_icon);
            tvEventName = itemView.findViewById(R.id.tv_event_name);
            rvEventContent = itemView.findViewById(R.id.rv_event_content);
            mShadowLayout = itemView.findViewById(R.id.mShadowLayout);
        }
    }

    public void setOnMediaItemClickListener(OnMediaItemClickListener onMediaItemClickListener) {
        this.onMediaItemClickListener = onMediaItemClickListener;
    }

    public interface OnMediaItemClickListener {
        void onLongClick(EventReportType eventReportType, int position);

        void onChooseEvent(EventReportType eventReportType, int position);
    }
}
