/*
 * Lists contacts for adding external friends, one row per entry, and shows each contact's mobile
 * number in the name field. Each row's delete and edit icons hand the bean and its bind-time
 * position to the listener set through setOnContactClickListener. The list is held by reference,
 * so removals the caller makes show only after it notifies the adapter, and only then do the
 * positions passed to the listener match the data again.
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

import com.evlaro.android.R;
import com.evlaro.android.bean.OutFriendsContactsBean;

import java.util.ArrayList;

public class AddExternalByContactTwoAdapter extends RecyclerView.Adapter<AddExternalByContactTwoAdapter.MyViewHolder> {
    Context context;
    private ArrayList<OutFriendsContactsBean> dataList;
    OnContactClickListener  onContactClickListener;
    public AddExternalByContactTwoAdapter(Context context, ArrayList<OutFriendsContactsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_mutile_contacts, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        OutFriendsContactsBean outFriendsContactsBean = dataList.get(position);
        String phone = outFriendsContactsBean.getMobile();
        // The name view shows the mobile number, not a name.
        holder.tvName.setText(phone);
        // Both lambdas call the listener directly, so it must be set before the first tap.
        holder.ivDelete.setOnClickListener(v -> {
            onContactClickListener.delete(outFriendsContactsBean,position);
        });
        holder.ivEdit.setOnClickListener(v -> {
            onContactClickListener.edit(outFriendsContactsBean,position);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivDelete;
        private final TextView tvName;
        private final ImageView ivEdit;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvName = itemView.findViewById(R.id.tv_name);
            ivEdit = itemView.findViewById(R.id.iv_edit);
        }
    }
    public interface OnContactClickListener {
        void delete(OutFriendsContactsBean outFriendsContactsBean, int position);
        void edit(OutFriendsContactsBean outFriendsContactsBean, int position);
    }
    public void setOnContactClickListener(OnContactClickListener onContactClickListener){
        this.onContactClickListener = onContactClickListener;
    }
}
