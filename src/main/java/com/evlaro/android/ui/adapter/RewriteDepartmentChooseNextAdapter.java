/*
 * Reuses RewriteDepartmentAdapter's layout and name/count binding, then on each bind shows the
 * checkbox, ticks it from hasChooseMemberList, and replaces the row click. The new row click
 * passes the department object. The checkbox callback receives the state after the tap has toggled
 * it. The adapter never edits hasChooseMemberList, so the page must update it and rebind for the
 * tick to persist.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 选择部门：显示与 RewriteDepartmentAdapter 相同，另带选择框，id 在 hasChooseMemberList 中的部门为勾选。
 * 点选择框把部门和新的勾选状态报给 OnMemberClickListener.onMemberClick，点行报给 onItemClick（进入下级）。
 */
public class RewriteDepartmentChooseNextAdapter extends RewriteDepartmentAdapter {
    List<SwitchMessageBean> hasChooseMemberList;
    private OnMemberClickListener onMemberClickListener;

    public RewriteDepartmentChooseNextAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList, List<SwitchMessageBean> hasChooseMemberList) {
        super(context, officeList);
        this.hasChooseMemberList = hasChooseMemberList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Runs first so the name and count are bound and the parent's row listener is set, which
        // the lines below then override.
        super.onBindViewHolder(holder, position);
        DepartmentMessageBean.OfficeListDTO bean = officeList.get(position);
        // The parent's holder keeps no checkbox field, so the view is found again on every bind.
        CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
        checkbox.setVisibility(View.VISIBLE);
        // For example, a department whose id matches an entry in hasChooseMemberList shows ticked;
        // every other row is explicitly unticked, which clears state left by recycling.
        checkbox.setChecked(SwitchMessageBean.containsId(hasChooseMemberList, bean.getId()));
        checkbox.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                // isChecked is read inside the click listener, after the CheckBox has toggled
                // itself, so tapping an empty box reports true.
                onMemberClickListener.onMemberClick(bean, checkbox.isChecked());
            }
        });
        // Replaces the parent's row listener, so an OnDepartmentClickListener set on this adapter
        // is never called.
        holder.itemView.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onItemClick(bean);
            }
        });
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean hasCheck);

        void onItemClick(DepartmentMessageBean.OfficeListDTO officeListBean);
    }
}
