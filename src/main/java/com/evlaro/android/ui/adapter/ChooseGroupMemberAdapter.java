/*
 * Displays group members as a list of avatars with names, loading each SwitchMessageBean's photo
 * with Glide and showing its name. There is no selection or click handling; the list passed to the
 * constructor is read directly by position.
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
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;

public class ChooseGroupMemberAdapter extends RecyclerView.Adapter<ChooseGroupMemberAdapter.MyViewHolder> {
    /**
     * Caller-owned list kept by reference; after changing it the caller must notify the adapter
     * for the rows to update.
     */
    ArrayList<SwitchMessageBean> dataList;
    Context context;

    public ChooseGroupMemberAdapter(Context context, ArrayList<SwitchMessageBean> dataList) {
                this.context = context;
            this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_group_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SwitchMessageBean switchMessageBean = dataList.get(position);
        String name = switchMessageBean.getName();
        String photo = switchMessageBean.getPhoto();

        holder.tvMemberName.setText(name);
        // Glide loads the photo string into the avatar view asynchronously, tied to the lifecycle
        // of context.
        Glide.with(context).load(photo).into(holder.ivPhoto);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPhoto;
        private final TextView tvMemberName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_member_head);
            tvMemberName = itemView.findViewById(R.id.tv_member_name);
        }
    }

}
