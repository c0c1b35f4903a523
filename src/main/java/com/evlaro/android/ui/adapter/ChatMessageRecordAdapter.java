/*
 * Shows a history of chat Message objects from the Rong IM library, each row with the sender's
 * avatar and name, a one-line text for the message and its send time. Sender details come from the
 * user info embedded in the message content, or else from RongUserInfoManager by sender id. Text
 * is chosen by content type, and a tap hands the Message to MessageItemClickListener.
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
import com.evlaro.android.utils.DateUtils;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class ChatMessageRecordAdapter extends RecyclerView.Adapter<ChatMessageRecordAdapter.MyViewHolder> {
    List<Message> dataList;
    Context context;

    public ChatMessageRecordAdapter(Context context, List<Message> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Message message = dataList.get(position);
        // Messages without content get no sender, text or date set; only the click handler is
        // attached.
        if(message.getContent()!=null){
            MessageContent messageContent = message.getContent();

            UserInfo userInfo = message.getContent().getUserInfo();
            if(userInfo!=null){
                Glide.with(context).load(userInfo.getPortraitUri()).into(holder.ivHead);
                holder.tvName.setText(userInfo.getName());
            }else{
                // Fallback lookup by sender id; a null result leaves avatar and name untouched,
                // and a missing portrait leaves only the avatar untouched.
                UserInfo userInfoDestination = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
                if(userInfoDestination!=null){
                    if(userInfoDestination.getPortraitUri()!=null) {
                        Glide.with(context).load(userInfoDestination.getPortraitUri()).into(holder.ivHead);

                    }
                    holder.tvName.setText(userInfoDestination.getName());

                }
            }



            // Text, file and reference messages each set tvContent; for other content types the
            // text is left as it was.
            if (messageContent instanceof TextMessage) {
                holder.tvContent.setText(((TextMessage) message.getContent()).getContent());
            }

            if (messageContent instanceof FileMessage) {
                String fileName = ((FileMessage) messageContent).getName();
                holder.tvContent.setText(fileName);
            }

            if (messageContent instanceof ReferenceMessage) {
                try {
                    // 通过反射读取引用消息的文本内容
                    ReferenceMessage referenceMessage = (ReferenceMessage) messageContent;
                    // The quoted message's text is read from its declared field named "content"
                    // through reflection; if the field is absent or not a String, the exception is
                    // swallowed and tvContent keeps its prior text.
                    Field fieldContent = referenceMessage.getClass().getDeclaredField("content");
                    fieldContent.setAccessible(true);
                    String content = (String) fieldContent.get(referenceMessage);

                    // Null or empty text is not written, so the row keeps what was set before.
                    if (!TextUtils.isEmpty(content)) {
                        holder.tvContent.setText(content);
                    }
                } catch (Exception e) {

                }
            }

            // getSentTime gives milliseconds since the epoch, which are wrapped in a Date and
            // formatted with the DateUtils pattern FORMAT_YMDH_CN_CIRCLE_HOME.
            holder.tvDate.setText(DateUtils.date2Str(new Date(message.getSentTime()), DateUtils.FORMAT_YMDH_CN_CIRCLE_HOME));
        }



        // The listener is called for every row, including those without content, so
        // setMessageItemClickListener must have run before the first tap.
        holder.itemView.setOnClickListener(view -> {
            messageItemClickListener.onItemClick(message);
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivHead;
        private final TextView tvName;
        private final TextView tvDate;
        private final TextView tvContent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }

    MessageItemClickListener messageItemClickListener;

    public void setMessageItemClickListener(MessageItemClickListener messageItemClickListener) {
        this.messageItemClickListener = messageItemClickListener;

    }

    public interface MessageItemClickListener {
        void onItemClick(Message message);
    }
}
