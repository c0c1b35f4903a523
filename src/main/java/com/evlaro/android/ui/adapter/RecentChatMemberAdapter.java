/*
 * Lists recent chat partners, where each entry is either a single user or a group, told apart by
 * its integer type. Binding picks the name and photo fields that match that type, loads the photo
 * with Glide and sets the name. A click routes to one of two listener methods by the same type.
 * The caller's list is held by reference.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.RecentChatMemberBean;

import java.util.List;

public class RecentChatMemberAdapter extends RecyclerView.Adapter<RecentChatMemberAdapter.MyViewHolder> {
    Context context;
    List<RecentChatMemberBean.ChatUserListDTO> dataList;
    OnMemberClickListener onMemberClickListener;

    public RecentChatMemberAdapter(Context context, List<RecentChatMemberBean.ChatUserListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_chat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RecentChatMemberBean.ChatUserListDTO chatUserListDTO = dataList.get(position);
        // Type 1 uses the user name and photo; type 3 uses the group name and group photo. Any
        // other value sets neither field.
        Integer type = chatUserListDTO.getType();
        if (type == 1) {
            String userName = chatUserListDTO.getUserName();
            String photo = chatUserListDTO.getPhoto();
            holder.tvName.setText(userName);
            Glide.with(context).load(photo).into(holder.ivPhoto);
        }
        if (type == 3) {
            String groupName = chatUserListDTO.getGroupName();
            String groupPhoto = chatUserListDTO.getGroupPhoto();
            holder.tvName.setText(groupName);
            Glide.with(context).load(groupPhoto).into(holder.ivPhoto);
        }

        // The type is checked again at click time, so type 1 goes to onSingleChatMemberClick, type
        // 3 goes to onGroupChatMemberClick, and any other type does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (type == 1) {
                onMemberClickListener.onSingleChatMemberClick(chatUserListDTO);
            }
            if (type == 3) {
                onMemberClickListener.onGroupChatMemberClick(chatUserListDTO);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onSingleChatMemberClick(RecentChatMemberBean.ChatUserListDTO chatUserListDTO);

        void onGroupChatMemberClick(RecentChatMemberBean.ChatUserListDTO chatUserListDTO);

    }

    /**
     * Holds the photo and name views looked up once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivPhoto;
        private final TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
