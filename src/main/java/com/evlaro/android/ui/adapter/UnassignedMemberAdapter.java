/*
 * Shows a scrolling list of users, each row holding a name and a round head image loaded through
 * Glide. The adapter reads straight from the list handed to its constructor, so a caller that
 * changes that list must notify the adapter itself. Each holder looks up its two views once when
 * it is created, so binding only sets the text and starts an image load.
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
import com.evlaro.android.bean.CompanyMessageBean;

import java.util.List;

public class UnassignedMemberAdapter extends RecyclerView.Adapter<UnassignedMemberAdapter.MyViewHolder>{
    Context context;
    List<CompanyMessageBean.UserListDTO> unassignedMemberList;
    public UnassignedMemberAdapter(Context context, List<CompanyMessageBean.UserListDTO> unassignedMemberList) {
        this.context = context;

        this.unassignedMemberList = unassignedMemberList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params but
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_unassigned_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The position RecyclerView passes in is within the size that getItemCount read from this
        // same list.
        CompanyMessageBean.UserListDTO userListDTO = unassignedMemberList.get(position);
        String name = userListDTO.getName();
        holder.tvName.setText(name);
        String photo = userListDTO.getPhoto();
        String headUrl ="";
        // A null or empty photo falls back to a fixed default avatar URL, so Glide is never handed
        // an empty address here.
        if (TextUtils.isEmpty(photo)){
            headUrl ="https://assets.example/default/avatar.png";
        }else {
            headUrl = photo;
        }
        Glide.with(context).load(headUrl).into(holder.ivHead);
    }

    @Override
    public int getItemCount() {
        return unassignedMemberList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private final ImageView ivHead;
        private final TextView tvName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }


    }
}
