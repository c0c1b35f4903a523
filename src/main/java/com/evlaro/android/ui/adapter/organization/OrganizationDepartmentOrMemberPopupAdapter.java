/*
 * Lists the items chosen so far in a popup: departments, members or positions. Each row shows one
 * of three layouts, picked by the item's type and filled from the SwitchMessageBean at that
 * position. Every row has a remove control that hands its bean back through a listener. The
 * adapter never edits membersList itself, so removing the item and refreshing the adapter are left
 * to the listener, which should be set before rows are tapped.
 */
package com.evlaro.android.ui.adapter.organization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.enums.ChooseTypeEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrganizationDepartmentOrMemberPopupAdapter extends RecyclerView.Adapter<OrganizationDepartmentOrMemberPopupAdapter.MyViewHolder> {
    Context context;
    List<SwitchMessageBean> membersList;

    public OrganizationDepartmentOrMemberPopupAdapter(Context context,List<SwitchMessageBean> membersList) {
        this.context = context;
        this.membersList = membersList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_member_position_choose, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SwitchMessageBean switchMessageBean = membersList.get(position);
        ChooseTypeEnum chooseTypeEnum = switchMessageBean.getChooseTypeEnum();
        String name = switchMessageBean.getName();
        String fullName = switchMessageBean.getFullName();
        String positionName = switchMessageBean.getPositionName();
        String photo = switchMessageBean.getPhoto();

        // Example: level "1", label "HQ" and name "Finance" give "1-HQ | Finance"; this composed
        // name is shown only when fullName is empty.
        if (ChooseTypeEnum.DEPARTMENT == chooseTypeEnum) {
            holder.llItemDepartment.setVisibility(View.VISIBLE);
            holder.llItemMember.setVisibility(View.GONE);
            holder.llItemPosition.setVisibility(View.GONE);

            String officeLabelLevel = switchMessageBean.getOfficeLabelLevel();
            String officeLabelName = switchMessageBean.getOfficeLabelName();
            if (!TextUtils.isEmpty(officeLabelLevel) && !TextUtils.isEmpty(officeLabelName)) {
                name = officeLabelLevel + "-" + officeLabelName + " | " + name;
            }
            // fullName wins whenever it is set; "--" appears only when both fullName and the
            // possibly prefixed name are empty.
            if (TextUtils.isEmpty(fullName)) {
                if (!TextUtils.isEmpty(name)) {
                    fullName = name;
                } else {
                    fullName = "--";
                }
            }
            holder.tvDepartmentName.setText(fullName);

            holder.ivDepartmentLogo.setImageResource(R.mipmap.icon_department_default_logo);
        }
        // Each type is tested separately, so a type that matches none of the three leaves the
        // recycled holder's layout visibility unchanged.
        if (ChooseTypeEnum.MEMBER == chooseTypeEnum) {
            holder.llItemDepartment.setVisibility(View.GONE);
            holder.llItemMember.setVisibility(View.VISIBLE);
            holder.llItemPosition.setVisibility(View.GONE);

            holder.tvMemberName.setText(name);
            holder.tvMemberPosition.setText(positionName);

            // The member's photo goes to Glide as it is, and the position name is shown beneath
            // the member's name.
            Glide.with(context).load(photo).into(holder.ivMemberLogo);
        }
        if (ChooseTypeEnum.POSITION == chooseTypeEnum) {
            holder.llItemDepartment.setVisibility(View.GONE);
            holder.llItemMember.setVisibility(View.GONE);
            holder.llItemPosition.setVisibility(View.VISIBLE);

            holder.tvPositionName.setText(name);
            holder.ivPositionLogo.setImageResource(R.mipmap.icon_position_default_logo);
        }

        // All three remove controls are wired on every bind, though only one is visible, and each
        // hands back the same bean.
        holder.tvRemoveDepartment.setOnClickListener(v -> {

            onRemoveItemClickListener.RemoveClick(switchMessageBean);
        });
        holder.tvRemoveMember.setOnClickListener(v -> {

            onRemoveItemClickListener.RemoveClick(switchMessageBean);
        });
        holder.tvRemovePosition.setOnClickListener(v -> {
            onRemoveItemClickListener.RemoveClick(switchMessageBean);
        });
    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_department_logo)
        CircleImageView ivDepartmentLogo;
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;
        @BindView(R.id.tv_remove_department)
        TextView tvRemoveDepartment;
        @BindView(R.id.ll_item_department)
        LinearLayout llItemDepartment;
        @BindView(R.id.iv_member_logo)
        CircleImageView ivMemberLogo;
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_member_position)
        TextView tvMemberPosition;
        @BindView(R.id.tv_remove_member)
        TextView tvRemoveMember;
        @BindView(R.id.ll_item_member)
        LinearLayout llItemMember;
        @BindView(R.id.iv_position_logo)
        CircleImageView ivPositionLogo;
        @BindView(R.id.tv_position_name)
        TextView tvPositionName;
        @BindView(R.id.tv_remove_position)
        TextView tvRemovePosition;
        @BindView(R.id.ll_item_position)
        LinearLayout llItemPosition;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnRemoveItemClickListener(OnRemoveItemClickListener onRemoveItemClickListener) {
        this.onRemoveItemClickListener = onRemoveItemClickListener;
    }

    /**
     * Set by setOnRemoveItemClickListener and read only when a remove control is clicked.
     */
    OnRemoveItemClickListener onRemoveItemClickListener;
    public interface OnRemoveItemClickListener {
        void RemoveClick(SwitchMessageBean switchMessageBean);
    }
}
