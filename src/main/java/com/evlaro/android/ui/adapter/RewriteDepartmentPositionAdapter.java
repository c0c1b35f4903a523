/*
 * Binds positions into item_position_add rows with a name and a checkbox. The checkbox state comes
 * on every bind from whether the position's id is in hasChooseMemberList. Tapping the box toggles
 * it and reports the position with the new state; tapping the row routes through the box, so each
 * tap yields one callback. The selection list is shared by reference, and only the page edits it
 * and refreshes.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 选择职位：职位行带选择框，id 在 hasChooseMemberList 中的职位为勾选。点选择框（或行）把职位和新的勾选状态
 * 报给 OnPositionClickListener，已选列表由页面修改。
 */
public class RewriteDepartmentPositionAdapter extends RecyclerView.Adapter<RewriteDepartmentPositionAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.PositionListDTO> positionList;
    /**
     * Compared with positions only by id through SwitchMessageBean.containsId; the same list can
     * hold entries of other kinds.
     */
    List<SwitchMessageBean> hasChooseMemberList;
    private OnPositionClickListener onPositionClickListener;

    public RewriteDepartmentPositionAdapter(Context context, List<DepartmentMessageBean.PositionListDTO> positionList, List<SwitchMessageBean> hasChooseMemberList) {
        this.context = context;
        this.positionList = positionList;
        this.hasChooseMemberList = hasChooseMemberList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_position_add, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.PositionListDTO bean = positionList.get(position);
        holder.tvPositionName.setText(bean.getName());
        // For example, a position whose id matches an entry in the list binds ticked, and every
        // other row is explicitly unticked, which clears recycled state.
        boolean hasChoose = SwitchMessageBean.containsId(hasChooseMemberList, bean.getId());
        holder.checkbox.setChecked(hasChoose);
        holder.checkbox.setOnClickListener(v -> {
            if (onPositionClickListener != null) {
                // isChecked is read after the CheckBox has already toggled, so the flag is the
                // state the user just chose.
                onPositionClickListener.onPositionClick(bean, holder.checkbox.isChecked());
            }
        });
        // Delegates to the checkbox so the row and the box share one toggle-and-report path.
        holder.itemView.setOnClickListener(v -> holder.checkbox.performClick());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return positionList == null ? 0 : positionList.size();
    }

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    public interface OnPositionClickListener {
        void onPositionClick(DepartmentMessageBean.PositionListDTO positionListBean, boolean hasCheck);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkbox;
        private final TextView tvPositionName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            tvPositionName = itemView.findViewById(R.id.tv_position_name);
        }
    }
}
