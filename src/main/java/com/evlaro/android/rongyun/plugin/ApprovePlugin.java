/*
 * Approval-form plugin for the chat input panel. A click does something only inside
 * MyConversationActivity. There it checks the activity's isNewestVersion flag and, when that flag
 * is true, opens WebContentActivity to show the approval list URL. When that screen returns,
 * onActivityResult parses the "messageContent" JSON array into CustomApproveContentBean items.
 * sendCustomApproveMessage then sends the items one at a time as CustomProcessMessage private
 * messages, and each send starts only from the previous send's callback.
 */
package com.evlaro.android.rongyun.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.CustomApproveContentBean;
import com.evlaro.android.rongyun.message.CustomProcessMessage;
import com.evlaro.android.ui.activity.MyConversationActivity;
import com.evlaro.android.ui.activity.WebContentActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 审批单插件
 */
public class ApprovePlugin implements IPluginModule {

    /**
     * Log tag for this class; its value is "LocationPlugin", so these logs share that plugin's
     * tag.
     */
    private static final String TAG = "LocationPlugin";

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_approve_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        FragmentActivity currentActivity = currentFragment.getActivity();
        // In any other host activity the click does nothing.
        if (currentActivity instanceof MyConversationActivity) {
            MyConversationActivity myConversationActivity = (MyConversationActivity) currentActivity;
            // The flag has three states: null while the peer's version is still loading, false
            // when that version cannot show the content, and true when the form may be opened.
            if (myConversationActivity.isNewestVersion == null) {
                ToastUtils.show("数据加载中，请重试");
                return;
            }
            if (myConversationActivity.isNewestVersion) {
                String targetId = extension.getTargetId();
                Intent intent = new Intent();
                // 自定义审批插件 类型
                intent.putExtra("TAG", "custom_approve_system_plugin");
                // 要展示的url
                intent.putExtra("url", myConversationActivity.getApprovalListUrl());
                intent.putExtra("targetId", targetId);
                intent.setClass(currentActivity, WebContentActivity.class);
                // Request code 100 routes the result back to this plugin's onActivityResult, which
                // does not check the request code or the result code.
                extension.startActivityForPluginResult(intent, 100, this);
            } else {
                ToastUtils.show("对方版本不支持自定义审批单内容显示");
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // 自定义审批插件 发送审批内容
            String messageContent = data.getStringExtra("messageContent");
            // The target ID comes from the returned intent, so WebContentActivity has to echo back
            // the targetId it was given.
            String targetId = data.getStringExtra("targetId");
            Log.e(TAG, "onActivityResult: " + messageContent);
            if (!TextUtils.isEmpty(messageContent)) {
                // The anonymous TypeToken subclass keeps the generic
                // List<CustomApproveContentBean> type, so Gson builds bean objects and not maps.
                Type type = new TypeToken<List<CustomApproveContentBean>>() {}.getType();
                List<CustomApproveContentBean> customApproveContentBeans = new Gson().fromJson(messageContent, type);
                sendCustomApproveMessage(customApproveContentBeans, targetId);
            }
        }
    }

    /**
     * 发送自定义审批消息
     */
    private void sendCustomApproveMessage(List<CustomApproveContentBean> customApproveContentBeans, String targetId) {
        // Base case of the send chain. The toast reports success once the list is empty, including
        // when some sends failed. With three items, item 0 is sent and then removed in its
        // callback, which sends the next item; after the third callback the list is empty and the
        // toast shows.
        if (customApproveContentBeans.size() == 0) {
            ToastUtils.show("发送成功");
        } else {
            CustomApproveContentBean customApproveContentBean = customApproveContentBeans.get(0);
            String title = customApproveContentBean.getTitle();
            String imageUri = customApproveContentBean.getImageUri();
            String url = customApproveContentBean.getUrl();
            String content = customApproveContentBean.getContent();
            String extra = customApproveContentBean.getExtra();
            CustomProcessMessage customProcessMessage = CustomProcessMessage.obain(title, content, imageUri, url, extra);
            // The conversation type is always PRIVATE here, whatever type the extension was opened
            // with.
            Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, customProcessMessage);
            RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {}

                @Override
                public void onSuccess(Message message) {
                    // Removes the head item before recursing, so the next call sends the following
                    // item.
                    customApproveContentBeans.remove(0);
                    sendCustomApproveMessage(customApproveContentBeans, targetId);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // A failed item is dropped the same way as a sent one, and the chain goes on
                    // without retrying it.
                    customApproveContentBeans.remove(0);
                    sendCustomApproveMessage(customApproveContentBeans, targetId);
                }
            });
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "审批单";
    }

}
