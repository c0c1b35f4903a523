/*
 * Lists a department's positions by trimmed name, and each row has a more control for actions on
 * that position. Whether the control is visible depends on two permission flags set through
 * setPermission. A tap on it hands the position bean and its index to the listener set through
 * setOnPositionClickListener.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;

import java.util.List;

public class AddPositionAdapter extends RecyclerView.Adapter<AddPositionAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.PositionListDTO> positionList;
    /**
     * Both flags start false, which hides the more control until setPermission grants at least one
     * of them.
     */
    private boolean deletePositionPermission;
    private boolean editPositionPermission;

    public AddPositionAdapter(Context context, List<DepartmentMessageBean.PositionListDTO> positionListDTOS) {
        this.context = context;
        this.positionList = positionListDTOS;
    }

    /**
     * Does not notify the adapter, so call it before the list first binds or notify afterwards to
     * update rows already shown.
     */
    public void setPermission(boolean deletePositionPermission, boolean editPositionPermission) {
        this.deletePositionPermission = deletePositionPermission;
        this.editPositionPermission = editPositionPermission;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_position, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.PositionListDTO positionUserListDTO = positionList.get(position);
        // The control shows when at least one permission is granted; for example, delete false
        // with edit true still shows it, and the listener decides what each permission allows.
        if (!deletePositionPermission && !editPositionPermission) {
            holder.llMore.setVisibility(View.INVISIBLE);
        } else {
            holder.llMore.setVisibility(View.VISIBLE);
        }

        // Trimming affects only the displayed text, because trim returns a new string and the
        // bean's name is left unchanged.
        holder.tvPositionName.setText(positionUserListDTO.getName().trim());

        // The listener must be set before a tap; the position passed is the index at bind time.
        holder.llMore.setOnClickListener(v -> onPositionClickListener.handleMore(positionUserListDTO, position));
    }


    @Override
    public int getItemCount() {
        return positionList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvPositionName;
        private final ImageView ivMore;
        private final LinearLayout llMore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPositionName = itemView.findViewById(R.id.tv_position_name);
            ivMore = itemView.findViewById(R.id.iv_more);
            llMore = itemView.findViewById(R.id.ll_more);
        }
    }

    private OnPositionClickListener onPositionClickListener;

    public void setOnPositionClickListener(OnPositionClickListener onPositionClickListener) {
        this.onPositionClickListener = onPositionClickListener;
    }

    public interface OnPositionClickListener {
        void handleMore(DepartmentMessageBean.PositionListDTO positionListDTO, int position);
    }
}
