/*
 * Shows organization search results in a RecyclerView and reports taps on a row. The caller hands
 * in the list, which the adapter keeps by reference, and registers a listener through
 * setOnMemberClickListener. onCreateViewHolder inflates a row whose views ButterKnife binds in the
 * holder, and onBindViewHolder fills that row from the list entry at its position. Only entries of
 * type MEMBER get their name, work number, avatar and one view per office position written into
 * the row; every entry gets the click handler.
 */
package com.evlaro.android.ui.adapter.organization;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentSearchResultBean;
import com.evlaro.android.bean.UserOrDepartmentBean;
import com.evlaro.android.enums.ChooseTypeEnum;
import com.evlaro.android.widget.ViewPartTimeJobNew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrganizationStructureSearchAdapter extends RecyclerView.Adapter<OrganizationStructureSearchAdapter.MyViewHolder> {

    private static final String TAG = "RewriteDepartmentMember";

    /**
     * getItemCount and onBindViewHolder read this list directly, so changes the caller makes to it
     * show only after the adapter is notified.
     */
    List<UserOrDepartmentBean> memberList;
    Context context;
    OnMemberClickListener onMemberClickListener;

    public OrganizationStructureSearchAdapter(Context context, List<UserOrDepartmentBean> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_organization_structure_search, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        UserOrDepartmentBean item = memberList.get(position);
        ChooseTypeEnum chooseTypeEnum = item.getChooseTypeEnum();

        String name = item.getName();
        if (chooseTypeEnum == ChooseTypeEnum.MEMBER) {
            // Position views are appended below on every bind, so the container is emptied first;
            // otherwise a recycled row would also keep the previous member's positions.
            holder.llItemContainer.removeAllViews();

            holder.tvItemName.setText(name);

            String workNumber = item.getWorknum();
            // An empty or null work number hides the field, while "A102" is shown as "(A102)".
            if (TextUtils.isEmpty(workNumber)) {
                holder.tvWorkNumber.setVisibility(View.GONE);
                holder.tvWorkNumber.setText("");
            } else {
                holder.tvWorkNumber.setVisibility(View.VISIBLE);
                holder.tvWorkNumber.setText("(" + workNumber + ")");
            }

            if (!TextUtils.isEmpty(item.getPhoto())) {
                Glide.with(context).load(item.getPhoto()).into(holder.ivHeadMember);
            } else {
                // clear cancels any load still pending on this recycled view, so an earlier
                // member's photo cannot arrive after the default portrait is set.
                Glide.with(context).clear(holder.ivHeadMember);
                holder.ivHeadMember.setImageResource(R.mipmap.icon_default_portait);
            }

            List<DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO> officePositionList = item.getOfficePositionSearchVOList();

            if (officePositionList != null && officePositionList.size() != 0) {

                for (int index = 0; index < officePositionList.size(); index++) {
                    DepartmentSearchResultBean.UserListDTO.OfficePositionSearchVOListDTO officePositionItem = officePositionList.get(index);
                    // Each position view gets its own entry, whether it is the main position, and
                    // the total count, e.g. 3 for a member with three positions.
                    ViewPartTimeJobNew viewPartTimeJob = new ViewPartTimeJobNew(context, officePositionItem, officePositionItem.isMainPosition(), officePositionList.size());
                    holder.llItemContainer.addView(viewPartTimeJob);
                }

            }

        }
        //点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read on tap, not at bind time, so it can be set after the
            // adapter is attached; the item passed is the one captured when the row was bound.
            onMemberClickListener.onMemberClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(UserOrDepartmentBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
