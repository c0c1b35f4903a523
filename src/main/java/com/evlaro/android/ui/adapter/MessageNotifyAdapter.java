/*
 * Shows a list of notification items in a RecyclerView, one inflated item_message_notify row per
 * entry. onCreateViewHolder inflates a row and the holder's constructor binds its ten views
 * through ButterKnife. onBindViewHolder then fills in the time, title and content, picks an icon
 * and a remark layout from msgType, and shows or hides the detail and alert bars. Because rows are
 * recycled, each listed msgType sets both bars' visibility and the click listeners are attached
 * again on every bind. Taps on the detail bar go to whatever listener setOnItemClickListener last
 * stored, read at the moment of the tap.
 */
package com.evlaro.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.MessageColorBean;
import com.evlaro.android.bean.SystemNotificationBean;
import com.evlaro.android.utils.DateUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MessageNotifyAdapter extends RecyclerView.Adapter<MessageNotifyAdapter.MyViewHolder> {

    private static final String TAG = "MessageNotifyAdapter";
    Context context;
    /**
     * Stored by reference, not copied, so getItemCount and onBindViewHolder always read the
     * caller's current list, and changes to it appear once the adapter is notified.
     */
    List<SystemNotificationBean.NotifyListDTO.ListDTO> dataList;

    public MessageNotifyAdapter(Context context, List<SystemNotificationBean.NotifyListDTO.ListDTO> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_notify, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position comes from RecyclerView and lies within dataList as long as the list and the
        // adapter's notifications stay in step.
        SystemNotificationBean.NotifyListDTO.ListDTO listDTO = dataList.get(position);
        String date = DateUtils.date2Str(new Date(listDTO.getCreateDate()), DateUtils.FORMAT_YMDHMS);
        String title = listDTO.getTitle();
        String contents = listDTO.getContents();
        String remarks = listDTO.getRemarks();
        int msgType = listDTO.getMsgType();
        int clickEffect = listDTO.getClickEffect();
        String bottomPrompt = listDTO.getBottomPrompt();
        List<MessageColorBean> remarksColorList = listDTO.getRemarksColorList();
        holder.tvMessageTime.setText(date);
        holder.tvMessageTitle.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so a null contents hides the content line
        // instead of showing an empty one.
        if (TextUtils.isEmpty(contents)) {
            holder.tvMessageContent.setVisibility(View.GONE);
        } else {
            holder.tvMessageContent.setVisibility(View.VISIBLE);
            holder.tvMessageContent.setText(contents);
        }

        // Only visibility is decided here; the branches below write the remark text. Branches that
        // clear the text to "" (types 1, 6 and 13) still leave the line visible when remarks is
        // non-empty.
        if (TextUtils.isEmpty(remarks)) {
            holder.tvMessageRemark.setVisibility(View.GONE);
        } else {
            holder.tvMessageRemark.setVisibility(View.VISIBLE);
        }
        // Shared by every branch that splits remarks into '#' fields.
        String[] split;

        switch (msgType) {
            case 17:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_project);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 1:
                // For this type remarks only chooses between two icons; its text is then cleared
                // rather than shown.
                if ("1".equals(remarks)) {
                    holder.ivMessage.setImageResource(R.mipmap.icon_wechat_notify);
                } else {
                    holder.ivMessage.setImageResource(R.mipmap.icon_message_add_friend);
                }
                holder.tvMessageRemark.setText("");
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_report);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                // The limit of -1 keeps trailing empty fields, so "x#A#B#" splits into four parts
                // and passes the check, where the default limit would give three. Field 0 is never
                // shown: "x#A#B#C" becomes the three lines A, B and C.
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    // setLineSpacing adds 1.5 pixels to each line and multiplies the line height
                    // by 1.5.
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 5:
            // Types 5 and 3 share one layout; the remark text is written only when remarks has at
            // least four '#' fields.
            case 3:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_send);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 4:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_clock);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                // Each color entry gives an inclusive end index, hence the +1: start 2 and end 4
                // color characters 2, 3 and 4 of remarks. A bad color string or out-of-range
                // indices throw inside the try, the error is logged, and the line keeps the plain
                // remarks already set above.
                if (remarksColorList != null && remarksColorList.size() > 0) {
                    Log.e(TAG, "onBindViewHolder: 开始分割消息ID:" + listDTO.getId() + "文案内容:" + remarks);
                    try {
                        SpannableStringBuilder builder = new SpannableStringBuilder(remarks);
                        for (MessageColorBean messageColorBean : remarksColorList) {
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor(messageColorBean.getColor())), messageColorBean.getStart(), messageColorBean.getEnd() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        holder.tvMessageRemark.setText(builder);
                    } catch (Exception e) {
                        Log.e(TAG, "onBindViewHolder: 分割出现异常" + e.getMessage() + "消息ID:" + listDTO.getId() + "文案内容:" + remarks);
                    }
                }
                break;
            case 7:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_clock);
                // split without a limit is used here, and only the text before the first '#' is
                // shown: "Due soon#x#y" shows "Due soon".
                if (remarks != null && remarks.contains("#")) {
                    String[] arrs = remarks.split("#");
                    holder.tvMessageRemark.setText(arrs[0]);
                } else {
                    holder.tvMessageRemark.setText(remarks);
                }
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 15:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_project);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 6:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_notify);
                holder.tvMessageRemark.setText("");
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                // The colored text is rebuilt from the entries' own textContent rather than from
                // contents. Entries "ab" in one color and "cde" in another give "abcde", colored
                // over [0,2) and [2,5), each span starting where the previous one ended.
                if (remarksColorList != null && remarksColorList.size() > 0) {
                    Log.e(TAG, "onBindViewHolder: 开始分割消息ID:" + listDTO.getId() + "文案内容:" + contents);
                    try {
                        StringBuilder sb = new StringBuilder();
                        for (MessageColorBean messageColorBean : remarksColorList) {
                            sb.append(messageColorBean.getTextContent());
                        }

                        SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
                        Iterator<MessageColorBean> iterator = remarksColorList.iterator();
                        int start = 0;
                        while (iterator.hasNext()) {
                            MessageColorBean messageColorBean = iterator.next();
                            int end = start + messageColorBean.getTextContent().length();
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor(messageColorBean.getColor())), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            start = end;
                        }
                        // This replaces the content line's text, but its visibility was already
                        // set from contents, so the colored text shows only when contents is
                        // non-empty. If anything throws, the error is logged and the line keeps
                        // contents.
                        holder.tvMessageContent.setText(builder);
                    } catch (Exception e) {
                        Log.e(TAG, "onBindViewHolder: 分割出现异常" + e.getMessage() + "消息ID:" + listDTO.getId() + "文案内容:" + contents);
                    }
                }
                break;
            case 11:
            case 12:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_company_authentication);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                // Types 11 and 12 share this layout; remarks with fewer than four '#' fields leave
                // the remark text unset here.
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 13:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_permission);
                holder.tvMessageRemark.setText("");
                // This type shows no remark and neither bar.
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 16:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_question);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 24:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_money);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 10:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_notify);
                // Every field after the first is joined with line breaks: "t#A#B" shows "A" and
                // "B" on two lines. Remarks without a '#' leave the remark text unset in this
                // branch.
                if (remarks != null && remarks.contains("#")) {
                    String[] arrs = remarks.split("#");
                    String content = "";
                    for (int i = 0; i < arrs.length; i++) {
                        if (i != 0) {
                            if (i == (arrs.length - 1)) {
                                content += arrs[i];
                            } else {
                                content += arrs[i] + "\n";
                            }
                        }
                    }
                    holder.tvMessageRemark.setText(content);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                }

                // The content line is shown even when contents is empty, unless the final else
                // branch below hides it again.
                holder.tvMessageContent.setVisibility(View.VISIBLE);
                // clickEffect 1 shows the detail bar with the prompt, 2 shows the alert bar, and 3
                // shows neither. Any other value hides the content line and both bars.
                if (clickEffect == 1) {
                    holder.rlDetail.setVisibility(View.VISIBLE);
                    holder.rlAlert.setVisibility(View.GONE);
                    holder.tvAlert.setText(bottomPrompt);
                    // Both bar labels get the prompt, but only the detail bar is visible in this
                    // branch.
                    holder.tvDetail.setText(bottomPrompt);
                } else if (clickEffect == 2) {
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.rlAlert.setVisibility(View.VISIBLE);
                    holder.tvAlert.setText(bottomPrompt);
                } else if (clickEffect == 3) {
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.rlAlert.setVisibility(View.GONE);
                } else {
                    holder.tvMessageContent.setVisibility(View.GONE);
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.rlAlert.setVisibility(View.GONE);
                }
                break;
            case 18:
            case 20:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 19:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 21:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_exchange);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.GONE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 25:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_train);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 28:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_test_detail);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 29:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_invite);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                }
                break;
            case 30:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_member_mind);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 22:
            case 23:
            case 26:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_person_info);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 31:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_mark);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.tvMessageRemark.setText(remarks);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                break;
            case 32:
                holder.ivMessage.setImageResource(R.mipmap.icon_alert_event_msg);
                // This type always hides the content line, whatever contents holds.
                holder.tvMessageContent.setVisibility(View.GONE);
                if (remarks != null && remarks.contains("#")) {
                    String[] arrs = remarks.split("#");
                    String content = "";
                    for (int i = 0; i < arrs.length; i++) {
                        if (i != 0) {
                            if (i == (arrs.length - 1)) {
                                content += arrs[i];
                            } else {
                                content += arrs[i] + "\n";
                            }
                        }
                    }
                    holder.tvMessageRemark.setText(content);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                }

                // clickEffect 1 and 2 show one bar; any other value hides both.
                if (clickEffect == 1) {
                    // Unlike type 10, tvDetail keeps its existing label here.
                    holder.rlDetail.setVisibility(View.VISIBLE);
                    holder.rlAlert.setVisibility(View.GONE);
                }
                if (clickEffect == 2) {
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.rlAlert.setVisibility(View.VISIBLE);
                    holder.tvAlert.setText(bottomPrompt);
                }
                if (clickEffect != 1 && clickEffect != 2) {
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.rlAlert.setVisibility(View.GONE);
                }
                break;
            case 34:
                holder.ivMessage.setImageResource(R.mipmap.icon_message_custom_approve);
                // A fixed title replaces the one received from the item.
                holder.tvMessageTitle.setText("自定义审批单");
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                holder.rlDetail.setVisibility(View.VISIBLE);
                holder.rlAlert.setVisibility(View.GONE);
                // Only three fields are needed here, and fields 1 and 2 are shown: "x#A#B" gives
                // the two lines A and B.
                if (remarks != null && remarks.split("#", -1).length > 2) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2]);
                }
                break;
            case 35: {
                holder.ivMessage.setImageResource(R.mipmap.icon_message_invoice);
                holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                // Starts at 0 so that remarks that are null or short still lead to the alert bar
                // below.
                int isTax = 0;
                if (remarks != null && remarks.split("#", -1).length > 3) {
                    split = remarks.split("#", -1);
                    holder.tvMessageRemark.setLineSpacing(1.5f, 1.5f);
                    holder.tvMessageRemark.setText(split[1] + "\n" + split[2] + "\n" + split[3]);
                    // The fifth field is read as an integer; a missing or non-numeric field counts
                    // as 0.
                    if (split.length > 4) {
                        try {
                            isTax = Integer.valueOf(split[4]);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                }
                // "x#A#B#C#1" shows the three lines and the detail bar, while "x#A#B#C",
                // "x#A#B#C#0" or a non-numeric fifth field shows the alert bar with its fixed
                // text.
                if (isTax == 0) {
                    holder.rlAlert.setVisibility(View.VISIBLE);
                    holder.rlDetail.setVisibility(View.GONE);
                    holder.tvAlert.setText("详情请到Web端开票处理界面查看");
                } else {
                    holder.rlAlert.setVisibility(View.GONE);
                    holder.rlDetail.setVisibility(View.VISIBLE);
                }
            }
            break;

        }

        // A new listener is set on every bind so that the lambda captures this row's item and not
        // one from an earlier binding of a recycled holder. A null onItemClickListener makes taps
        // do nothing.
        holder.rlDetail.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(listDTO);
            }
        });

        // The toast shows whatever tvAlert holds when tapped.
        holder.rlAlert.setOnClickListener(view -> ToastUtils.show("" + holder.tvAlert.getText()));
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, since its size is read directly.
        return this.dataList.size();
    }

    /**
     * A non-static inner class, so each holder carries a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_alert)
        TextView tvAlert;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // any of the ten ids is missing from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Starts as null, and the click lambdas in onBindViewHolder read it only when a tap happens.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * It can be called before or after rows are bound; already-bound rows use the new listener on
     * their next tap.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the data item of the row whose detail bar was tapped.
     */
    public interface OnItemClickListener {
        void OnItemClick(SystemNotificationBean.NotifyListDTO.ListDTO item);
    }
}
