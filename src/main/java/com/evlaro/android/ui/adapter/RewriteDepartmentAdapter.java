/*
 * Inflates item_office_tree_rewrite rows for a list of sub-departments, showing each name and an
 * optional member count, with the layout's checkbox hidden. A row click reports only the adapter
 * position to the single listener, so the receiver looks the department up in its own list.
 * Subclasses reuse the package-visible context, officeList and MyViewHolder. They can override
 * onBindViewHolder to show the checkbox and replace the row click.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;

import java.util.List;

/**
 * 下级部门列表：部门名和人数，点一行把它的位置报给 OnDepartmentClickListener（进入该部门）。
 */
public class RewriteDepartmentAdapter extends RecyclerView.Adapter<RewriteDepartmentAdapter.MyViewHolder> {
    Context context;
    /**
     * May be null, which gives zero rows; otherwise it is indexed by adapter position in
     * onBindViewHolder.
     */
    List<DepartmentMessageBean.OfficeListDTO> officeList;
    /**
     * Read when a click happens; while it is null, row clicks do nothing.
     */
    private OnDepartmentClickListener onDepartmentClickListener;

    public RewriteDepartmentAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList) {
        this.context = context;
        this.officeList = officeList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_office_tree_rewrite, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.OfficeListDTO bean = officeList.get(position);
        holder.tvDepartmentName.setText(bean.getName());
        // A null count hides the count view; a count of 12 shows "12". Both branches set
        // visibility because a recycled holder may come from a row in the other state.
        if (bean.getUserCount() == null) {
            holder.tvMemberCount.setVisibility(View.GONE);
        } else {
            holder.tvMemberCount.setVisibility(View.VISIBLE);
            holder.tvMemberCount.setText(String.valueOf(bean.getUserCount()));
        }
        holder.itemView.setOnClickListener(v -> {
            if (onDepartmentClickListener != null) {
                // Reports the bind-time index into officeList, not the bean.
                onDepartmentClickListener.onDepartmentClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return officeList == null ? 0 : officeList.size();
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        this.onDepartmentClickListener = onDepartmentClickListener;
    }

    public interface OnDepartmentClickListener {
        void onDepartmentClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDepartmentName;
        private final TextView tvMemberCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            CheckBox checkbox = itemView.findViewById(R.id.checkbox);
            // Hidden once per holder here. RewriteDepartmentChooseNextAdapter makes it visible
            // again on every bind.
            checkbox.setVisibility(View.GONE);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            tvMemberCount = itemView.findViewById(R.id.tv_member_count);
        }
    }
}
