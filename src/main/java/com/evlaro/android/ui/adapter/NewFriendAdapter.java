/*
 * Binds friend-request entries into item_member_apply rows and shows each row as either "agree" or
 * "already added", depending on its request status. The list is shared by reference with the
 * caller, and the adapter never changes it. After a change, the page that owns the list must
 * update it and notify the adapter. Taps on the agree label and long presses on a row are passed,
 * with the bound entry, to the one listener set through setOnItemClickListener. Each lambda reads
 * that field when the tap happens, so the listener may be set before or after rows are bound.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.message.FriendListBean;

import java.util.List;

/**
 * 新的朋友：好友申请列表。未处理的申请显示“同意”，点击同意；已同意的显示“已添加”；长按删除申请记录。
 */
public class NewFriendAdapter extends RecyclerView.Adapter<NewFriendAdapter.MyViewHolder> {
    /**
     * 已同意的申请状态
     */
    private static final int REQUEST_STATUS_AGREED = 2;

    Context context;
    /**
     * May be null, in which case getItemCount reports 0 and no row is ever bound.
     */
    List<FriendListBean.FriendsListDTO> dataList;
    /**
     * Null until setOnItemClickListener is called; taps and long presses are ignored while it is
     * null.
     */
    private OnFriendsItemClickListener onFriendsItemClickListener;

    public NewFriendAdapter(Context context, List<FriendListBean.FriendsListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_apply, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FriendListBean.FriendsListDTO bean = dataList.get(position);
        FriendListBean.FriendsListDTO.FriendsDTO friends = bean.getFriends();
        // Name, mobile and avatar are written only when the nested friends object is present.
        if (friends != null) {
            holder.tvName.setText(friends.getName());
            holder.tvRemark.setText(friends.getMobile());
            // A null or empty photo URL falls back to the default head image, which also replaces
            // any image Glide loaded into a recycled holder.
            if (!TextUtils.isEmpty(friends.getPhoto())) {
                Glide.with(context).load(friends.getPhoto()).into(holder.ivHead);
            } else {
                holder.ivHead.setImageResource(R.mipmap.icon_default_head);
            }
        }
        holder.tvApplyReason.setText("请求添加你为好友");
        holder.tvAcceptFalse.setText("同意");
        holder.tvAcceptTrue.setText("已添加");
        // A null status counts as not agreed. For example, status 2 hides "同意" and shows "已添加",
        // while 0 or 1 shows "同意". Both branches set both visibilities because holders are
        // recycled between rows in different states.
        if (bean.getRequestStatus() != null && bean.getRequestStatus() == REQUEST_STATUS_AGREED) {
            holder.tvAcceptFalse.setVisibility(View.GONE);
            holder.tvAcceptTrue.setVisibility(View.VISIBLE);
        } else {
            holder.tvAcceptFalse.setVisibility(View.VISIBLE);
            holder.tvAcceptTrue.setVisibility(View.GONE);
        }
        // The lambda captures the bean rather than the position, so the callback gets the entry
        // that was bound to this holder.
        holder.tvAcceptFalse.setOnClickListener(v -> {
            if (onFriendsItemClickListener != null) {
                onFriendsItemClickListener.acceptFriends(bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onFriendsItemClickListener != null) {
                onFriendsItemClickListener.deleteFriendsRequest(bean);
            }
            // Returning true consumes the long press, so the view does not also treat it as an
            // ordinary click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setOnItemClickListener(OnFriendsItemClickListener onFriendsItemClickListener) {
        this.onFriendsItemClickListener = onFriendsItemClickListener;
    }

    public interface OnFriendsItemClickListener {
        void acceptFriends(FriendListBean.FriendsListDTO friendsListDTO);

        void deleteFriendsRequest(FriendListBean.FriendsListDTO friendsListDTO);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvRemark;
        private final TextView tvApplyReason;
        private final TextView tvAcceptFalse;
        private final TextView tvAcceptTrue;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvApplyReason = itemView.findViewById(R.id.tv_apply_reason);
            tvAcceptFalse = itemView.findViewById(R.id.tv_accept_false);
            tvAcceptTrue = itemView.findViewById(R.id.tv_accept_true);
        }
    }
}
