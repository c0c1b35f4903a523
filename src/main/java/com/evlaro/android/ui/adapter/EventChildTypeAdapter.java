/*
 * Shows the child event types of one category as selectable text chips, with at most one selected
 * at a time. Selection is kept per position in chooseStatusMap, which initChooseStatusMap fills on
 * construction and on setDataList, marking as selected the entry whose details match the child
 * type the host AlertReportActivity already holds. A tap clears every other entry, toggles the
 * tapped one, rebinds all rows and reports the result to the listener. getHashMap and setHashMap
 * let a caller read and restore the selection map.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.EventReportType;
import com.evlaro.android.ui.activity.AlertReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventChildTypeAdapter extends RecyclerView.Adapter<EventChildTypeAdapter.MyViewHolder> {
    /**
     * Besides inflating rows, it is checked for being an AlertReportActivity to find the
     * preselected child type.
     */
    private Context context;
    OnMediaItemClickListener onMediaItemClickListener;
    private List<EventReportType.ChildBean> dataList;

    public EventChildTypeAdapter(Context context, List<EventReportType.ChildBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        initChooseStatusMap();
    }

    public void setDataList(List<EventReportType.ChildBean> dataList) {
        // A null list becomes an empty one so getItemCount and initChooseStatusMap can use it
        // without checks.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        initChooseStatusMap();
        notifyDataSetChanged();
    }

    //设置当前展示事件类型是否选中
    private Map<Integer, Boolean> chooseStatusMap = new HashMap<>();

    /**
     * Writes one entry per index: true only where the host activity's current child has equal
     * details, false everywhere else; e.g. details ["A","B","C"] with "B" held by the activity
     * give {0:false, 1:true, 2:false}. A null or empty list leaves the map untouched, and entries
     * are overwritten rather than cleared first.
     */
    public void initChooseStatusMap() {
        if (null != dataList && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (context instanceof AlertReportActivity && null != ((AlertReportActivity) context).getAlertTypeBeanChildV2()) {
                    if (((AlertReportActivity) context).getAlertTypeBeanChildV2().getDetails().equals(dataList.get(i).getDetails())) {
                        chooseStatusMap.put(i, true);
                    } else {
                        chooseStatusMap.put(i, false);
                    }
                } else {
                    chooseStatusMap.put(i, false);
                }
            }
        }
    }

    /**
     * Clears and refills the same map object, so a reference obtained from getHashMap stays
     * connected to the adapter.
     */
    public void setHashMap(Map<Integer, Boolean> hashMap) {
        chooseStatusMap.clear();
        chooseStatusMap.putAll(hashMap);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy; changes made through it affect the next bind.
     */
    public Map<Integer, Boolean> getHashMap() {
        return chooseStatusMap;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_child_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        int finalPosition = position;

        EventReportType.ChildBean alertEvent = dataList.get(position);
        holder.eventChildTv.setText(alertEvent.getDetails());
        // The map value is unboxed, so every bound position needs an entry, which
        // initChooseStatusMap supplies; selected chips get white text on shape_bt_able, others
        // gray text on shape_gray_f5_8.
        holder.eventChildTv.setTextColor(context.getResources().getColor(
                chooseStatusMap.get(finalPosition) ?
                        R.color.cFFFFFF : R.color.c6E6E6E));
        holder.eventChildTv.setBackgroundResource(chooseStatusMap.get(finalPosition) ?
                R.drawable.shape_bt_able : R.drawable.shape_gray_f5_8);
        holder.eventChildTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Called without a null check, so the listener must be set before any long press.
                onMediaItemClickListener.onLongClick(alertEvent, finalPosition);
                return true;
            }
        });
        holder.eventChildTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拿到点击对应的position
                // Resets every other index to false and leaves the tapped one alone so it can be
                // toggled below.
                if (null != dataList && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (i != finalPosition) {
                            chooseStatusMap.put(i, false);
                        }
                    }
                }
                // notifyDataSetChanged only schedules the rebind, which runs after the toggle
                // below, so rows redraw from the updated map; the next line gives immediate
                // feedback using the inverse of the old value, e.g. an unselected chip switches to
                // shape_bt_able.
                notifyDataSetChanged();
                holder.eventChildTv.setBackgroundResource(chooseStatusMap.get(finalPosition) ?
                        R.drawable.shape_gray_f5_8 : R.drawable.shape_bt_able);
                // Flipping rather than setting true lets a second tap on the selected chip
                // deselect it, leaving nothing selected.
                chooseStatusMap.put(finalPosition, !chooseStatusMap.get(finalPosition));

                if (null != onMediaItemClickListener) {
                    // Reports the chip's new state, true when it has just become selected.
                    onMediaItemClickListener.onChooseEvent(alertEvent, finalPosition, chooseStatusMap.get(finalPosition));
                }
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView eventChildTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            eventChildTv = itemView.findViewById(R.id.tv_event_child_type);
        }
    }

    public void setOnMediaItemClickListener(OnMediaItemClickListener onMediaItemClickListener) {
        this.onMediaItemClickListener = onMediaItemClickListener;
    }

    public interface OnMediaItemClickListener {

        void onLongClick(EventReportType.ChildBean eventReportType, int position);

        void onChooseEvent(EventReportType.ChildBean childBean, int position, boolean isSelect);
    }
}
