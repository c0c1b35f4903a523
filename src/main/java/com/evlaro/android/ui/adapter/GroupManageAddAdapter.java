/*
 * Shows group members with a checkbox and head image, tracks which members are checked, and
 * filters the visible rows by name. mNoFilterList is a copy of every member taken at construction.
 * dataList is the caller's list, which holds the visible rows and is rewritten in place by each
 * filter result. Checked members live in mCheckedSet, which filtering never touches. A member that
 * is ticked, filtered out and shown again therefore keeps its tick.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupUserDetailBean;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupManageAddAdapter extends RecyclerView.Adapter<GroupManageAddAdapter.MyViewHolder> implements Filterable {
    Context context;
    List<GroupUserDetailBean.GroupUserDetailListDTO> dataList;
    OnCheckedChangeListener onCheckedChangeListener;

    //数据集合 全部不过滤
    private List<GroupUserDetailBean.GroupUserDetailListDTO> mNoFilterList = new ArrayList<>();
    //已勾选的成员
    private final Set<GroupUserDetailBean.GroupUserDetailListDTO> mCheckedSet = new HashSet<>();

    public GroupManageAddAdapter(Context context, List<GroupUserDetailBean.GroupUserDetailListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
        // A copy is needed rather than a shared reference, because publishResults clears dataList.
        // Sharing one list would wipe the source that every later filter searches.
        this.mNoFilterList.addAll(dataList);
    }


    @Override
    public GroupManageAddAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_manage_add, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupManageAddAdapter.MyViewHolder holder, int position) {
        GroupUserDetailBean.GroupUserDetailListDTO groupUserDetailListDTO = dataList.get(position);
        String userPhoto = groupUserDetailListDTO.getUserInfo().getPhoto();
        String userName = groupUserDetailListDTO.getUserInfo().getName();
        holder.tvName.setText(userName);
        Glide.with(context).load(userPhoto).into(holder.ivHead);
        // The listener is cleared before the checked state is restored. Otherwise setChecked on a
        // recycled holder would add or remove a member in mCheckedSet and fire the callback for
        // the wrong row.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(mCheckedSet.contains(groupUserDetailListDTO));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCheckedSet.add(groupUserDetailListDTO);
                } else {
                    mCheckedSet.remove(groupUserDetailListDTO);
                }
                // The callback runs after mCheckedSet is updated, so a listener that reads the
                // selection sees the new state. It is called unchecked, so it must be set before
                // any toggle.
                onCheckedChangeListener.onCheckChange(isChecked, groupUserDetailListDTO);
            }
        });
        holder.ivHead.setOnClickListener(v -> {
            Intent intent = new Intent(context, DepartmentMemberDetailActivity.class);
            // Opens the member detail screen with the user's id under the "userId" extra.
            intent.putExtra("userId", groupUserDetailListDTO.getUserInfo().getId());
            context.startActivity(intent);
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
                //获取所输入的字符串
                String charString = charSequence.toString().trim();
                FilterResults results = new FilterResults();
                if (!TextUtils.isEmpty(charSequence)) {
                    //创建临时集合 用来存放符合过滤条件的数据
                    List<GroupUserDetailBean.GroupUserDetailListDTO> tempList = new ArrayList<>();
                    for (GroupUserDetailBean.GroupUserDetailListDTO bd : mNoFilterList) {
                        //匹配条件关键字为部分值是否包含在规则中
                        if (bd.getUserInfo().getName().contains(charString)) {
                            tempList.add(bd);
                        }
                    }
                    //把要过滤的结果集合传给result
                    results.values = tempList;
                } else {
                    //没有过滤条件 把原集合数据传给result
                    results.values = mNoFilterList;
                }
                return results;
            }

            //在这个方法中更新UI就可以了
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The caller's list object is cleared and refilled in place, so it changes too.
                // The cast to ArrayList holds because both branches of performFiltering produce an
                // ArrayList.
                dataList.clear();
                dataList.addAll((ArrayList) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckChange(boolean checked, GroupUserDetailBean.GroupUserDetailListDTO detail);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHead;
        private final TextView tvName;
        private final CheckBox checkBox;

        public MyViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            ivHead = itemView.findViewById(R.id.iv_member_head);
            tvName = itemView.findViewById(R.id.tv_member_name);
        }
    }
}
