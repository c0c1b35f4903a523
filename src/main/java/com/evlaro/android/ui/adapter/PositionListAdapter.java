/*
 * Shows a searchable list of job posts, each with a checkbox. Each post's checked state is kept on
 * its PositionBean, and changes made by the user are reported to the listener. The constructor
 * copies the given list into mNoFilterList, while rows are drawn from dataList, the caller's own
 * list. getFilter clears dataList and refills it with posts whose names contain the query. Both
 * lists hold the same bean objects, so a selection survives filtering and row recycling.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.PositionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位适配器
 *
 */
public class PositionListAdapter extends RecyclerView.Adapter<PositionListAdapter.MyViewHolder> implements Filterable {
    Context context;
    List<PositionBean> dataList;
    OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Copy of every post taken at construction. Each search starts from it, so posts added to
     * dataList later vanish on the next search.
     */
    private List<PositionBean> mNoFilterList = new ArrayList<>();

    public PositionListAdapter(Context context, List<PositionBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        mNoFilterList.addAll(dataList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_position_add, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PositionBean positionBean = dataList.get(position);
        String postName = positionBean.getPostName();
        holder.tvPositionName.setText(postName);
        // This setChecked call can fire the listener left from the holder's previous bind, which
        // holds a different bean. The isPressed check below makes that call do nothing.
        holder.checkBox.setChecked(positionBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change made by a user press is passed on. It updates the bean first, so
                // later rebinds show the same state, and then notifies the listener. The listener
                // must be set before the first press.
                if (buttonView.isPressed()) {
                    positionBean.setChecked(isChecked);
                    onCheckedChangeListener.onCheckChange(isChecked,positionBean);
                }
            }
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
            protected FilterResults performFiltering(CharSequence constraint) {
                // The case-sensitive substring match uses the trimmed query, while emptiness is
                // tested on the raw constraint. A query of spaces therefore trims to "" and keeps
                // every post. The query "Dev" keeps "Developer" but not "developer".
                String string = constraint.toString().trim();
                FilterResults filterResults = new FilterResults();
                if (!TextUtils.isEmpty(constraint)) {
                    List<PositionBean> filterData = new ArrayList<>();
                    for (PositionBean data : mNoFilterList) {
                        if (data.getPostName().contains(string)) {
                            filterData.add(data);
                        }
                    }
                    filterResults.values = filterData;
                } else {
                    // An empty query restores the full copy, whose entries are copied into
                    // dataList rather than shared with it.
                    filterResults.values = mNoFilterList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // This clears and refills the caller's list in place. The redraw rebinds each
                // checkbox from its bean, so selections reappear.
                dataList.clear();
                dataList.addAll((ArrayList<PositionBean>) filterResults.values);
                //刷新集合
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkBox;
        private final TextView tvPositionName;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvPositionName = itemView.findViewById(R.id.tv_position_name);
        }
    }

    public interface OnCheckedChangeListener{
        void onCheckChange(boolean isChecked,PositionBean positionBean);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
}
