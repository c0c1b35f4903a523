/*
 * Binds a list of invited users, showing each one's name and a photo loaded through Glide, with no
 * click handling. The list is kept by reference and read directly on every bind and count.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupInviteBean;

import java.util.List;

public class GroupInviteeAdapter extends RecyclerView.Adapter<GroupInviteeAdapter.MyViewHolder> {

    Context context;
    List<GroupInviteBean.UserListDTO> dataList;

    public GroupInviteeAdapter(Context context, List<GroupInviteBean.UserListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public GroupInviteeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_invitation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupInviteeAdapter.MyViewHolder holder, int position) {
        // Each bind reads the entry at this position afresh, so edits to the shared list show up
        // after the caller notifies the adapter.
        GroupInviteBean.UserListDTO userListDTO = dataList.get(position);
        String userName = userListDTO.getUserName();
        String userPhoto = userListDTO.getUserPhoto();
        holder.tvName.setText(userName);
        Glide.with(context).load(userPhoto).into(holder.ivHead);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list passed to the constructor must not be null.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHead;
        private final TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The head image is looked up under the id cv_head, so item_group_invitation must
            // contain a view with that id.
            ivHead = itemView.findViewById(R.id.cv_head);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
