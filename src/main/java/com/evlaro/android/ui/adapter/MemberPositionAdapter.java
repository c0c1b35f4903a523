/*
 * Shows a member's department-and-position assignments as editable rows, one per UserPositionBean.
 * A main assignment is labelled 主职 and has its delete action hidden. Every other row is labelled
 * 兼职 plus its index and offers delete. Delete, department and position taps are handed to the
 * OnMessageItemClickListener with the bean and its index, leaving the actual edits to the
 * listener.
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
import com.evlaro.android.bean.UserPositionBean;

import java.util.ArrayList;

public class MemberPositionAdapter extends RecyclerView.Adapter<MemberPositionAdapter.MyViewHolder> {


    Context context;
    /**
     * This is the caller's list, used directly for the count and for binding; changes to it appear
     * only after the adapter is notified.
     */
    private ArrayList<UserPositionBean> userPositionBeans;

    public MemberPositionAdapter(Context context, ArrayList<UserPositionBean> userPositionBeans) {
        this.context = context;
        this.userPositionBeans = userPositionBeans;
    }

    @NonNull
    @Override
    public MemberPositionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_member_department_position, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberPositionAdapter.MyViewHolder holder, int position) {
        UserPositionBean userPositionBean = userPositionBeans.get(position);

        boolean ismain = userPositionBean.isMain();

        // On the main row, INVISIBLE rather than GONE hides the delete text while it still takes
        // its space in the layout.
        if (ismain){
            holder.tvPositionType.setText("主职");
            holder.tvDelete.setVisibility(View.INVISIBLE);
        }else{
            // The suffix is the raw adapter position, so a non-main row at index 2 reads 兼职2.
            holder.tvPositionType.setText("兼职"+position);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }

        holder.tvDepartmentName.setText(userPositionBean.getDepartmentName());
        holder.tvPositionName.setText(userPositionBean.getPositionName());

        // The three handlers capture this bind's bean and position; each rebind of the holder
        // replaces them, so a callback refers to the row as it was last bound.
        holder.tvDelete.setOnClickListener(v -> {
            onMessageItemClickListener.delete(userPositionBean,position);
        });

        holder.rlSwitchDepartment.setOnClickListener(v -> {
            onMessageItemClickListener.chooseDepartment(userPositionBean,position);
        });

        holder.rlSwitchPosition.setOnClickListener(v -> {
            onMessageItemClickListener.choosePosition(userPositionBean,position);
        });

    }

    @Override
    public int getItemCount() {
        return userPositionBeans.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvPositionType;
        private final TextView tvDelete;
        private final TextView tvDepartmentName;
        private final TextView tvPositionName;
        private final RelativeLayout rlSwitchDepartment;
        private final RelativeLayout rlSwitchPosition;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPositionType = itemView.findViewById(R.id.tv_position_type);
            tvDelete=itemView.findViewById(R.id.tv_delete);
            tvDepartmentName = itemView.findViewById(R.id.tv_department_name);
            tvPositionName=itemView.findViewById(R.id.tv_position_name);
            rlSwitchDepartment=itemView.findViewById(R.id.rl_switch_department);
            rlSwitchPosition=itemView.findViewById(R.id.rl_switch_position);

        }
    }



    /**
     * A single receiver for all row actions, read when a click fires; set it with
     * setOnMessageItemClickListener before rows are tapped.
     */
    OnMessageItemClickListener onMessageItemClickListener;
    public interface OnMessageItemClickListener {
        void delete(UserPositionBean userPositionBean,int position);
        void chooseDepartment(UserPositionBean userPositionBean,int position);
        void choosePosition(UserPositionBean userPositionBean,int position);

    }

    public void setOnMessageItemClickListener(OnMessageItemClickListener onMessageItemClickListener) {
        this.onMessageItemClickListener = onMessageItemClickListener;
    }

}
