/*
 * Lets the user pick sub-tags within groups of labels. Rows come from dataList and selections live
 * in selectMap. A tap goes to onTagClick, which asks select for the group's new set, stores it,
 * rebinds the row so the colours refresh, and gives the listener a copy. Subclasses change the
 * picking rule by overriding select only.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.LabelsTagBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择标签：每组一行，组名下排列子标签。每组最多选一个子标签，再点一次取消；
 * 每次选择把该组选中的子标签位置和组的位置报给 OnItemClickListener。
 */
public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.MyViewHolder> {
    Context context;
    List<LabelsTagBean> dataList;
    /**
     * 组的位置 -> 选中的子标签位置
     */
    private final HashMap<Integer, Set<Integer>> selectMap = new HashMap<>();
    /**
     * Optional; when it is null, selection still changes but no one is told.
     */
    private OnItemClickListener onItemClickListener;

    public LabelsAdapter(Context context, List<LabelsTagBean> dataList) {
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
        holder.tvLabelEdit.setVisibility(View.GONE);
        // Read once per bind and captured by getView below. A new selection therefore shows only
        // after onTagClick's notifyItemChanged rebinds the row.
        Set<Integer> selected = selectMap.get(position);
        holder.flowlayout.setAdapter(new TagAdapter<LabelsTagBean.OutFriendsSubTagListBean>(bean.getOutfriendsSubTagList()) {
            @Override
            public View getView(FlowLayout parent, int tagPosition, LabelsTagBean.OutFriendsSubTagListBean tag) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text_view_click_false, parent, false);
                tv.setText(tag.getName());
                // A group with no map entry shows all its tags as unselected.
                boolean isSelected = selected != null && selected.contains(tagPosition);
                tv.setBackgroundResource(isSelected ? R.drawable.shape_blue_line : R.drawable.shape_gray_f5_8);
                tv.setTextColor(ContextCompat.getColor(context, isSelected ? R.color.text_blue : R.color.c333333));
                // position is the group's position at bind time and is also the key used in
                // selectMap.
                tv.setOnClickListener(v -> onTagClick(position, tagPosition));
                return tv;
            }
        });
    }

    private void onTagClick(int position, int tagPosition) {
        Set<Integer> selected = select(selectMap.get(position), tagPosition);
        // The returned set replaces the group's entry, even when it is empty.
        selectMap.put(position, selected);
        // Rebinding is what redraws the colours, since the bound TagAdapter still holds the old
        // set.
        notifyItemChanged(position);
        if (onItemClickListener != null) {
            // The listener gets a copy, so changing it does not touch selectMap.
            onItemClickListener.OnItemClick(new HashSet<>(selected), position);
        }
    }

    /**
     * @return 点击子标签后该组选中的子标签位置：最多一个
     */
    Set<Integer> select(Set<Integer> old, int tagPosition) {
        // Always a new set, with at most one entry. Example: old {2}, tap 2 gives {}; old {2}, tap
        // 4 gives {4}; old null, tap 0 gives {0}.
        Set<Integer> selected = new HashSet<>();
        if (old == null || !old.contains(tagPosition)) {
            selected.add(tagPosition);
        }
        return selected;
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
        void OnItemClick(Set<Integer> selectPosSet, int parentPosition);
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
