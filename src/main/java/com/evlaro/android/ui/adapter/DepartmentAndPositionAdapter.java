/*
 * Lists the part-time entries being edited, each showing a department name and a position name
 * with three tap targets: delete, change department and change position. Every tap only reports
 * the entry and its position to OnMessageItemClickListener. The adapter never edits
 * partTimeBeanList itself, so the host changes the list and then has to notify the adapter.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.PartTimeBean;

import java.util.List;

public class DepartmentAndPositionAdapter extends RecyclerView.Adapter<DepartmentAndPositionAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so changes the host makes to this list show up here once the
     * adapter is notified.
     */
    private List<PartTimeBean> partTimeBeanList;
    Context context;

    public interface OnMessageItemClickListener {
        void delete(PartTimeBean partTimeBean,int position);
        void chooseDepartment(PartTimeBean partTimeBean,int position);
        void choosePosition(PartTimeBean partTimeBean,int position);
    }

    /**
     * Has to be set before any row is tapped, since each of the three handlers calls it directly.
     */
    OnMessageItemClickListener onMessageItemClickListener;

    public DepartmentAndPositionAdapter(Context context, List<PartTimeBean> partTimeBeanList) {
        this.context = context;
        this.partTimeBeanList = partTimeBeanList;
    }

    @NonNull
    @Override
    public DepartmentAndPositionAdapter.MyViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_part_time_job, parent, false);
        return new DepartmentAndPositionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartmentAndPositionAdapter.MyViewHolder holder, int position) {
        PartTimeBean partTimeBean = partTimeBeanList.get(position);

        String departmentName = partTimeBean.getDepartmentName();
        String departmentPositionName = partTimeBean.getDepartmentPositionName();
        // Names are shown as stored; a null name shows as empty text in the TextView.
        holder.tvDepartmentName.setText(departmentName);
        holder.tvPositionName.setText(departmentPositionName);

        // position is the index at bind time. After the host removes an entry, the rows below keep
        // their old index until they are bound again, so the host has to refresh them, for example
        // with notifyDataSetChanged, before the next tap.
        holder.tvDelete.setOnClickListener(view -> {
            onMessageItemClickListener.delete(partTimeBean,position);
        });

        holder.rlSwitchDepartment.setOnClickListener(view -> {
            onMessageItemClickListener.chooseDepartment(partTimeBean,position);
        });

        holder.rlSwitchPosition.setOnClickListener(view -> {
            onMessageItemClickListener.choosePosition(partTimeBean,position);
        });

    }

    @Override
    public int getItemCount() {
        return partTimeBeanList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDelete;
        private final RelativeLayout rlSwitchDepartment;
        private final RelativeLayout rlSwitchPosition;
        private final TextView tvDepartmentName;
        private final TextView tvPositionName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            rlSwitchDepartment = itemView.findViewById(R.id.rl_switch_department);
            rlSwitchPosition = itemView.findViewById(R.id.rl_switch_position);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            tvPositionName = itemView.findViewById(R.id.tv_position_name);
        }
    }

    public void setOnMessageItemClickListener(OnMessageItemClickListener onMessageItemClickListener) {
        this.onMessageItemClickListener = onMessageItemClickListener;
    }
}
