/*
 * Settings screen for a private conversation, identified by the "targetId" extra. It shows the
 * peer's name and avatar, reflects and changes the pinned and do-not-disturb states, and clears
 * history both locally and on the server. It also opens the message-record and member-choice
 * screens. initData reads the intent first because every other method uses targetId, then loads
 * the peer from the cached user info manager and the conversation state from the IM client. Both
 * switches write straight to the IM SDK when toggled.
 */
package com.evlaro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.bean.SwitchMessageBean;
import com.evlaro.android.databinding.ActivityChatSettingBinding;
import com.evlaro.android.utils.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleChatSettingActivity extends BaseBindingActivity<ActivityChatSettingBinding> {

    private static final String TAG = "SingleChatSetting";
    /**
     * The conversation type name as passed in; it is only forwarded to the record screen, while
     * every SDK call here uses PRIVATE.
     */
    private String typeName;
    private String targetId;
    private String title;

    @Override
    public ActivityChatSettingBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_chat_setting);
    }

    @Override
    public void initView() {
        // Forwards the same three extras this screen received to the message-record screen.
        mBinding.llReviewMessageRecord.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, ChatMessageRecordActivity.class);
            intent.putExtra("ConversationType", typeName);
            intent.putExtra("targetId", targetId);
            intent.putExtra("title", title);
            startActivity(intent);
        });

        // The control switch is inverted: checked means do-not-disturb, so checked passes false
        // (no notify) and unchecked passes true.
        mBinding.switchButtonMessageControl.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.e(TAG, "onCheckedChanged: " + b);
            if (b) {
                messageNotifySetting(false);
            } else {
                messageNotifySetting(true);
            }
        });

        // Checked pins the conversation to the top; unchecked unpins it.
        mBinding.switchButtonMessageTop.setOnCheckedChangeListener((compoundButton, b) -> {
            Log.e(TAG, "onCheckedChanged: " + b);
            if (b) {
                messageTopSetting(true);
            } else {
                messageTopSetting(false);
            }
        });

        mBinding.llClearRecord.setOnClickListener(view -> showClearChatRecordDialog());

        mBinding.ivChatGroup.setOnClickListener(v -> {
            // Reads the peer from the cached user info; when the peer is absent, the member screen
            // is not opened.
            UserInfo fromInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (fromInfo == null) {
                ToastUtils.show("无法获取用户信息");
                return;
            }

            List<SwitchMessageBean> list = new ArrayList<>();
            SwitchMessageBean singleChatMessageBean = new SwitchMessageBean();
            singleChatMessageBean.setId(targetId);
            singleChatMessageBean.setName(fromInfo.getName());
            // A null portrait URI stays null instead of becoming a string.
            singleChatMessageBean.setPhoto(fromInfo.getPortraitUri() == null ? null : fromInfo.getPortraitUri().toString());
            list.add(singleChatMessageBean);

            Intent chooseMemberIntent = new Intent(this, ChooseChatMemberActivity.class);
            // The peer is passed as an already chosen member in a one-item list, together with
            // status 300 and group type "3".
            chooseMemberIntent.putExtra("chooseMemberStatus", 300);
            Bundle bundle = new Bundle();
            bundle.putSerializable("hasChooseMemberList", (Serializable) list);
            chooseMemberIntent.putExtra("groupType", "3");
            chooseMemberIntent.putExtras(bundle);
            startActivity(chooseMemberIntent);
        });


    }

    @Override
    public void initData() {
        // handleIntent must run first, because getUserMessage and getConversationDetail both read
        // targetId.
        handleIntent();
        getUserMessage();
        getConversationDetail();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public String returnTitle() {
        return "聊天设置";
    }

    /**
     * @Description 处理跳转过来的意图
     */
    private void handleIntent() {
        Intent intent = getIntent();
        typeName = intent.getStringExtra("ConversationType");
        targetId = intent.getStringExtra("targetId");
        title = intent.getStringExtra("title");
    }

    /**
     * @Description 获取用户消息
     */
    private void getUserMessage() {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        // With no cached user info the screen finishes at once, although initData still starts the
        // conversation query afterwards.
        if (userInfo == null) {
            ToastUtils.show("无法获取用户信息");
            finish();
            return;
        }
        mBinding.tvName.setText(userInfo.getName());
        Glide.with(this).load(userInfo.getPortraitUri()).into(mBinding.ivHead);
        Log.e(TAG, "getUserMessage: " + userInfo.getPortraitUri() + userInfo.getName());
    }


    /**
     * @Description 设置消息置顶
     * 置顶：conversation.isTop() true
     * 非置顶 conversation.isTop() false;
     */
    private void messageTopSetting(boolean isTop) {
        // The arguments are the conversation type, the target, the pin flag and a further false
        // flag; only success is logged.
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, targetId, isTop, false, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isTop) {
                    LogUtils.e(TAG, "messageTopSetting 消息置顶");
                } else {
                    LogUtils.e(TAG, "messageTopSetting 消息取消置顶");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * @Description 设置消息免打扰
     */
    private void messageNotifySetting(boolean isNotify) {
        // true maps to NOTIFY and false maps to DO_NOT_DISTURB.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
                isNotify ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        if (isNotify) {
                            Log.e(TAG, "messageNotifySetting: 允许通知");
                        } else {
                            Log.e(TAG, "messageNotifySetting: 免打扰");
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }


    private void getConversationDetail() {
        // Sets both switches from the stored state. setChecked fires the change listeners when the
        // value changes, so if initView has already attached them, the same state is written back
        // to the SDK.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A missing conversation shows both switches off, meaning not pinned and
                // notifications allowed.
                if (conversation == null) {
                    mBinding.switchButtonMessageTop.setChecked(false);
                    mBinding.switchButtonMessageControl.setChecked(false);
                    return;
                }

                Conversation.ConversationNotificationStatus notificationStatus = conversation.getNotificationStatus();

                if (conversation.isTop()) {
                    mBinding.switchButtonMessageTop.setChecked(true);
                } else {
                    mBinding.switchButtonMessageTop.setChecked(false);
                }

                // Compares by numeric value. NOTIFY leaves the control switch off, and any other
                // status turns it on, matching the inverted mapping in initView.
                if (notificationStatus.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue()) {
                    mBinding.switchButtonMessageControl.setChecked(false);
                } else {
                    mBinding.switchButtonMessageControl.setChecked(true);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }


    private void showClearChatRecordDialog() {
        new AlertDialog.Builder(this).setMessage("确定清空聊天记录吗")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // Clears the local copy first, with no callback, then removes server history
                    // for the same target with a time bound of 0. The toast depends only on the
                    // server call succeeding.
                    RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, null);
                    RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtils.show("清空聊天记录成功!");
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                })
                .setNeutralButton("取消", (dialog, which) -> dialog.dismiss())
                .create().show();
    }
}
