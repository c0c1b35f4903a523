/*
 * Lists requests to join a company, each row showing the applicant's name, the company, the reason
 * given and a photo. The bean's status decides which of two accept labels shows. Tapping the
 * accept-false label calls agreeMember, and a long press calls deleteMember, both on the
 * registered listener. A plain tap opens ApplyMemberDetailActivity with the bean passed as an
 * intent extra.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.ApplyJoinBean;
import com.evlaro.android.ui.activity.ApplyMemberDetailActivity;

import java.util.List;

public class ApplyMemberAdapter extends RecyclerView.Adapter<ApplyMemberAdapter.MyViewHolder> {

    Context context;
    List<ApplyJoinBean.CompanyInviteJoinListBean> dataList;

    public ApplyMemberAdapter(Context context, List<ApplyJoinBean.CompanyInviteJoinListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_member_apply, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ApplyJoinBean.CompanyInviteJoinListBean bean = dataList.get(position);

        // A null bean leaves every view as it was from the holder's previous bind.
        if (bean != null) {

            holder.tvName.setText(bean.getInviteUsername());
            holder.tvRemark.setText("申请加入:" + bean.getCompanyName());
            holder.tvApplyReason.setText("申请理由:" + bean.getInviteReason());

            // Status "0" shows only the accept-true label, and "1" shows only the accept-false
            // label. Any other value leaves both labels as the recycled row had them, and a null
            // status throws here.
            if (bean.getStatus().equals("0")) {
                holder.tvAcceptFalse.setVisibility(View.GONE);
                holder.tvAcceptTrue.setVisibility(View.VISIBLE);
            } else if (bean.getStatus().equals("1")) {
                holder.tvAcceptFalse.setVisibility(View.VISIBLE);
                holder.tvAcceptTrue.setVisibility(View.GONE);
            }

            // When the photo URL is null or empty, the image from an earlier bind is cleared.
            if (!TextUtils.isEmpty(bean.getInviteUserPhoto())) {

                Glide.with(context)
                        .load(bean.getInviteUserPhoto())
                        .into(holder.ivHead);
            } else {
                Glide.with(context).clear(holder.ivHead);
            }
        }

        // The listeners are attached outside the null check, so for a null bean they pass null to
        // the listener. A listener must be set before any tap.
        holder.tvAcceptFalse.setOnClickListener(view -> {

            onMemberClickListener.agreeMember(bean);
        });

        holder.itemView.setOnLongClickListener(view -> {

            onMemberClickListener.deleteMember(bean);
            // Returning true consumes the long press, so lifting the finger does not also run
            // the item click below.
            return true;
        });

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ApplyMemberDetailActivity.class);
            // putExtra accepts the bean here because its type is Serializable or Parcelable. The
            // detail activity reads it back under the same key.
            intent.putExtra("companyInviteJoinListBean",bean);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivHead;

        private final TextView tvName;

        private final TextView tvRemark;

        private final TextView tvApplyReason;

        private final TextView tvAcceptFalse;

        private final TextView tvAcceptTrue;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvApplyReason = itemView.findViewById(R.id.tv_apply_reason);
            tvAcceptFalse = itemView.findViewById(R.id.tv_accept_false);
            tvAcceptTrue = itemView.findViewById(R.id.tv_accept_true);
        }
    }

    /**
     * Null until setOnMemberClickListener is called. It is shared by the accept tap and the long
     * press.
     */
    OnMemberClickListener onMemberClickListener;

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener){

        this.onMemberClickListener = onMemberClickListener;
    }


    public interface OnMemberClickListener{

        void agreeMember(ApplyJoinBean.CompanyInviteJoinListBean bean);

        void deleteMember(ApplyJoinBean.CompanyInviteJoinListBean bean);
    }
}
