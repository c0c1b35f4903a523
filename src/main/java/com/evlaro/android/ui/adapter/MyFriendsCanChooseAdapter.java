/*
 * Lists friends for selection. Each row has a name, an avatar, a letter header shown when the
 * first pingYing character differs from the previous row's, and a checkbox. The checkbox is ticked
 * when the friend's id appears in hasChooseMemberList. Tapping it reports the friend and the
 * checkbox's new state to OnFriendClickListener. The adapter only reads the chosen-member list, so
 * a caller that changes it must notify the adapter for the ticks to refresh.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.bean.message.FriendListBean;

import java.util.List;

public class MyFriendsCanChooseAdapter extends RecyclerView.Adapter<MyFriendsCanChooseAdapter.MyViewHolder> {

    Context context;
    List<FriendListBean.FriendsListDTO> dataList;
    private static final String TAG = "MyFriendsChooseAdapter";
    /**
     * Held by reference and scanned on every bind, and never modified here.
     */
    List<SwitchMessageBean> hasChooseMemberList;

    /**
     * Stays null until setOnFriendClickListener is called, and a checkbox tap before that throws.
     */
    OnFriendClickListener onFriendClickListener;

    public MyFriendsCanChooseAdapter(Context context, List<FriendListBean.FriendsListDTO> dataList, List<SwitchMessageBean> hasChooseMemberList) {
        this.context = context;
        this.dataList = dataList;
        this.hasChooseMemberList = hasChooseMemberList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends_choose, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FriendListBean.FriendsListDTO friendsListDTO = dataList.get(position);
        FriendListBean.FriendsListDTO.FriendsDTO friendsDTO = friendsListDTO.getFriends();
        String name = friendsDTO.getName();
        String photo = friendsDTO.getPhoto();
        String pingYing = friendsDTO.getPingYing();
        // Throws if pingYing is null or empty.
        String c = pingYing.substring(0, 1);
        holder.tvName.setText(name);
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(context).load(photo).into(holder.ivHead);
        } else {
            // Cancels any pending avatar load for the recycled view when the friend has no photo.
            Glide.with(context).clear(holder.ivHead);
        }

        if (position == 0) {
            holder.tvCharacter.setVisibility(View.VISIBLE);
            holder.tvCharacter.setText(c);
        } else {
            // Compares only with the previous row, and case-sensitively, the same grouping rule as
            // the plain friends list.
            if (!pingYing.startsWith(dataList.get(position - 1).getFriends().getPingYing().substring(0, 1))) {
                holder.tvCharacter.setVisibility(View.VISIBLE);
                holder.tvCharacter.setText(c);
            } else {
                holder.tvCharacter.setVisibility(View.GONE);
            }
        }
        String friendId = friendsListDTO.getFriends().getId();
        boolean hasInList = false;
        // A linear scan per bind that stops at the first matching id. Each chosen member's id must
        // be non-null for equals to be called.
        for (SwitchMessageBean switchMessageBean : hasChooseMemberList) {
            if (switchMessageBean.getId().equals(friendId)) {
                hasInList = true;
                break;
            }
        }

        // Set explicitly on every bind because a recycled row would otherwise keep the previous
        // friend's tick.
        if (hasInList) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // A click listener rather than a checked-change listener, so the setChecked calls above do
        // not fire it. By the time it runs, the click has already toggled the box, so isChecked
        // gives the new state.
        holder.checkBox.setOnClickListener(v -> {
            Log.e(TAG, "onBindViewHolder: " + holder.checkBox.isChecked());
            onFriendClickListener.friendClick(friendsListDTO, holder.checkBox.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final ImageView ivHead;
        private final TextView tvCharacter;
        private final CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvCharacter = itemView.findViewById(R.id.tv_character);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public interface OnFriendClickListener {
        void friendClick(FriendListBean.FriendsListDTO friendsListDTO, boolean state);
    }

    public void setOnFriendClickListener(OnFriendClickListener onFriendClickListener) {
        this.onFriendClickListener = onFriendClickListener;
    }
}
