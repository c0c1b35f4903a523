/*
 * Shows a list of child report items, each row with a checkbox, a title, a description and a level
 * icon loaded through Glide. The checked state of each row is read by position from a map that the
 * caller owns. Row taps go to a listener, and the listener decides what to change.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.EventReportType;

import java.util.List;
import java.util.Map;

public class AlertDetailAdapter extends RecyclerView.Adapter<AlertDetailAdapter.MyViewHolder> {

    Context context;
    List<EventReportType.ChildBean> dataList;

    private final String title;
    /**
     * The map is stored by reference, so the caller can change check states in it and then notify
     * the adapter to redraw.
     */
    public AlertDetailAdapter(Context context, String title, List<EventReportType.ChildBean> dataList, final Map<Integer, Boolean> hashMap) {
        this.context = context;
        this.dataList = dataList;
        this.title = title;
        this.hashMap = hashMap;
    }

    private final Map<Integer, Boolean> hashMap;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_alert_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EventReportType.ChildBean bean = dataList.get(position);
        String details = bean.getDetails();
        String detailsDescription = bean.getDetailsDescription();
        String levelIcon = bean.getLevelIcon();

        // The Boolean is unboxed here, so hashMap must hold an entry for every position in
        // dataList. A missing key yields null and throws.
        boolean booleanValue = hashMap.get(position);
        holder.checkbox.setChecked(booleanValue);

        // The shared title and the item's details are joined with a bar. For example, title "Fire"
        // and details "Smoke" show as "Fire|Smoke".
        holder.tvTitle.setText(title + "|" + details);
        holder.tvDetail.setText(detailsDescription);
        Glide.with(context)
                .load(levelIcon)
                .into(holder.ivLevel);

        // The adapter does not flip the box itself. It reports the opposite of the box's current
        // state as the wanted new value, and the box shows that value after the caller updates the
        // map and the row is rebound. The listener must be set before the first tap.
        holder.itemView.setOnClickListener(view -> {
            onAlertDetailClickListener.onAlertTypeClick(position, !holder.checkbox.isChecked(), bean);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final TextView tvTitle;

        private final TextView tvDetail;

        private final CheckBox checkbox;

        private final ImageView ivLevel;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivLevel = itemView.findViewById(R.id.iv_level);

        }
    }

    /**
     * Null until setOnAlertDetailClickListener is called.
     */
    OnAlertDetailClickListener onAlertDetailClickListener;

    public interface OnAlertDetailClickListener{
        void onAlertTypeClick(int position,boolean isChecked,EventReportType.ChildBean bean);
    }

    public void setOnAlertDetailClickListener(OnAlertDetailClickListener onAlertDetailClickListener){
        this.onAlertDetailClickListener = onAlertDetailClickListener;
    }


}
