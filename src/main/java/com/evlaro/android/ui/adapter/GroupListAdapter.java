/*
 * Lists groups by name and photo in one of two modes fixed at construction. When isNeedCheck is
 * true, each row shows a checkbox and reports changes to OnGroupClickListener. Otherwise each row
 * shows a "more" icon, and a tap opens a RongIM group chat. Checkbox state is read from the
 * chooseGroup map keyed by group id. The adapter never writes that map, so the caller keeps it
 * current from the callback.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.GroupDetailBean;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

    Context context;
    List<GroupDetailBean> dataList;
    boolean isNeedCheck;
    OnGroupClickListener onGroupClickListener;
    /**
     * Shared map from group id to checked state. Ids missing from the map show as unchecked.
     */
    HashMap<String, Boolean> chooseGroup;

    public GroupListAdapter(Context context, List<GroupDetailBean> dataList, boolean isNeedCheck, HashMap<String, Boolean> chooseGroup) {
        this.context = context;
        this.dataList = dataList;
        this.isNeedCheck = isNeedCheck;
        this.chooseGroup = chooseGroup;
    }


    @Override
    public GroupListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupListAdapter.MyViewHolder holder, int position) {
        GroupDetailBean groupDetailBean = dataList.get(position);
        String groupName = groupDetailBean.getGroupName();
        String groupId = groupDetailBean.getId();
        String groupPhoto = groupDetailBean.getGroupPhoto();
        holder.tvGroupName.setText(groupName);
        // The default group head image serves both while loading and when the load fails.
        Glide.with(context).load(groupPhoto).placeholder(R.mipmap.icon_group_head_default).error(R.mipmap.icon_group_head_default).into(holder.ivGroup);
        // The old listener is cleared before setChecked. Otherwise, restoring state on a recycled
        // holder would fire the previous row's callback with the wrong group id.
        holder.checkBox.setOnCheckedChangeListener(null);
        // containsKey is checked first because get returns null for a missing id, and unboxing
        // null for setChecked would throw.
        if (chooseGroup.containsKey(groupId)) {
            holder.checkBox.setChecked(chooseGroup.get(groupId));
        } else {
            holder.checkBox.setChecked(false);
        }
        if (isNeedCheck) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.ivMore.setVisibility(View.GONE);
            // In check mode, onGroupClickListener is called without a null check, so it must be
            // set before the user toggles any box.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onGroupClickListener.onGroupClick(groupDetailBean.getId(), isChecked));
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.ivMore.setVisibility(View.VISIBLE);
            // isNeedCheck cannot change after construction, so all holders share one mode, and no
            // holder carries the chat click into check mode.
            holder.itemView.setOnClickListener(v -> {
                RongIM.getInstance().startGroupChat(context, groupDetailBean.getId(), groupDetailBean.getGroupName());
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(String groupId, boolean isChecked);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivGroup;
        private final TextView tvGroupName;
        private final CheckBox checkBox;
        private final ImageView ivMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivGroup = itemView.findViewById(R.id.iv_group);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            checkBox = itemView.findViewById(R.id.checkbox);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }
}
