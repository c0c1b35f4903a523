/*
 * Adds a 举报 (report) entry to the Rong chat message long-press menu. The entry is offered only for
 * text and image messages. Choosing it opens the report screen with the reporter, their company,
 * the message sender and the reported content.
 */
package com.evlaro.android.rongyun;

import android.content.Context;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.ui.activity.MessageReportActivity;
import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.MessageItemLongClickAction;
import io.rong.imkit.MessageItemLongClickActionManager;
import io.rong.imkit.model.UiMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

public class RongMessageItemLongClickManager {

    /**
     * 添加消息长按弹窗中 举报 选项
     */
    public static void addMsgReportItemLongClickAction(Context context) {
        // 创建长按监听
        MessageItemLongClickAction action = new MessageItemLongClickAction.Builder()
                // 动作名称
                .title("举报")
                // 动作显示过滤
                .showFilter((message) -> ("RC:TxtMsg".equals(message.getObjectName())
                        || "RC:ImgMsg".equals(message.getObjectName()))) // 动作点击的回调
                .actionListener((context1, message) -> {
                    // Reports the chosen message and returns true to mark the click as handled.
                    reportMsgContent(context1, message);
                    return true;
                })
                .build();
        // 设置长按监听
        MessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(action);
    }

    /**
     * 举报消息内容
     */
    private static void reportMsgContent(Context context, UiMessage message) {
        // The reporter's profile must already be loaded. The company id falls back to an empty
        // string when the profile has no company.
        String userId = UserDataUtil.getPersonaInfoBean().getId();
        String companyId = UserDataUtil.getPersonaInfoBean().getCompany()!=null?UserDataUtil.getPersonaInfoBean().getCompany().getId():"";
        String reportFromUserId = message.getSenderUserId();
        String reportContent;

        // Text reports carry the message body. Any type other than text or image shows a toast and
        // opens nothing, a branch the menu filter above normally keeps from being reached.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            reportContent = textMessage.getContent();
        } else if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            // For images, the remote URI is reported, or an empty string if it is absent.
            reportContent = imageMessage.getRemoteUri() != null ? imageMessage.getRemoteUri().toString() : "";
        } else {
            ToastUtils.show("此消息类型不支持举报");
            return;
        }

        Intent intent = new Intent(context, MessageReportActivity.class);
        // NEW_TASK lets startActivity run from a context that is not an activity. CLEAR_TOP brings
        // an existing report screen forward and closes any screens above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // userId is the reporting user, while reportFromUserId is the sender of the reported
        // message.
        intent.putExtra("userId", userId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("reportFromUserId", reportFromUserId);
        intent.putExtra("reportContent", reportContent);
        context.startActivity(intent);
    }
}
