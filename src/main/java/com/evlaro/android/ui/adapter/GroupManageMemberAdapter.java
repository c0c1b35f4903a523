/*
 * Lists group members for management. Each row has a photo and name, and a delete text that hands
 * the member to OnMemberClickListener. A tap anywhere on the row opens the member detail screen
 * with the user's id. ButterKnife fills the holder's view fields through
 * GroupManageMemberAdapter$MyViewHolder_ViewBinding instead of findViewById. The member list is
 * kept by reference, and the adapter never removes rows itself.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @desc:群组-编辑群信息-群成员管理
 */
public class GroupManageMemberAdapter extends RecyclerView.Adapter<GroupManageMemberAdapter.MyViewHolder> {
    Context context;
    /**
     * This is the caller's list, read on every bind and count, so it must not be null.
     */
    List<GroupUserDetailBean.GroupUserDetailListDTO> GroupUserDetailList;
    OnMemberClickListener onMemberClickListener;

    public GroupManageMemberAdapter(Context context, List<GroupUserDetailBean.GroupUserDetailListDTO> GroupUserDetailList) {
        this.context = context;
        this.GroupUserDetailList = GroupUserDetailList;
    }

    @Override
    public GroupManageMemberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_manage_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupManageMemberAdapter.MyViewHolder holder, int position) {

        GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO = GroupUserDetailList.get(position);

        // The user info is dereferenced without a check, so every member needs one.
        GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo = groupUserDetailListDTO.getUserInfo();
        Glide.with(context).load(userInfo.getPhoto()).into(holder.ivGroupAddManagerHead);
        holder.tvGroupAddManagerName.setText(userInfo.getName());
        // The delete text and the row tap both act on the same DTO captured at bind time, so a
        // recycled holder acts on the member it currently shows.
        holder.tvGroupManagerDel.setOnClickListener(v -> {
            // The listener is used without a null check, so setOnMemberClickListener must be
            // called before any delete tap.
            onMemberClickListener.onMemberClick(groupUserDetailListDTO);
        });
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DepartmentMemberDetailActivity.class);
            intent.putExtra("userId", groupUserDetailListDTO.getUserInfo().getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return GroupUserDetailList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-private and non-final so ButterKnife's binding class can assign
         * them from outside after construction.
         */
        @BindView(R.id.iv_group_add_manager_head)
        CircleImageView ivGroupAddManagerHead;
        @BindView(R.id.group_add_manager_head_layout)
        FrameLayout groupAddManagerHeadLayout;
        @BindView(R.id.tv_group_add_manager_name)
        TextView tvGroupAddManagerName;
        @BindView(R.id.tv_group_manager_del)
        TextView tvGroupManagerDel;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs after super, once itemView is set. It fills the four annotated
            // fields or throws if a required view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
