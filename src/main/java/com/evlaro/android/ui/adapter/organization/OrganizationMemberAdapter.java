/*
 * Shows one department's members as rows with a name, an optional work number, an avatar and a
 * checkbox, for picking people in an organization selector. Each bind reads the checked state from
 * hasChooseList by member id, so the checkbox only mirrors the page's list. A click reports the
 * member and the box's new state through OnMemberClickListener and leaves the list unchanged. The
 * page must update hasChooseList and refresh the adapter, or the next bind shows the old state
 * again. The disabled flag is fixed at construction and applies to every row alike.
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

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 组织选择中部门的成员。id 在 hasChooseList 中的成员为勾选；usingDisabled 且部门不可用（checked 为 false）时
 * 成员不可勾选。点选择框（或行）把成员和新的勾选状态报给 OnMemberClickListener，已选列表由页面修改。
 */
public class OrganizationMemberAdapter extends RecyclerView.Adapter<OrganizationMemberAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.UserListDTO> memberList;
    /**
     * Held by reference and only read here; the page adds or removes entries and then notifies the
     * adapter.
     */
    List<SwitchMessageBean> hasChooseList;
    private final boolean disabled;
    private OnMemberClickListener onMemberClickListener;

    public OrganizationMemberAdapter(Context context, List<DepartmentMessageBean.UserListDTO> memberList, List<SwitchMessageBean> hasChooseList, boolean usingDisabled, boolean checked) {
        this.context = context;
        this.memberList = memberList;
        this.hasChooseList = hasChooseList;
        // Rows are locked only when usingDisabled is set and the department is not checked.
        // usingDisabled true with checked false gives disabled true; every other pair gives false.
        this.disabled = usingDisabled && !checked;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_choose_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.UserListDTO bean = memberList.get(position);
        holder.tvItemName.setText(bean.getName());
        // Clearing the text as well as hiding it keeps a recycled holder from showing the previous
        // member's number.
        if (TextUtils.isEmpty(bean.getWorknum())) {
            holder.tvWorkNumber.setVisibility(View.GONE);
            holder.tvWorkNumber.setText("");
        } else {
            holder.tvWorkNumber.setVisibility(View.VISIBLE);
            // A work number such as 1024 is shown as (1024).
            holder.tvWorkNumber.setText("(" + bean.getWorknum() + ")");
        }
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            Glide.with(context).load(bean.getPhoto()).into(holder.ivHeadMember);
        } else {
            // The default head must be set here because a recycled ImageView may still hold
            // another member's photo.
            holder.ivHeadMember.setImageResource(R.mipmap.icon_default_head);
        }

        // The checked state comes from the shared list by id, not from the view, so it stays right
        // after scrolling and recycling.
        boolean hasChoose = SwitchMessageBean.containsId(hasChooseList, bean.getId());
        holder.checkboxMember.setChecked(hasChoose);
        holder.checkboxMember.setEnabled(!disabled);
        // Locked rows are also dimmed to 40% opacity so the state is visible.
        holder.checkboxMember.setAlpha(disabled ? 0.4f : 1f);
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the new
        // state the user asked for. The listener field is read at click time, so a listener set
        // after binding still takes effect.
        holder.checkboxMember.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                onMemberClickListener.onMemberClick(bean, holder.checkboxMember.isChecked());
            }
        });
        holder.llMember.setOnClickListener(v -> {
            // The guard keeps taps on the row of a locked department from going through
            // performClick to the checkbox.
            if (!disabled) {
                holder.checkboxMember.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return memberList == null ? 0 : memberList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean check);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llMember;
        private final CheckBox checkboxMember;
        private final ImageView ivHeadMember;
        private final TextView tvItemName;
        private final TextView tvWorkNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The layout is shared with department rows. Since every row here is a member, the
            // department block is hidden and the member block shown once per holder.
            itemView.findViewById(R.id.ll_department).setVisibility(View.GONE);
            llMember = itemView.findViewById(R.id.ll_member);
            llMember.setVisibility(View.VISIBLE);
            checkboxMember = itemView.findViewById(R.id.checkbox_member);
            ivHeadMember = itemView.findViewById(R.id.iv_head_member);
            tvItemName = itemView.findViewById(R.id.tvItemName);
            tvWorkNumber = itemView.findViewById(R.id.tv_work_number);
        }
    }
}
