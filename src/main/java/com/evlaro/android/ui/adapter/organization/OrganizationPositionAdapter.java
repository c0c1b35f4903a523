/*
 * Shows positions with an optional checkbox in the organization selector. The checked state is
 * read from hasChooseList by id at each bind. Clicks are only reported through
 * OnMemberClickListener; the page owns the list and must refresh after changing it. With
 * enableCheck the row forwards taps to the checkbox; without it the checkbox is hidden and a row
 * tap is reported as an item click instead.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.organization.PositionBean;

import java.util.List;

/**
 * 组织选择中的职位。id 在 hasChooseList 中的职位为勾选；enableCheck 为 false 时不显示选择框。
 * 点选择框（可勾选时点行也一样）报 onPositionCheckClick（新的勾选状态），不可勾选时点行报 onPositionItemClick。
 * 已选列表由页面修改。
 */
public class OrganizationPositionAdapter extends RecyclerView.Adapter<OrganizationPositionAdapter.MyViewHolder> {
    Context context;
    List<PositionBean> positionList;
    List<SwitchMessageBean> hasChooseList;
    private final boolean enableCheck;
    private OnMemberClickListener onMemberClickListener;

    public OrganizationPositionAdapter(Context context, List<PositionBean> positionList, List<SwitchMessageBean> hasChooseList, boolean enableCheck) {
        this.context = context;
        this.positionList = positionList;
        this.hasChooseList = hasChooseList;
        this.enableCheck = enableCheck;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_position_add, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PositionBean bean = positionList.get(position);
        holder.tvPositionName.setText(bean.getPostName());
        boolean hasChoose = SwitchMessageBean.containsId(hasChooseList, bean.getId());
        // A hidden checkbox still gets its checked state, so the same hasChoose value is what the
        // item click reports.
        holder.checkbox.setVisibility(enableCheck ? View.VISIBLE : View.GONE);
        holder.checkbox.setChecked(hasChoose);
        // isChecked is already toggled when this runs, so it carries the requested new state.
        holder.checkbox.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onPositionCheckClick(bean, holder.checkbox.isChecked());
            }
        });
        // Captured at bind time, so onPositionItemClick reports whether the position was chosen
        // when the row was last bound, not a fresh lookup.
        final boolean checked = hasChoose;
        holder.itemView.setOnClickListener(v -> {
            // With checking enabled the row tap goes through the checkbox, so only
            // onPositionCheckClick fires. onPositionItemClick fires only while the checkbox is
            // hidden.
            if (enableCheck) {
                holder.checkbox.performClick();
            } else if (onMemberClickListener != null) {
                onMemberClickListener.onPositionItemClick(bean, checked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return positionList == null ? 0 : positionList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onPositionItemClick(PositionBean positionBean, boolean hasCheck);

        void onPositionCheckClick(PositionBean positionBean, boolean hasCheck);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkbox;
        private final TextView tvPositionName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvPositionName = itemView.findViewById(R.id.tv_position_name);
        }
    }
}
