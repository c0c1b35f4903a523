/*
 * Lists industries as rows. Each row has the industry name over a flow of its sub-industries. A
 * new TagAdapter is built on every bind, and a tapped sub-industry goes to the listener set with
 * setOnItemClickListener.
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
import com.evlaro.android.bean.IndustryList;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 行业选择：每个行业一行，行业名下排列细分行业，点细分行业报给 OnItemClickListener。
 */
public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.MyViewHolder> {
    Context context;
    List<IndustryList> dataList;
    /**
     * May be null; taps are then ignored. It is read when a tag is tapped, so a listener set after
     * binding still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public IndustryAdapter(Context context, List<IndustryList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item_labels layout is shared with the label adapters, so its edit text is hidden
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_labels, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IndustryList industry = dataList.get(position);
        holder.tvLabelTitle.setText(industry.getName());
        holder.tvLabelEdit.setVisibility(View.GONE);
        // A new TagAdapter per bind replaces whatever sub-industries a recycled row showed.
        holder.flowlayout.setAdapter(new TagAdapter<IndustryList.IndustrySub>(industry.getIndustrySubList()) {
            @Override
            public View getView(FlowLayout parent, int subPosition, IndustryList.IndustrySub sub) {
                // Each sub-industry gets its own inflated TextView with its own click listener.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_view_click_false, parent, false);
                tv.setText(sub.getName());
                tv.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        // The listener receives the sub-industry bean itself, not its position.
                        onItemClickListener.OnItemClick(sub);
                    }
                });
                return tv;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(IndustryList.IndustrySub industrySub);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLabelTitle;
        private final TextView tvLabelEdit;
        private final TagFlowLayout flowlayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLabelTitle = itemView.findViewById(R.id.tv_label_title);
            tvLabelEdit = itemView.findViewById(R.id.tv_label_edit);
            flowlayout = itemView.findViewById(R.id.flowlayout);
        }
    }
}
