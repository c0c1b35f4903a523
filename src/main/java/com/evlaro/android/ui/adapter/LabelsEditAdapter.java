/*
 * Shows each label group with its sub-tags as plain, unselectable text, plus a visible edit link.
 * The edit link opens LabelAddActivity in edit mode with the group's data. No result comes back to
 * this adapter; any change shows only when the caller replaces the data and notifies it.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.evlaro.android.ui.activity.LabelAddActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签：每组一行，组名下排列子标签，点“编辑”以编辑方式打开 LabelAddActivity。
 */
public class LabelsEditAdapter extends RecyclerView.Adapter<LabelsEditAdapter.MyViewHolder> {
    Context context;
    List<LabelsTagBean> dataList;

    public LabelsEditAdapter(Context context, List<LabelsTagBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_labels, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LabelsTagBean bean = dataList.get(position);
        holder.tvLabelTitle.setText(bean.getName());
        // The TagAdapter is rebuilt each bind, so a recycled row never keeps another group's tags.
        holder.flowlayout.setAdapter(new TagAdapter<LabelsTagBean.OutFriendsSubTagListBean>(bean.getOutfriendsSubTagList()) {
            @Override
            public View getView(FlowLayout parent, int tagPosition, LabelsTagBean.OutFriendsSubTagListBean tag) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_view_click_false, parent, false);
                tv.setText(tag.getName());
                return tv;
            }
        });
        // The edit link is made visible here because the shared item_labels layout is hidden by
        // the other adapters that use it.
        holder.tvLabelEdit.setVisibility(View.VISIBLE);
        holder.tvLabelEdit.setOnClickListener(v -> {
            // The sub-tags are copied into a new ArrayList when the link is clicked. A null list
            // is sent as an empty one, so the extra is always present.
            ArrayList<LabelsTagBean.OutFriendsSubTagListBean> subTagList = new ArrayList<>();
            if (bean.getOutfriendsSubTagList() != null) {
                subTagList.addAll(bean.getOutfriendsSubTagList());
            }
            // Extras: isEdit true, the group name, the group bean itself and the copied sub-tag
            // list. LabelAddActivity reads these keys, so they must keep their names.
            Intent intent = new Intent(context, LabelAddActivity.class);
            intent.putExtra("isEdit", true);
            intent.putExtra("labelTitle", bean.getName());
            intent.putExtra("labelsTagBean", bean);
            intent.putExtra("outFriendsSubTagList", subTagList);
            // Started with the adapter's context; no result is requested.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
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
