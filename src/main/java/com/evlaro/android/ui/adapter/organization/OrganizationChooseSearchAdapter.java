/*
 * Lists search results that mix departments and members, each with a check box, and reports
 * check-box taps to a listener. The row's type decides which of two layouts inside the item is
 * visible. Department rows get a level and label prefix and a fixed icon. Member rows get a work
 * number, a head image and one view per office position. A box is ticked when the row's id appears
 * in hasChooseMemberList, so the caller keeps that list current and refreshes the adapter after
 * each callback.
 */
package com.evlaro.android.ui.adapter.organization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.UserOrDepartmentBean;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.widget.ViewPartTimeJobNew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrganizationChooseSearchAdapter extends RecyclerView.Adapter<OrganizationChooseSearchAdapter.MyViewHolder> {
    /**
     * Log tag used by the check-box tap traces below.
     */
    private static final String TAG = "RewriteDepartmentMember";
    Context context;
    List<UserOrDepartmentBean> memberList;
    /**
     * Items already chosen; every bind reads this to tick the box, and the adapter never changes
     * it.
     */
    private List<SwitchMessageBean> hasChooseMemberList;
    public OrganizationChooseSearchAdapter(Context context, List<UserOrDepartmentBean> memberList, List<SwitchMessageBean> hasChooseMemberList) {
        this.context = context;
        this.memberList = memberList;
        this.hasChooseMemberList = hasChooseMemberList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_choose_search, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserOrDepartmentBean userOrDepartmentBean = memberList.get(position);
        ChooseTypeEnum chooseTypeEnum = userOrDepartmentBean.getChooseTypeEnum();
        String name = userOrDepartmentBean.getName();
        String level = userOrDepartmentBean.getLevel();
        String label = userOrDepartmentBean.getLabel();
        // Example: level "2", label "Sales" and name "East" give "2-Sales | East"; if level or
        // label is empty, the plain name stays.
        if (chooseTypeEnum == ChooseTypeEnum.DEPARTMENT) {
            if (!TextUtils.isEmpty(level) && !TextUtils.isEmpty(label)) {
                name = level + "-" + label + " | " + name;
            }
            holder.llDepartment.setVisibility(View.VISIBLE);
            holder.llMember.setVisibility(View.GONE);
            holder.tvNameDepartment.setText(name);
            holder.ivHeadDepartment.setImageResource(R.mipmap.icon_department_default_logo);
        }
        // This is a separate if rather than an else, so a type that is neither DEPARTMENT nor
        // MEMBER leaves both layouts as the recycled holder had them.
        if (chooseTypeEnum == ChooseTypeEnum.MEMBER) {
            // Rows are recycled, so the position views added by an earlier bind are removed first;
            // otherwise they would pile up on each rebind.
            holder.llItemContainer.removeAllViews();
            holder.llDepartment.setVisibility(View.GONE);
            holder.llMember.setVisibility(View.VISIBLE);
            holder.tvItemName.setText(name);
            String worknum = userOrDepartmentBean.getWorknum();
            // An empty work number hides the view and also clears its text, so a recycled row
            // never shows a stale number.
            if (TextUtils.isEmpty(worknum)){
                holder.tvWorkNumber.setVisibility(View.GONE);
                holder.tvWorkNumber.setText("");
            }else {
                holder.tvWorkNumber.setVisibility(View.VISIBLE);
                holder.tvWorkNumber.setText("(" + worknum + ")");
            }

            if (!TextUtils.isEmpty(userOrDepartmentBean.getPhoto())) {
                Glide.with(context).load(userOrDepartmentBean.getPhoto()).into(holder.ivHeadMember);
            } else {
                // Clearing the Glide request stops an earlier load for this recycled view from
                // landing on top of the default portrait.
                Glide.with(context).clear(holder.ivHeadMember);
                holder.ivHeadMember.setImageResource(R.mipmap.icon_default_portait);
            }
            // 构建多岗位view
            List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> allPosition = userOrDepartmentBean.getOfficePositionSearchVOList();
            if (allPosition != null  && allPosition.size() != 0) {
                for (int i = 0; i < allPosition.size(); i++) {
                    DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO officePositionSearchVOListDTO = allPosition.get(i);
                    // Each position view is also given whether this is the main position and the
                    // total number of positions.
                    ViewPartTimeJobNew viewPartTimeJob = new ViewPartTimeJobNew(context, officePositionSearchVOListDTO, officePositionSearchVOListDTO.isMainPosition(), allPosition.size());
                    holder.llItemContainer.addView(viewPartTimeJob);
                }
            }
        }
        // A linear scan of the chosen list that matches on id alone, so the cost of each bind
        // grows with the number of chosen items.
        String id = userOrDepartmentBean.getId();
        boolean hasChoose = false;
        for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
            if (switchMessageBean.getId().equals(id)) {
                hasChoose = true;
                break;
            }
        }
        // 根据是否选中样式
        if (hasChoose) {
            holder.checkboxMember.setChecked(true);
            holder.checkboxDepartment.setChecked(true);
        } else {
            holder.checkboxMember.setChecked(false);
            holder.checkboxDepartment.setChecked(false);
        }
        // CheckBox toggles itself before the click listener runs, so isChecked here is the new
        // state; the adapter leaves updating hasChooseMemberList to the listener.
        holder.checkboxMember.setOnClickListener(v -> {
            Log.e(TAG, "onBindViewHolder: " + holder.checkboxMember.isChecked());
            onMemberClickListener.onMemberClick(userOrDepartmentBean, holder.checkboxMember.isChecked());
        });
        // Department rows report through the same callback, and the receiver tells the two kinds
        // apart from the bean's type.
        holder.checkboxDepartment.setOnClickListener(v -> {
            Log.e(TAG, "onBindViewHolder: " + holder.checkboxDepartment.isChecked());
            onMemberClickListener.onMemberClick(userOrDepartmentBean, holder.checkboxDepartment.isChecked());
        });
    }


    @Override
    public int getItemCount() {
        return memberList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox_department)
        CheckBox checkboxDepartment;
        @BindView(R.id.iv_head_department)
        CircleImageView ivHeadDepartment;
        @BindView(R.id.tv_name_department)
        TextView tvNameDepartment;
        @BindView(R.id.ll_department)
        LinearLayout llDepartment;
        @BindView(R.id.checkbox_member)
        CheckBox checkboxMember;
        @BindView(R.id.iv_head_member)
        CircleImageView ivHeadMember;
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.tv_work_number)
        TextView tvWorkNumber;
        @BindView(R.id.llItemContainer)
        LinearLayout llItemContainer;
        @BindView(R.id.ll_member)
        LinearLayout llMember;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // so the ids here and there must agree.
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    /**
     * Set by setOnMemberClickListener and read only when a box is clicked, so it is expected to be
     * set before rows can be tapped.
     */
    OnMemberClickListener onMemberClickListener;
    public interface OnMemberClickListener {
        void onMemberClick(UserOrDepartmentBean userOrDepartmentBean, boolean isChecked);
    }
}
