/*
 * Shows a list of system notifications as RecyclerView rows, each with a time, icon and title, an
 * optional body, and a remark line whose look depends on the message type. onBindViewHolder reads
 * one entry and fills the fixed fields. It hides the body or remark when empty, then branches on
 * msgType to pick the icon, reshape the remark and choose between the detail area and the alert
 * area. Taps on the detail area pass the row's entry to the listener set through
 * setOnItemClickListener. The data list is held by reference, so binding and getItemCount see
 * whatever the caller's list holds at that moment.
 */
package com.evlaro.android.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlaro.android.R;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MessageToDoAdapter extends RecyclerView.Adapter<MessageToDoAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied; this caller-owned list is the one indexed by position and
     * sized by getItemCount.
     */
    List<SystemNotificationBean.NotifyListDTO.ListDTO> mDataList;

    /**
     * May stay null; the detail click handler checks it on each tap, so taps do nothing until a
     * listener is set.
     */
    private OnItemClickListener mOnItemClickListener;

    public MessageToDoAdapter(Context context, List<SystemNotificationBean.NotifyListDTO.ListDTO> dataList){
        this.mContext = context;
        this.mDataList = dataList;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_notify, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured by the click lambda below, so a tap reports the entry bound here even after the
        // holder is reused for other rows.
        SystemNotificationBean.NotifyListDTO.ListDTO listDTO = mDataList.get(position);
        // The creation date is wrapped in a Date and formatted with DateUtils using its
        // year-to-second pattern.
        String date = DateUtils.date2Str(new Date(listDTO.getCreateDate()), DateUtils.FORMAT_YMDHMS);
        String title = listDTO.getTitle();
        String content = listDTO.getContents();
        String remark = listDTO.getRemarks();

        int msgType = listDTO.getMsgType();
        holder.tvMessageTime.setText(date);
        holder.tvMessageTitle.setText(title);
        // TextUtils.isEmpty treats null and empty alike, so a missing body hides the view. VISIBLE
        // is set again in the else branch because a recycled holder may have been hidden for an
        // earlier row.
        if (TextUtils.isEmpty(content)) {
            holder.tvMessageContent.setVisibility(View.GONE);
        }else{
            holder.tvMessageContent.setVisibility(View.VISIBLE);
            holder.tvMessageContent.setText(content);
        }
        // Only visibility is decided here; the remark text is set inside the type switch. A row
        // with a non-empty remark can therefore still show a visible but blank line where its case
        // sets empty text, as in types 1, 6 and 13.
        if (TextUtils.isEmpty(remark)) {
            holder.tvMessageRemark.setVisibility(View.GONE);
        }else{
            holder.tvMessageRemark.setVisibility(View.VISIBLE);
        }
        // Each case sets the icon and the visibility of both rlDetail and rlAlert. Most show
        // rlDetail; 13, 17 and 21 hide both, and 35 chooses one from its read flag.
        switch (msgType){
            case 1:
                //联系人申请
                holder.ivMessage.setImageResource(R.mipmap.icon_message_add_friend);
                // Contact requests show no remark text even when a remark is present.
                holder.tvMessageRemark.setText("");
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 2:
                //--日报提醒
                holder.ivMessage.setImageResource(R.mipmap.icon_message_report);
                holder.tvMessageRemark.setText(remark);
                // The limit -1 keeps trailing empty fields, so they count toward the size check.
                // "x#a#b#" splits into four parts and passes, showing a, b and an empty third
                // line. With fewer than four parts, the plain remark set just above stays.
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 3:
            case 5:
                //收到的任务，备注以#分隔
                holder.ivMessage.setImageResource(R.mipmap.icon_message_send);
                // Unlike type 2, the remark text is only set when it has at least four #-separated
                // parts. Field 0 is dropped and fields 1 to 3 go on separate lines.
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 4:
                //签到提醒
                holder.ivMessage.setImageResource(R.mipmap.icon_message_clock);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 6:
                //--通知通告
                holder.ivMessage.setImageResource(R.mipmap.icon_message_notify);
                holder.tvMessageRemark.setText("");
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 7:
                //--签到打卡
                holder.ivMessage.setImageResource(R.mipmap.icon_message_clock);
                // Here split has no limit and only the part before the first # is shown, so
                // "Late#detail" shows "Late". A remark without # is shown whole.
                if (remark != null && remark.contains("#")) {
                    String[] split = remark.split("#");
                    holder.tvMessageRemark.setText(split[0]);
                } else {
                    holder.tvMessageRemark.setText(remark);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 11:
            case 12:
                //公司认证
                holder.ivMessage.setImageResource(R.mipmap.icon_message_company_authentication);
                // Same four-part rule as types 3 and 5: "p#q#r#s" becomes q, r and s on three
                // lines.
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 13:
                //"申请被拒绝"
                //"申请被同意"
                holder.ivMessage.setImageResource(R.mipmap.icon_message_permission);
                holder.tvMessageRemark.setText("");
                // Permission results hide the detail area, so this row offers no tap target for
                // the click listener.
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 15:
                //事件任务待审批
                holder.ivMessage.setImageResource(R.mipmap.icon_message_project);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 16:
                //问题被采纳
                holder.ivMessage.setImageResource(R.mipmap.icon_message_question);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 17:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_project);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 18:
            case 20:
                //换届 换届提醒 待处理
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 19:
                //待处理文件
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                // Line spacing is set before the size check, so it applies even when the remark is
                // too short to be reshaped.
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 21:
                //换届提醒
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 22:
            case 23:
            case 26:
                //入职 离职 调岗
                holder.ivMessage.setImageResource(R.mipmap.icon_message_person_info);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 24:
                //付款
                holder.ivMessage.setImageResource(R.mipmap.icon_message_money);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 25:
                //培训
                holder.ivMessage.setImageResource(R.mipmap.icon_message_train);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;

            case 28:
                //考试成绩
                holder.ivMessage.setImageResource(R.mipmap.icon_message_test_detail);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;

            case 29:
                //考试邀请
                holder.ivMessage.setImageResource(R.mipmap.icon_message_invite);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;

            case 30:
                //员工档案-心态
                holder.ivMessage.setImageResource(R.mipmap.icon_message_member_mind);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 31:
                //员工档案-评分
                holder.ivMessage.setImageResource(R.mipmap.icon_message_mark);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                holder.tvMessageRemark.setText(remark);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;

            case 34:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_custom_approve);
                // For this type the title from the entry is replaced by a fixed label.
                holder.tvMessageTitle.setText("自定义审批单");
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                // This type needs only three parts: "x#form#step" shows form and step on two
                // lines, again dropping field 0.
                if (remark != null && remark.split("#", -1).length > 2) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2]);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 35:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_invoice);
                holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                // Stays 0 unless the remark has four or more parts, so a short or null remark
                // counts as unread.
                int is_read = 0;
                if (remark != null && remark.split("#", -1).length > 3) {
                    String[] split = remark.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f,1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n"
                            + split[2] + "\n" + split[3]);
                    // Field 4 is read as a decimal integer; a missing or non-decimal field counts
                    // as 0. "a#b#c#d#1" shows b, c, d and marks the
                    // item as read.
                    is_read = split.length > 4 ? parseIsRead(split[4]) : 0;
                }
                // An unread item shows the alert area instead of the detail area; the clickable
                // detail area appears only once it is read.
                if (is_read == 0) {
                    holder.rlAlert.setVisibility(View.VISIBLE);
                    holder.rlDetail.setVisibility(View.GONE);
                } else {
                    holder.rlAlert.setVisibility(View.GONE);
                    holder.rlDetail.setVisibility(View.VISIBLE);
                }
                break;
        }
        // A new listener is set on every bind so a reused holder never reports the entry it showed
        // before.
        holder.rlDetail.setOnClickListener(view -> {
            if(mOnItemClickListener != null){
                mOnItemClickListener.OnItemClick(listDTO);
            }
        });
    }

    /**
     * Integer.valueOf is unboxed on return. Input such as " 1" with a leading space, or "1.0",
     * fails to parse and gives 0.
     */
    private static int parseIsRead(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so that list must not be null.
        return mDataList.size();
    }

    /**
     * Non-static inner class. Its nine fields are filled by
     * MessageToDoAdapter$MyViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.tv_message_remark)
        TextView tvMessageRemark;
        @BindView(R.id.rl_detail)
        RelativeLayout rlDetail;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_detail)
        ImageView ivDetail;
        @BindView(R.id.rl_alert)
        RelativeLayout rlAlert;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must finish before onBindViewHolder touches any field. It looks up every @BindView
            // id in the row and throws if one is missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns detail taps into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the whole notification entry of the tapped row, not its position.
     */
    public interface OnItemClickListener{
        void OnItemClick(SystemNotificationBean.NotifyListDTO.ListDTO listDTO);
    }
}
