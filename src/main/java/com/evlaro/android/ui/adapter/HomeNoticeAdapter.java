/*
 * Lists notices, each row with a title, a date, a type label and icon, an unread mark, and a
 * divider between rows. A tap builds a notice-detail page path from the signed-in user's id and
 * company id and the notice id. It then hands that path to the web content screen. When there is
 * no signed-in user profile, the tap does nothing.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.NoticeListBean;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.utils.UserDataUtil;

import java.util.List;

public class HomeNoticeAdapter extends RecyclerView.Adapter<HomeNoticeAdapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference; the adapter never changes this list.
     */
    List<NoticeListBean.ListDTO> dataList;

    public HomeNoticeAdapter(Context context, List<NoticeListBean.ListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_notice, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NoticeListBean.ListDTO listDTO = dataList.get(position);

        String noticeTitle = listDTO.getNoticeTitle();
        holder.tvTitle.setText(noticeTitle);

        String createDate = listDTO.getCreateDate();
        // Only the first ten characters are kept, so a 19-character string shows its first 10. A
        // null value or one shorter than 10 shows blank instead of throwing on substring.
        if (createDate != null && createDate.length() >= 10) {
            holder.tvTime.setText(createDate.substring(0, 10));
        } else {
            holder.tvTime.setText("");
        }

        String typeName = listDTO.getTypeName();
        // A missing type name falls back to a fixed default label. A missing icon URL falls back
        // to the bundled placeholder, which Glide also shows while the icon loads.
        if (typeName != null && !typeName.isEmpty()) {
            holder.tvNoticeType.setText(typeName);
        } else {
            holder.tvNoticeType.setText("通知公告");
        }

        String typeIcon = listDTO.getTypeIcon();
        if (typeIcon != null && !typeIcon.isEmpty()) {
            Glide.with(context).load(typeIcon).placeholder(R.mipmap.icon_image_placeholder).into(holder.ivNoticeType);
        } else {
            holder.ivNoticeType.setImageResource(R.mipmap.icon_image_placeholder);
        }

        Integer isRead = listDTO.getIsRead();
        // Only an explicit 0 shows the unread mark; null, 1 or any other value hides it.
        if (isRead != null && isRead == 0) {
            holder.ivUnread.setVisibility(View.VISIBLE);
        } else {
            holder.ivUnread.setVisibility(View.GONE);
        }

        if (position == dataList.size() - 1) {
            holder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(v -> {
            // The profile is read when the row is tapped, so the profile present at that moment
            // decides; a null profile makes the tap a no-op.
            if(UserDataUtil.getPersonaInfoBean() ==null){
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("TAG","msg_notice");
            intent.setClass(context, WebContentActivity.class);
            // This is a relative page path. Its query carries isFromAndroid=true plus the user,
            // company and notice ids, appended as their string forms.
            String noticeUrl = "attendanceApp/page/notice/NoticeDetailView.html" + "?isFromAndroid=true" + "&userInfoId=" + UserDataUtil.getPersonaInfoBean().getId() + "&companyId=" + UserDataUtil.getPersonaInfoBean().getCompanyId() + "&noticeId=" + listDTO.getId();
            // The receiving screen gets the raw notice id and the built path as separate extras,
            // with TAG set to msg_notice.
            intent.putExtra("msg_notice_id",listDTO.getId());
            intent.putExtra("notice_url",noticeUrl);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvTime;
        private final View viewLine;
        private final ImageView ivNoticeType;
        private final TextView tvNoticeType;
        private final ImageView ivUnread;

        public MyViewHolder(View view) {
            super(view);

            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            viewLine = itemView.findViewById(R.id.view_line);

            ivNoticeType = itemView.findViewById(R.id.iv_notice_type);
            tvNoticeType = itemView.findViewById(R.id.tv_notice_type);
            ivUnread = itemView.findViewById(R.id.iv_unread);
        }
    }
}
