/*
 * Shows one row per member leave record, with the member's name, photo, the organization left, the
 * stated reason and remarks. The status string decides whether the row shows a fixed result label
 * or a pair of save and cancel buttons. Save, cancel and long press each call back into
 * OnMemberClickListener with the row's bean, and the host decides what those actions do. The list
 * is the caller's own reference.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.QuitTeamBean;

import java.util.List;

public class QuitTeamAdapter extends RecyclerView.Adapter<QuitTeamAdapter.MyViewHolder> {
    Context context;
    List<QuitTeamBean.CompanyInviteLeaveListBean> dataList;
    OnMemberClickListener onMemberClickListener;

    public QuitTeamAdapter(Context context, List<QuitTeamBean.CompanyInviteLeaveListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quit_team, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuitTeamBean.CompanyInviteLeaveListBean leaveListBean = dataList.get(position);
        // Each text and the photo are set only when the value is non-empty. An empty field clears
        // the view.
        if (!TextUtils.isEmpty(leaveListBean.getInviteUsername())) {
            holder.tvName.setText(leaveListBean.getInviteUsername());
        } else {
            holder.tvName.setText("");
        }

        if (!TextUtils.isEmpty(leaveListBean.getCompanyName())) {
            // The organization name and the reason each get a fixed Chinese label in front; an
            // empty value leaves the line blank instead of showing a bare label.
            holder.tvRemark.setText("退出组织:"+leaveListBean.getCompanyName());
        } else {
            holder.tvRemark.setText("");
        }
        if (!TextUtils.isEmpty(leaveListBean.getInviteReason())) {
            holder.tvQuitReason.setText("退出理由:"+leaveListBean.getInviteReason());
        } else {
            holder.tvQuitReason.setText("");
        }

        if (!TextUtils.isEmpty(leaveListBean.getRemarks())) {
            holder.tvSupplement.setText(leaveListBean.getRemarks());
        } else {
            holder.tvSupplement.setText("");
        }

        // When the photo is empty, the Glide request is cleared so a load from the holder's
        // earlier row cannot land on this one.
        if (!TextUtils.isEmpty(leaveListBean.getInviteUserPhoto())) {
            Glide.with(context).load(leaveListBean.getInviteUserPhoto()).into(holder.ivHead);
        } else {
            Glide.with(context).clear(holder.ivHead);
            holder.ivHead.setImageDrawable(null);
        }

        // Status is trimmed before comparing, so " 1 " counts as "1". A status of "0" or "1" shows
        // the result label with its own text and hides both buttons. Any other non-empty value
        // hides the label and shows save and cancel.
        if (!TextUtils.isEmpty(leaveListBean.getStatus())) {
            if (leaveListBean.getStatus().trim().equals("0")) {
                holder.tvHasSave.setVisibility(View.VISIBLE);
                holder.tvHasSave.setText("已保存");
                holder.tvSaveCancel.setVisibility(View.GONE);
                holder.tvSave.setVisibility(View.GONE);
            } else if (leaveListBean.getStatus().trim().equals("1")) {
                holder.tvHasSave.setVisibility(View.VISIBLE);
                holder.tvHasSave.setText("不保存");
                holder.tvSaveCancel.setVisibility(View.GONE);
                holder.tvSave.setVisibility(View.GONE);
            }else{
                holder.tvHasSave.setVisibility(View.GONE);
                holder.tvSaveCancel.setVisibility(View.VISIBLE);
                holder.tvSave.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set again on every bind so a recycled holder acts on its current bean, not
        // the one it showed before.
        holder.tvSave.setOnClickListener(view -> onMemberClickListener.save(leaveListBean));
        holder.tvSaveCancel.setOnClickListener(view -> onMemberClickListener.saveCancel(leaveListBean));
        // Returning true consumes the long press so it is not also handled as a click.
        holder.itemView.setOnLongClickListener(view -> {
            onMemberClickListener.delete(leaveListBean);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.onMemberClickListener = onMemberClickListener;
    }

    /**
     * The host acts on these three row actions; the adapter does not change the list itself.
     */
    public interface OnMemberClickListener {
        void save(QuitTeamBean.CompanyInviteLeaveListBean bean);
        void saveCancel(QuitTeamBean.CompanyInviteLeaveListBean bean);
        void delete(QuitTeamBean.CompanyInviteLeaveListBean bean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvRemark;
        private final TextView tvQuitReason;
        private final TextView tvSupplement;
        private final TextView tvSave;
        private final TextView tvSaveCancel;
        private final TextView tvHasSave;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvQuitReason = itemView.findViewById(R.id.tv_quit_reason);
            tvSupplement = itemView.findViewById(R.id.tv_supplement);
            tvSave = itemView.findViewById(R.id.tv_save);
            tvSaveCancel = itemView.findViewById(R.id.tv_save_cancel);
            tvHasSave = itemView.findViewById(R.id.tv_has_save);
        }
    }
}
