/*
 * Shows replies and responses on work circle posts. Each row has the responder's photo, the
 * content and the time, plus a thumbnail of the post chosen by the post's type. The title is
 * either the updater's name alone or "updater 回复：reply-user", with the separator greyed. Tapping a
 * row opens WorkCircleDetailActivity for that post by passing its id as an extra.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ResponseMessageBean;
import com.evlaro.android.ui.activity.WorkCircleDetailActivity;

import java.util.List;

public class ResponseAdapter extends RecyclerView.Adapter<ResponseAdapter.MyViewHolder> {
    Context context;
    List<ResponseMessageBean.ListDTO> dataList;

    public ResponseAdapter(Context context, List<ResponseMessageBean.ListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_responses, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ResponseMessageBean.ListDTO listDTO = dataList.get(position);
        String replyUserId = listDTO.getReplyUserId();
        String replyuserName = listDTO.getReplyuserName();
        // The thumbnail branch depends on the type of the nested work circle, not on the response
        // itself; the existing comment gives the code for each type.
        Integer type = listDTO.getWorkcircle().getType();
        if (type == 1) {
            // Clears any remote load a recycled holder left running before the local text icon is
            // set, so that load cannot replace it.
            Glide.with(context).clear(holder.ivCircleType);
            holder.ivCircleType.setImageResource(R.mipmap.icon_circle_type_text);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }
        if (type == 2) {
            Glide.with(context).load(listDTO.getWorkcircle().getLinkImg()).into(holder.ivCircleType);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }
        //1：文本，2：链接，3：图片，4：视频
        if (type == 3) {
            // Image posts show their first file as the thumbnail.
            Glide.with(context).load(listDTO.getWorkcircleFiles().get(0).getFileUrl()).into(holder.ivCircleType);
            holder.ivCircleVideo.setVisibility(View.INVISIBLE);
        }
        if (type == 4) {
            holder.ivCircleVideo.setVisibility(View.VISIBLE);
            // Video posts load the first file's URL with a fixed suffix appended as the thumbnail,
            // and the video marker is shown on top.
            String url = listDTO.getWorkcircleFiles().get(0).getFileUrl() + "?vframe/jpg/offset/0.025";
            Glide.with(context).load(url).into(holder.ivCircleType);
        }
        Glide.with(context).load(listDTO.getPhoto()).into(holder.ivHead);
        holder.tvContent.setText(listDTO.getContent());
        // An empty reply user id means a direct response, so the title is just the updater's name.
        if (TextUtils.isEmpty(replyUserId)) {
            holder.tvTitle.setText(listDTO.getUpdateByName());
        } else {
            String s = listDTO.getUpdateByName() + " 回复：" + replyuserName;
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            // The span covers exactly the separator. With updater "A" and reply user "B", s is "A
            // 回复：B"; indexOf returns 2 and the end is 2 + 3 = 5, so characters 2 to 4 are grey.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#6E6E6E")), s.indexOf("回复："), s.indexOf("回复：") + "回复：".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置指定位置文字的颜色
            holder.tvTitle.setText(style);

        }
        holder.tvTime.setText(listDTO.getUpdateDate());
        // The post id is read at click time from the bean captured for this row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, WorkCircleDetailActivity.class);
            intent.putExtra("workCircleId", listDTO.getWorkcircleId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvTitle;
        private final TextView tvContent;
        private final TextView tvTime;
        private final ImageView ivCircleType;
        private final ImageView ivCircleVideo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTitle = itemView.findViewById(R.id.tv_response_title);
            tvContent = itemView.findViewById(R.id.tv_response_content);
            tvTime = itemView.findViewById(R.id.tv_response_time);
            ivCircleType = itemView.findViewById(R.id.iv_circle_type);
            ivCircleVideo = itemView.findViewById(R.id.iv_circle_video);
        }
    }
}
