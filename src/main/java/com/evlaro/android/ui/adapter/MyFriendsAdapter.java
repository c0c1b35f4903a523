/*
 * Lists friends with a name, an avatar and a letter header. The header shows the first character
 * of a friend's pingYing whenever that character differs from the previous row's. Because each row
 * is compared only with the row before it, groups form only from consecutive entries. Row taps are
 * forwarded to OnFriendClickListener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.message.FriendListBean;

import java.util.List;

/**
 * 联系人列表展示
 */
public class MyFriendsAdapter extends RecyclerView.Adapter<MyFriendsAdapter.MyViewHolder> {

    Context context;
    List<FriendListBean.FriendsListDTO> dataList;
    /**
     * Stays null until setOnFriendClickListener is called, and a row tap before that throws.
     */
    OnFriendClickListener onFriendClickListener;

    public MyFriendsAdapter(Context context, List<FriendListBean.FriendsListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FriendListBean.FriendsListDTO friendsListDTO = dataList.get(position);
        FriendListBean.FriendsListDTO.FriendsDTO friendsDTO = friendsListDTO.getFriends();
        String name = friendsDTO.getName();
        String photo = friendsDTO.getPhoto();
        String pingYing = friendsDTO.getPingYing();
        // pingYing must be non-null and non-empty, because substring(0, 1) throws otherwise.
        String substring = pingYing.substring(0, 1);
        holder.tvName.setText(name);
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(context).load(photo).into(holder.ivHead);
        } else {
            // Cancels any pending load and empties the view, so a recycled row does not keep the
            // previous friend's avatar.
            Glide.with(context).clear(holder.ivHead);
            holder.ivHead.setImageDrawable(null);
        }
        // For pingYing values "li", "liu", "wang", rows 0 and 2 show headers "l" and "w", and row
        // 1 hides its header.
        if (position == 0) {
            holder.tvCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setText(substring);
        } else {
            // The match against the previous row's first character is case-sensitive, so "li"
            // followed by "Lu" shows a new header.
            if (!pingYing.startsWith(dataList.get(position - 1).getFriends().getPingYing().substring(0, 1))) {
                holder.tvCharacter.setVisibility(View.VISIBLE);
                holder.tvCharacter.setText(substring);
            } else {
                holder.tvCharacter.setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(v -> onFriendClickListener.friendClick(friendsListDTO));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageView ivHead;
        private final TextView tvCharacter;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvCharacter = itemView.findViewById(R.id.tv_character);
        }
    }

    public interface OnFriendClickListener {
        void friendClick(FriendListBean.FriendsListDTO friendsListDTO);
    }

    public void setOnFriendClickListener(OnFriendClickListener onFriendClickListener) {
        this.onFriendClickListener = onFriendClickListener;
    }
}
