/*
 * Binds sub-departments into the department half of the shared item_organization_choose_search
 * layout; the holder hides the member half. Each bind recomputes the checkbox from hasChooseList
 * by id. The box is shown only when enableCheck is set, and greyed out when usingDisabled is set
 * and the bean's isChecked() is false. Checkbox taps report the state after toggling, while row
 * taps report the selection as it was at bind time. Neither path edits hasChooseList; the page
 * updates it and refreshes.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 组织选择中的下级部门。id 在 hasChooseList 中的部门为勾选；enableCheck 为 false 时不显示选择框。
 * usingDisabled 时，isChecked() 为 false 的部门不可勾选。点选择框报 onDepartmentCheckClick（新的勾选状态），
 * 点行报 onDepartmentItemClick（该部门是否已选）。已选列表由页面修改。
 */
public class OrganizationDepartmentAdapter extends RecyclerView.Adapter<OrganizationDepartmentAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.OfficeListDTO> officeList;
    /**
     * Matched to departments only by id through SwitchMessageBean.containsId.
     */
    List<SwitchMessageBean> hasChooseList;
    /**
     * When false the checkbox is hidden, but its checked state is still set and the row remains
     * clickable.
     */
    private final boolean enableCheck;
    /**
     * The four-argument constructor passes false, so every checkbox stays enabled.
     */
    private final boolean usingDisabled;
    private OnMemberClickListener onMemberClickListener;

    public OrganizationDepartmentAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList, List<SwitchMessageBean> hasChooseList, boolean enableCheck) {
        this(context, officeList, hasChooseList, enableCheck, false);
    }

    public OrganizationDepartmentAdapter(Context context, List<DepartmentMessageBean.OfficeListDTO> officeList, List<SwitchMessageBean> hasChooseList, boolean enableCheck, boolean usingDisabled) {
        this.context = context;
        this.officeList = officeList;
        this.hasChooseList = hasChooseList;
        this.enableCheck = enableCheck;
        this.usingDisabled = usingDisabled;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_choose_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.OfficeListDTO bean = officeList.get(position);
        String name = bean.getName();
        String officeLabelLevel = bean.getOfficeLabelLevel();
        String officeLabelName = bean.getOfficeLabelName();
        // The prefix needs both label fields to be non-empty: level "2", label "Sales", name
        // "East" gives "2-Sales | East". Otherwise the plain name is shown.
        if (!TextUtils.isEmpty(officeLabelLevel) && !TextUtils.isEmpty(officeLabelName)) {
            name = officeLabelLevel + "-" + officeLabelName + " | " + name;
        }
        holder.tvNameDepartment.setText(name);
        holder.ivHeadDepartment.setImageResource(R.mipmap.icon_department_default_logo);

        boolean hasChoose = SwitchMessageBean.containsId(hasChooseList, bean.getId());
        // A disabled CheckBox does not toggle or fire its click listener. At alpha 0.4 it still
        // shows its checked state, and the row click still works.
        boolean disabled = usingDisabled && !bean.isChecked();
        // Every holder property is set on every bind because holders are recycled between enabled,
        // disabled, ticked and unticked rows.
        holder.checkboxDepartment.setVisibility(enableCheck ? View.VISIBLE : View.GONE);
        holder.checkboxDepartment.setChecked(hasChoose);
        holder.checkboxDepartment.setEnabled(!disabled);
        holder.checkboxDepartment.setAlpha(disabled ? 0.4f : 1f);
        holder.checkboxDepartment.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                // Read after the CheckBox has toggled, so the flag is the state the user just
                // chose.
                onMemberClickListener.onDepartmentCheckClick(bean, holder.checkboxDepartment.isChecked());
            }
        });
        // The row callback reports this bind-time value, not the checkbox's current state.
        final boolean checked = hasChoose;
        holder.llDepartment.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onDepartmentItemClick(bean, checked);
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
        void onDepartmentCheckClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean check);

        void onDepartmentItemClick(DepartmentMessageBean.OfficeListDTO officeListBean, boolean check);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llDepartment;
        private final CheckBox checkboxDepartment;
        private final ImageView ivHeadDepartment;
        private final TextView tvNameDepartment;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout holds both a member and a department section; this adapter uses only the
            // department one.
            itemView.findViewById(R.id.ll_member).setVisibility(View.GONE);
            llDepartment = itemView.findViewById(R.id.ll_department);
            llDepartment.setVisibility(View.VISIBLE);
            checkboxDepartment = itemView.findViewById(R.id.checkbox_department);
            ivHeadDepartment = itemView.findViewById(R.id.iv_head_department);
            tvNameDepartment = itemView.findViewById(R.id.tv_name_department);
        }
    }
}
