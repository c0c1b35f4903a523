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
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 选择部门：部门行带选择框，id 在 hasChooseMemberList 中的部门为勾选。点选择框把部门和新的勾选状态报给
 * OnMemberClickListener.onMemberClick，点行报给 onItemClick（进入下级）。
 */
public class RewriteDepartmentChooseNextAdapter extends RecyclerView.Adapter<RewriteDepartmentChooseNextAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.OfficeListDTO> officeList;
    List<SwitchMessageBean> hasChooseMemberList;
    private OnMemberClickListener onMemberClickListener;

    public RewriteDepartmentChooseNextAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList, List<SwitchMessageBean> hasChooseMemberList) {
        this.context = context;
        this.officeList = officeList;
        this.hasChooseMemberList = hasChooseMemberList;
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
        if (bean.getUserCount() == null) {
            holder.tvMemberCount.setVisibility(View.GONE);
        } else {
            holder.tvMemberCount.setVisibility(View.VISIBLE);
            holder.tvMemberCount.setText(String.valueOf(bean.getUserCount()));
        }
        boolean hasChoose = false;
        for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
            if (switchMessageBean.getId().equals(bean.getId())) {
                hasChoose = true;
                break;
            }
        }
        holder.checkbox.setChecked(hasChoose);
        holder.checkbox.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onMemberClick(bean, holder.checkbox.isChecked());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return officeList == null ? 0 : officeList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean hasCheck);

        void onItemClick(DepartmentMessageBean.OfficeListDTO officeListBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkbox;
        private final TextView tvDepartmentName;
        private final TextView tvMemberCount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            tvMemberCount = itemView.findViewById(R.id.tv_member_count);
        }
    }
}
