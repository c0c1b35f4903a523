/*
 * Shows group members as a head image and name, and marks them by the remarks field of their user
 * info. Remarks "M" get a coloured border and the ivGroupMaster badge, "S" gets the border only,
 * and any other value gets neither. A row tap passes the member's UserInfoDTO to
 * OnMemberClickListener. The list is kept by reference and read on every bind and count.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MyViewHolder> {

    Context context;
    List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList;
    OnMemberClickListener onMemberClickListener;

    public GroupMemberAdapter(Context context, List<GroupUserDetailBean.GroupUserDetailListDTO> groupUserDetailList) {
        this.context = context;
        this.groupUserDetailList = groupUserDetailList;
    }

    @Override
    public GroupMemberAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupMemberAdapter.MyViewHolder holder, int position) {
        GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo = groupUserDetailList.get(position).getUserInfo();
        String strName = userInfo.getName();
        String strPhoto = userInfo.getPhoto();
        holder.tvName.setText(strName);
        // An empty or null photo falls back to a fixed default avatar address, so rows without a
        // photo still load an image.
        if (TextUtils.isEmpty(strPhoto)) {
            Glide.with(context).load("https://static.example/avatar/default.png").into(holder.ivHead);
        } else {
            Glide.with(context).load(strPhoto).into(holder.ivHead);
        }
        holder.itemView.setOnClickListener(v -> {
            // The listener is called unchecked, so setOnMemberClickListener must run before any
            // row tap.
            onMemberClickListener.onMemberClick(userInfo);
        });
        String userIdentity = userInfo.getRemarks();
        // Every branch sets both the border and the badge, because holders are recycled. Skipping
        // either would carry a previous member's marking onto this row.
        if (!TextUtils.isEmpty(userIdentity)) {
            if ("M".equals(userIdentity)) {
                holder.ivHead.setBorderColor(Color.rgb(255, 208, 90));
                holder.ivGroupMaster.setVisibility(View.VISIBLE);
            } else if ("S".equals(userIdentity)) {
                // "S" uses the same border colour as "M"; only the badge differs.
                holder.ivHead.setBorderColor(Color.rgb(255, 208, 90));
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                holder.ivGroupMaster.setVisibility(View.INVISIBLE);
            } else {
                holder.ivHead.setBorderColor(Color.TRANSPARENT);
                holder.ivGroupMaster.setVisibility(View.INVISIBLE);
            }
        } else {
            // Null or empty remarks take the same plain styling as an unknown value.
            holder.ivHead.setBorderColor(Color.TRANSPARENT);
            holder.ivGroupMaster.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return groupUserDetailList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO.UserInfoDTO userInfo);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView ivHead;
        private final TextView tvName;
        /**
         * This badge view is made visible only for remarks "M".
         */
        private final ImageView ivGroupMaster;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            ivGroupMaster = itemView.findViewById(R.id.iv_group_master);

        }
    }
}
