/*
 * Backs a RecyclerView list of sub-tag labels, inflating one row per item that shows the label's
 * name beside an action icon. The last row carries the add icon and every earlier row a remove
 * icon. Taps go to the registered OnLabelItemClickListener, which decides what opening, adding or
 * deleting means. The adapter keeps the caller's list object rather than a copy.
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
import com.evlaro.android.bean.LabelsTagBean;

import java.util.List;

public class LabelAddAdapter extends RecyclerView.Adapter<LabelAddAdapter.MyViewHolder> {


    Context context;
    List<LabelsTagBean.OutFriendsSubTagListBean> dataList;


    public LabelAddAdapter(Context context, List<LabelsTagBean.OutFriendsSubTagListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public LabelAddAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_labels_add, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull LabelAddAdapter.MyViewHolder holder, int position) {
        LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean = dataList.get(position);
        String labelName = outFriendsSubTagListBean.getName();
        holder.tvLabelName.setText(labelName);


        // Position alone picks the icon: with three labels, rows 0 and 1 get the remove icon and
        // row 2, the last, gets the add icon.
        if (position == dataList.size() - 1) {
            holder.ivHandleLabel.setImageResource(R.mipmap.icon_app_add);
        } else {
            holder.ivHandleLabel.setImageResource(R.mipmap.icon_app_sub);
        }

        // A tap anywhere on the row reports onLabelClick with the bound item and position,
        // whatever icon the row shows.
        holder.itemView.setOnClickListener(v -> onLabelItemClickListener.onLabelClick(outFriendsSubTagListBean, position));

        holder.ivHandleLabel.setOnClickListener(v -> {
            // The icon tap follows the icon chosen above: remove rows report onLabelDeleteClick,
            // while the last (add) row is handled like a row tap.
            if (position != dataList.size() - 1) {
                onLabelItemClickListener.onLabelDeleteClick(outFriendsSubTagListBean, position);
            } else {
                onLabelItemClickListener.onLabelClick(outFriendsSubTagListBean, position);
            }

        });
    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHandleLabel;
        private final TextView tvLabelName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHandleLabel = itemView.findViewById(R.id.iv_label_handel);
            tvLabelName = itemView.findViewById(R.id.tv_label_name);

        }
    }


    /**
     * Receives every row and icon tap; the lambdas read this field when a click fires, so it has
     * to be set through setOnLabelItemClickListener before rows are tapped.
     */
    OnLabelItemClickListener onLabelItemClickListener;

    public void setOnLabelItemClickListener(OnLabelItemClickListener onLabelItemClickListener) {
        this.onLabelItemClickListener = onLabelItemClickListener;
    }

    public interface OnLabelItemClickListener {
        void onLabelClick(LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean, int position);

        void onLabelDeleteClick(LabelsTagBean.OutFriendsSubTagListBean outFriendsSubTagListBean, int position);
    }
}
