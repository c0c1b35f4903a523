/*
 * Binds department members into item_group_manage_add rows with avatar, name and a checkbox. The
 * checkbox state is computed on every bind from whether the member's id appears in
 * hasChooseMemberList. A tap on the checkbox lets the CheckBox toggle itself, then reports the
 * member with the toggled state. A tap anywhere else on the row goes through the checkbox by
 * performClick, so both paths give exactly one callback. The adapter holds the selection list by
 * reference and never edits it.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.DepartmentMessageBean;
import com.evlaro.android.bean.SwitchMessageBean;

import java.util.List;

/**
 * 部门选人：成员行带选择框，id 在 hasChooseMemberList 中的成员为勾选。点选择框（或行）把成员和新的勾选状态
 * 报给 OnMemberClickListener，已选列表由页面修改。
 */
public class RewriteDepartmentMemberAdapter extends RecyclerView.Adapter<RewriteDepartmentMemberAdapter.MyViewHolder> {
    Context context;
    List<DepartmentMessageBean.UserListDTO> memberList;
    /**
     * Matched to members by id through SwitchMessageBean.containsId; the page adds or removes
     * entries and then refreshes the adapter.
     */
    List<SwitchMessageBean> hasChooseMemberList;
    private OnMemberClickListener onMemberClickListener;

    public RewriteDepartmentMemberAdapter(Context context, List<DepartmentMessageBean.UserListDTO> memberList, List<SwitchMessageBean> hasChooseMemberList) {
        this.context = context;
        this.memberList = memberList;
        this.hasChooseMemberList = hasChooseMemberList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_manage_add, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepartmentMessageBean.UserListDTO bean = memberList.get(position);
        holder.tvMemberName.setText(bean.getName());
        // A null or empty photo shows the default head image, overwriting whatever a recycled
        // holder displayed.
        if (!TextUtils.isEmpty(bean.getPhoto())) {
            Glide.with(context).load(bean.getPhoto()).into(holder.ivMemberHead);
        } else {
            holder.ivMemberHead.setImageResource(R.mipmap.icon_default_head);
        }
        // Recomputed on every bind, so the tick follows the shared list rather than any state left
        // in the recycled CheckBox.
        boolean hasChoose = SwitchMessageBean.containsId(hasChooseMemberList, bean.getId());
        holder.checkbox.setChecked(hasChoose);
        holder.checkbox.setOnClickListener(v -> {
            if (onMemberClickListener != null) {
                // Read after the CheckBox has toggled, so it is the new state: tapping an unticked
                // member reports true, tapping a ticked one reports false.
                onMemberClickListener.onMemberClick(bean, holder.checkbox.isChecked());
            }
        });
        // performClick toggles the box and fires the listener above, so a row tap and a checkbox
        // tap produce the same callback.
        holder.itemView.setOnClickListener(v -> holder.checkbox.performClick());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return memberList == null ? 0 : memberList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    public interface OnMemberClickListener {
        void onMemberClick(DepartmentMessageBean.UserListDTO userListBean, boolean hasCheck);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox checkbox;
        private final ImageView ivMemberHead;
        private final TextView tvMemberName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
            ivMemberHead = itemView.findViewById(R.id.iv_member_head);
            tvMemberName = itemView.findViewById(R.id.tv_member_name);
        }
    }
}
