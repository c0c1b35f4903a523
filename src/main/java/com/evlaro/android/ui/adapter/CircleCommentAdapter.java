/*
 * Shows the comments under one circle post as a list of single-line texts, each starting with the
 * commenter's name and, for replies, the replied-to name, with the names drawn in a fixed colour.
 * The adapter is built for one post. It keeps that post's bean and its row position in the outer
 * list, and passes both back through OnCommentClickListener so the host can act on the right post.
 * Tapping a row asks the host to delete the comment when the current user wrote it, and to reply
 * otherwise. A long press copies the comment text.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.android.R;
import com.evlaro.android.bean.circle.ColleagueCircleBean;
import com.evlaro.android.utils.ClipboardUtils;
import com.evlaro.android.utils.UserDataUtil;

import java.util.List;

public class CircleCommentAdapter extends RecyclerView.Adapter<CircleCommentAdapter.MyViewHolder> {

    List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList;
    Context context;
    /**
     * Position of the owning post in the outer list; it never indexes workCircleCommentsList and
     * is only forwarded to the listener.
     */
    int parentPosition;

    public interface OnCommentClickListener {
        void deleteComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int parentPosition);
        void replayComment(ColleagueCircleBean colleagueCircleBean, ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int parentPosition);
        void copyComment(ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean, int parentPosition);
    }

    OnCommentClickListener onCommentClickListener;
    private final ColleagueCircleBean colleagueCircleBean;

    public CircleCommentAdapter(Context context, List<ColleagueCircleBean.WorkCircleCommentsListBean> workCircleCommentsList, ColleagueCircleBean colleagueCircleBean, int parentPosition) {
        this.context = context;
        this.workCircleCommentsList = workCircleCommentsList;
        this.parentPosition = parentPosition;
        this.colleagueCircleBean=colleagueCircleBean;
    }

    @NonNull
    @Override
    public CircleCommentAdapter.MyViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_comment, parent, false);
        return new CircleCommentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CircleCommentAdapter.MyViewHolder holder, int position) {
        ColleagueCircleBean.WorkCircleCommentsListBean workCircleCommentsListBean = workCircleCommentsList.get(position);
        String replyuserName = workCircleCommentsListBean.getReplyuserName();
        String createByName = workCircleCommentsListBean.getCreateByName();
        String content = workCircleCommentsListBean.getContent();
        // Without a reply target the text is name, colon, content, and only the name plus its
        // colon is coloured. For example, name Ann and content hi give Ann：hi, with the span over
        // indices 0 to 4.
        if (TextUtils.isEmpty(replyuserName)) {
            String s = createByName+"："+content;
            SpannableStringBuilder spannableString1= new SpannableStringBuilder(s);
            ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#738AA5"));
            spannableString1.setSpan(blueSpan1, s.indexOf(createByName+"："), s.indexOf(createByName+"：")+String.valueOf(createByName+"：").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvContent.setText(spannableString1);
        } else {
            String s = createByName+" 回复 "+replyuserName+"："+content;
            SpannableStringBuilder spannableString1= new SpannableStringBuilder(s);
            ForegroundColorSpan blueSpan1 = new ForegroundColorSpan(Color.parseColor("#738AA5"));
            spannableString1.setSpan(blueSpan1, s.indexOf(createByName), s.indexOf(createByName)+String.valueOf(createByName).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#738AA5"));
            spannableString1.setSpan(blueSpan2, s.indexOf(replyuserName+"："), s.indexOf(replyuserName+"：")+String.valueOf(replyuserName+"：").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvContent.setText(spannableString1);
        }
        // The author id is compared with the signed-in user's id at click time, so createById must
        // be non-null. A listener must be set before any row is tapped, since it is called
        // directly.
        holder.itemView.setOnClickListener(view -> {
            if(workCircleCommentsListBean.getCreateById().equals(UserDataUtil.getPersonaInfoBean().getId())){
                onCommentClickListener.deleteComment(colleagueCircleBean,workCircleCommentsListBean,parentPosition);
            }else {
                onCommentClickListener.replayComment(colleagueCircleBean,workCircleCommentsListBean,parentPosition);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the comment body is copied, not the names shown before it.
                ClipboardUtils.copy(workCircleCommentsListBean.getContent(), context);
                return false;//不消费事件，之后点击事件仍会触发
            }
        });
    }

    @Override
    public int getItemCount() {
        return workCircleCommentsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private  final TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener){
        this.onCommentClickListener = onCommentClickListener;
    }
}
