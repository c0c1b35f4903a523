/*
 * Extends RongCloud's information-notification item so that some group-invitation notices open
 * GroupInvitationDetailActivity when tapped, while the superclass still draws the notice. Each
 * bind attaches a click listener to the item view. The listener acts only when the message text
 * holds one of two invite phrases and the extra contains "InfoNtfMessageInviteUser". It sends the
 * conversation's targetId and, when present, an invite id cut from the extra.
 */
package com.evlaro.android.rongyun.provider;

import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.ui.activity.GroupInvitationDetailActivity;

import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

/**
 * 自定义消息处理提供者
 */
public class MyInformationNotificationMessageItemProvider extends InformationNotificationMessageItemProvider {

    private static final String TAG = "MyInformation";
    public MyInformationNotificationMessageItemProvider() {
        super();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int i) {
        return super.onCreateMessageContentViewHolder(group, i);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder,
                                                ViewHolder holderParent,
                                                InformationNotificationMessage content,
                                                UiMessage message,
                                                int position,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {

        // The listener captures this bind's content and message; rebinding a recycled holder
        // replaces it, so a tap always uses the current message.
        holder.itemView.setOnClickListener(v -> {

            // Both the text check and the extra check must pass, and null content, a null text or
            // a null extra means the tap does nothing.
            if (content!=null&&content.getMessage()!=null&&(content.getMessage().contains("邀请新成员加入了群组,点击查看")||content.getMessage().contains("通过扫描二维码请求入群,点击查看"))&& content.getExtra()!=null && (content.getExtra().contains("InfoNtfMessageInviteUser"))){
            // 获取消息的targetId
                if (message != null && message.getTargetId() != null) {
                    String targetId = message.getTargetId();
                    // The invite id is the segment after the first '#':
                    // "InfoNtfMessageInviteUser#42" gives "42", and "a#b#c" gives "b".
                    String[] split = content.getExtra().split("#");
                    // 跳转到新界面
                    Intent intentForInvite = new Intent(MyApplication.getContext(), GroupInvitationDetailActivity.class);
                    // If the extra has no '#', only targetId is sent.
                    if (split.length>=2){
                        intentForInvite.putExtra("inviteId", split[1]);
                    }
                    intentForInvite.putExtra("targetId", targetId);
                    // The activity is started from the application context rather than an
                    // Activity, which needs FLAG_ACTIVITY_NEW_TASK.
                    intentForInvite.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intentForInvite);

                    Log.e(TAG, "bindMessageContentViewHolder: 小灰条点击"+content.getMessage()+message.getContent()+message.getTargetId() );
                }
            }
        });
        // The superclass still binds the notice text after the listener is set.
        super.bindMessageContentViewHolder(holder, holderParent, content, message, position, list, iViewProviderListener);

    }
}
