/*
 * Shows a list of SwitchMessageBean entries as department name rows in
 * item_department_choose_rewrite. Each row only sets its text from the bean's name. It has no
 * click handling or listener. The holder's TextView comes from ButterKnife through @BindView, not
 * from findViewById.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

public class RewriteDepartmentChooseAdapter extends RecyclerView.Adapter<RewriteDepartmentChooseAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list, held by reference; getItemCount and binding read it directly.
     */
    List<SwitchMessageBean> membersList;

    public RewriteDepartmentChooseAdapter(Context context, List<SwitchMessageBean> membersList) {
        this.context = context;
        this.membersList = membersList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_department_choose_rewrite, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SwitchMessageBean switchMessageBean = membersList.get(position);
        String name = switchMessageBean.getName();
        // Only the name field of the bean is shown here; the position list uses getPositionName
        // instead.
        holder.tvDepartmentName.setText(name);

    }

    @Override
    public int getItemCount() {
        return membersList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-visible rather than private so the binding class in this package can assign it.
         */
        @BindView(R.id.tv_department_name)
        TextView tvDepartmentName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This must run in the constructor so that tvDepartmentName is set before
            // onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);

        }
    }
}
