/*
 * Lists group members with avatar, name and a checkbox, and filters them by name. Checking a box
 * writes the choice into the member's SwitchMessageBean and reports it through
 * OnCheckedChangeListener, which must be set before the user taps. getFilter narrows the shown
 * list against a copy of the members taken at construction, refilling dataList in place.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.ArrayList;
import java.util.List;

public class CancelGroupMemberAdapter extends RecyclerView.Adapter<CancelGroupMemberAdapter.MyViewHolder> implements Filterable {
    /**
     * The rows shown; publishResults clears and refills this same object, so the ArrayList passed
     * to the constructor changes as filtering runs.
     */
    ArrayList<SwitchMessageBean> dataList;
    Context context;
    /**
     * Snapshot of all members taken once in the constructor and used as the base for every filter
     * pass; members added to dataList afterwards are not in it.
     */
    private List<SwitchMessageBean> mNoFilterList = new ArrayList<>();

    public CancelGroupMemberAdapter(Context context,ArrayList<SwitchMessageBean> dataList) {
                this.context = context;
            this.dataList = dataList;
        mNoFilterList.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cancel_group_member, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SwitchMessageBean switchMessageBean = dataList.get(position);
        String photo = switchMessageBean.getPhoto();
        String name = switchMessageBean.getName();
        holder.tvName.setText(name);

        Glide.with(context).load(photo).into(holder.ivHead);

        // The box is set from the bean first; a recycled holder still carries the previous row's
        // listener at this moment.
        holder.checkBox.setChecked(switchMessageBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a touch by the user passes this check, so setChecked during binding neither
                // changes any bean nor notifies the listener.
                if (buttonView.isPressed()) {
                    //更新点击的checkbox对应实体类的选中状态
                    switchMessageBean.setChecked(isChecked);
                    //接口的方法，由具体类去实现
                    onCheckedChangeListener.onCheckChange(isChecked, switchMessageBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;
        private final CheckBox checkBox;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            ivHead = itemView.findViewById(R.id.iv_member_head);
            tvName = itemView.findViewById(R.id.tv_member_name);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-sensitive substring test on the trimmed keyword: with names
                // "Anna" and "Hanna", keyword "nna" keeps both and "An" keeps only "Anna".
                String keyword = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full snapshot; a query of only spaces is not empty
                // here, so it trims to "" and every name matches.
                if (!TextUtils.isEmpty(charSequence)) {
                    List<SwitchMessageBean> filterData = new ArrayList<>();
                    for (SwitchMessageBean item : mNoFilterList) {
                        if (item.getName().contains(keyword)) {
                            filterData.add(item);
                        }
                    }
                    filterResults.values = filterData;
                } else {
                    filterResults.values = mNoFilterList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Works even when values is mNoFilterList, since that is a different list object
                // from dataList, so clearing dataList first loses nothing.
                dataList.clear();
                dataList.addAll((ArrayList<SwitchMessageBean>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    //回调接口，通过set方法设置
    CancelGroupMemberAdapter.OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(CancelGroupMemberAdapter.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckChange(boolean ischecked, SwitchMessageBean swictmessage);
    }
}
