/*
 * Shows group members as rows with an avatar, a name and a role label, and lets a search string
 * narrow the rows by name. The constructor keeps the caller's list as the live list the
 * RecyclerView reads, and takes a separate snapshot of it for filtering. Each query scans that
 * snapshot, and publishResults rewrites the live list in place before a full refresh. Row taps go
 * to the listener registered through setOnMemberClickListener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberNoMasterAdapter extends RecyclerView.Adapter<GroupMemberNoMasterAdapter.MyViewHolder> implements Filterable {
    Context context;
    /**
     * This is the list object the caller passed in, not a copy, so each filter pass clears and
     * refills the caller's list too.
     */
    List<GroupUserDetailBean.GroupUserDetailListDTO> dataList;
    /**
     * The snapshot is taken once, in the constructor, so members added to the caller's list later
     * are never seen by a filter pass.
     */
    private List<GroupUserDetailBean.GroupUserDetailListDTO> mNoFilterList = new ArrayList<>();

    public GroupMemberNoMasterAdapter(Context context, List<GroupUserDetailBean.GroupUserDetailListDTO> list) {
        this.context = context;
        this.dataList = list;

        // Copying here, before any filtering, is what lets an empty query restore every member
        // after dataList has been cleared.
        this.mNoFilterList.addAll(list);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_group_member_master, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GroupUserDetailBean.GroupUserDetailListDTO dto = dataList.get(position);
        String headImg = dto.getUserInfo().getPhoto();
        String name = dto.getUserInfo().getName();

        String userType = dto.getUserType();
        // Only the exact codes M and S get a label. Any other value, including null, hides the
        // label view, which also clears a label left on a recycled holder.
        if ("M".equals(userType)) {
            holder.tvPosition.setText("群主");
            holder.tvPosition.setVisibility(View.VISIBLE);
        } else if ("S".equals(userType)) {
            holder.tvPosition.setText("群管理员");
            holder.tvPosition.setVisibility(View.VISIBLE);
        } else {
            holder.tvPosition.setVisibility(View.GONE);
        }

        holder.tvName.setText(name);
        Glide.with(context).load(headImg).into(holder.ivHead);

        // The listener field is read when the row is tapped, so setOnMemberClickListener must have
        // been called by then.
        holder.itemView.setOnClickListener(v -> {
            onMemberClickListener.onMemberClick(dto);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charStr = charSequence.toString().trim();

                FilterResults filterResults = new FilterResults();
                // The emptiness test uses the raw query, but matching uses the trimmed one. A
                // query of two spaces passes the test and trims to an empty string that every name
                // contains, so all members come back in a new list.
                if (!TextUtils.isEmpty(charSequence)) {
                    List<GroupUserDetailBean.GroupUserDetailListDTO> filterList = new ArrayList<>();

                    for (GroupUserDetailBean.GroupUserDetailListDTO memberBean : mNoFilterList) {
                        // Matching is a case-sensitive substring test on the member name, and kept
                        // members stay in snapshot order.
                        if (memberBean.getUserInfo().getName().contains(charStr)) {
                            filterList.add(memberBean);
                        }
                    }

                    filterResults.values = filterList;
                } else {
                    filterResults.values = mNoFilterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Clearing first is fine because the results are always mNoFilterList or
                // a list built for that pass, never dataList itself.
                dataList.clear();
                // Android's Filter runs performFiltering on a worker thread and this method on the
                // main thread, so the live list is only changed here.
                dataList.addAll((ArrayList<GroupUserDetailBean.GroupUserDetailListDTO>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvPosition;

        public MyViewHolder(View view) {
            super(view);

            ivHead = itemView.findViewById(R.id.iv_member_head);
            tvName = itemView.findViewById(R.id.tv_member_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
        }
    }

    /**
     * Set through setOnMemberClickListener; the bind step calls it with the tapped row's member.
     */
    OnMemberClickListener onMemberClickListener;

    public interface OnMemberClickListener {
        void onMemberClick(GroupUserDetailBean.GroupUserDetailListDTO bean);
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }
}
