/*
 * Sets up the Rong IM and push SDKs once at app start and installs the app's own listeners, which
 * route IM events into the rest of the app. init sets the push config, starts the SDK, registers
 * the custom message types and their item providers, sets up user and group info and the
 * conversation screen route, then attaches the inner listener classes. Those listeners turn clicks
 * into activity launches, system text messages into broadcasts, group notifications and
 * company-change messages into EventBus events, and outgoing text into sensitive-word checks and
 * @all mentions. The wrapper receive listener saves push extras by message id, and the
 * notification interceptor reads them back when a notification's intent is built. The application
 * context set in init and the changeHistory buffer are the state these callbacks share.
 */
package com.evlaro.android.rongyun;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.bean.EventBean;
import com.evlaro.android.bean.PushDataBean;
import com.evlaro.android.constant.Constant;
import com.evlaro.android.mvp.contract.IMInfoUtilContract;
import com.evlaro.android.mvp.presenter.IMInfoUtilPresenter;
import com.evlaro.android.rongyun.extensionmodule.MyExtensionConfig;
import com.evlaro.android.rongyun.message.CustomProcessMessage;
import com.evlaro.android.rongyun.message.EmployeeVoiceMessage;
import com.evlaro.android.rongyun.provider.CustomProcessMessageItemProvider;
import com.evlaro.android.rongyun.provider.EmployeeVoiceMessageItemProvider;
import com.evlaro.android.rongyun.provider.MyInformationNotificationMessageItemProvider;
import com.evlaro.android.ui.activity.CompanyNewspaperActivity;
import com.evlaro.android.ui.activity.DepartmentMemberDetailActivity;
import com.evlaro.android.ui.activity.MyConversationActivity;
import com.evlaro.android.ui.activity.ShowLocationActivity;
import com.evlaro.android.ui.activity.SystemNotificationListActivity;
import com.evlaro.android.ui.activity.WebContentActivity;
import com.evlaro.android.utils.LogReportUtil;
import com.evlaro.android.utils.LogUtils;
import com.evlaro.android.utils.LoginUtil;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.SensitiveWordCacheUtils;
import com.evlaro.android.utils.TokenManager;
import com.evlaro.android.utils.UserDataUtil;

import de.greenrobot.event.EventBus;

import io.rong.calllib.RongCallClient;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.messgelist.provider.InformationNotificationMessageItemProvider;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton that also serves as the view for IMInfoUtilPresenter, so token results
 * requested from the message interceptor come back to getIMTokenSuccess here.
 */
public class IMManager implements IMInfoUtilContract.View{

    private static final String TAG = "RYHelp";
    /**
     * Null until init runs. The broadcasts, the preference reads and the intent building in the
     * listeners all use it, so init must come before any IM event arrives.
     */
    private Context context;
    private static IMManager instance;
    /**
     * Holds the raw JSON text of company-change messages (msgType 10) in one received batch. It is
     * read and cleared only when the batch's remaining-count argument reaches 0.
     */
    private ArrayList<String> changeHistory = new ArrayList<>();

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating their own instance.
     */
    public static IMManager getInstance(){
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * Call once, from the Application, before connecting. The order matters: the push config must
     * be set before RongPushClient.init inside initRongIM, and the custom message types are
     * registered only after IMCenter.init has started the client.
     */
    public void init(Application application){
        this.context = application.getApplicationContext();
        // push 注册
        initPush();
        // IM 初始化
        initRongIM(application);
        // 注册自定义消息
        registerCustomerMessage();
        // 初始化用户信息和群组信息
        initInfoProvider(application);

        // 注册自定义会话页面
        registerCustomerActivity();

        // 消息长按事件
        RongMessageItemLongClickManager.addMsgReportItemLongClickAction(context);
        // 替换通知消息Provider
        RongConfigCenter.conversationConfig().replaceMessageProvider(InformationNotificationMessageItemProvider.class, new MyInformationNotificationMessageItemProvider());
        // Conversation list clicks on system conversations are taken over and open the app's own
        // screens. All other conversations fall through to the IMKit default.
        IMCenter.setConversationListBehaviorListener(new MyConversationListBehaviorListener());

        //设置连接状态监听器
        RongIM.setConnectionStatusListener(new MyConnectionStatusListener());

        // The observer only logs user, group and group-member updates. Caching is left to
        // RongUserInfoManager and IMInfoProvider.
        RongUserInfoManager.getInstance().addUserDataObserver(new MyUserDataObserver());
        // Handles portrait and message clicks inside a conversation. Returning true from a method
        // tells IMKit the click is handled and skips its default action.
        RongIM.setConversationClickListener(new MyConversationClickListener());
        // Turns on IMKit's unread-message indicator in the conversation screen.
        RongIM.getInstance().enableUnreadMessageIcon(true);

        RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());

        // This listener and the wrapper listener added below both see each received message. Both
        // return false, so neither stops the other or IMKit's own handling.
        RongIMClient.setOnReceiveMessageListener(new MyOnReceiveMessageListener());


        // Hides received messages that have notifications disabled and checks outgoing text and
        // reference messages before they are sent.
        RongIM.getInstance().setMessageInterceptor(new MyMessageInterceptor());
        IMCenter.getInstance().addOnReceiveMessageListener(new MyOnReceiveMessageWrapperListener());

        // Replaces the PendingIntent of a notification when push extras were saved earlier for
        // that message id.
        RongConfigCenter.notificationConfig().setInterceptor(new MyNotificationInterceptor());

        //自定义权限
        PermissionCheckUtil.setRequestPermissionListListener((activity, permissionList, permissionCheckListener) -> {
            // Sends IMKit's permission requests through XXPermissions and reports the outcome back
            // through permissionCheckListener, so IMKit continues on confirmed and stops on
            // cancelled.
            XXPermissions.with(activity)
                    .permission(permissionList)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                            // A partial grant, where allGranted is false, counts as a cancel, so
                            // IMKit never goes on with only some of the permissions it asked for.
                            if (allGranted) {
                                permissionCheckListener.confirmed();
                            } else {
                                permissionCheckListener.cancelled();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                            // A guide dialog appears only when the user chose not to be asked
                            // again. A plain denial shows nothing and calls neither confirmed nor
                            // cancelled.
                            if(doNotAskAgain){
                                StringBuffer sb = new StringBuffer("");
                                //Android 13 权限都换了 存储空间-读取
                                String[] strings = new String[]{android.Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.BLUETOOTH_CONNECT,
                                        Manifest.permission.BLUETOOTH_SCAN,
                                        Manifest.permission.BLUETOOTH_ADVERTISE};
                                // num numbers only the groups that appear. If storage and
                                // microphone are denied, the text is "1、存储空间权限\n2、麦克风权限\n",
                                // because the skipped camera check does not advance the counter.
                                int num = 1;
                                // Any of the three storage permissions produces a single storage
                                // entry. This covers the per-media permissions as well as the
                                // older read-storage one.
                                if(permissions.contains(strings[0])||permissions.contains(strings[1])||permissions.contains(strings[2])){
                                    sb.append(num+"、存储空间权限\n");
                                    num++;
                                }
                                if(permissions.contains(strings[3])){
                                    sb.append(num+"、相机权限\n");
                                    num++;
                                }
                                if(permissions.contains(strings[4])){
                                    sb.append(num+"、麦克风权限\n");
                                    num++;
                                }
                                if(permissions.contains(strings[5])){
                                    sb.append(num+"、附近设备:" + "连接设备权限\n");
                                    num++;
                                }
                                if(permissions.contains(strings[6])){
                                    sb.append(num+"、附近设备:" + "扫描设备权限\n");
                                    num++;
                                }
                                if(permissions.contains(strings[7])){
                                    // The last group does not advance num, because nothing is
                                    // numbered after it.
                                    sb.append(num+"、附近设备:" + "可被设备发现权限\n");
                                }
                                // Passes the numbered text together with the denied permission
                                // list to the guide dialog.
                                PermissionsGuideUtils.showRImDialog(activity,PermissionsGuideUtils.imTitle,sb.toString(),permissions);
                            }
                        }
                    });

            // Runs right after the request is started, not when the user answers, since the
            // XXPermissions callbacks arrive later.
            Log.e(TAG, "onRequestPermissionList: " + permissionList);
        });
    }

    /**
     * Turns on the Vivo, Xiaomi, OPPO and Huawei push channels. This has to run before
     * RongPushClient.init so the channels are part of the client setup.
     */
    private void initPush() {
        PushConfig config = new PushConfig.Builder()
                .enableVivoPush(true)
                .enableMiPush("YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
                .enableOppoPush("YOUR_OPPO_PUSH_APP_KEY", "YOUR_OPPO_PUSH_APP_SECRET")
                .enableHWPush(true).build();
        RongPushClient.setPushConfig(config);
    }

    /**
     * The same app key goes to both the push client and IMCenter so push and IM register under one
     * app. The log line records which server environment the key is paired with.
     */
    private void initRongIM(Application application) {
        String rongKey = "YOUR_RONG_APP_KEY";
        RongPushClient.init(application, rongKey);
        IMCenter.init(application, rongKey, true);
        LogUtils.e(TAG, "当前环境=" + Constant.BASE_URL + "\nkey=" + rongKey);
    }

    // 初始化接口提供者
    private void initInfoProvider(Context context) {
        // The provider is set up with the application and is not kept by IMManager. Any state it
        // needs lives on its own side.
        IMInfoProvider provider = new IMInfoProvider();
        provider.init(context);
    }

    // 自定义页面
    private void registerCustomerActivity(){
        //增加自己的页面路由实现
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);

    }

    /**
     * Each custom type needs both steps: registering the class lets the client decode the incoming
     * content, and adding the provider lets the conversation screen render it.
     */
    private void registerCustomerMessage() {
        // 注册自定义消息
        List<Class<? extends MessageContent>> list = new ArrayList<>();
        list.add(EmployeeVoiceMessage.class);
        list.add(CustomProcessMessage.class);
        RongIMClient.registerMessageType(list);

        RongConfigCenter.conversationConfig().addMessageProvider(new EmployeeVoiceMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomProcessMessageItemProvider());
    }

    /**
     * Runs three asynchronous steps in a chain: fetch the conversation, clear its history, then
     * remove it. Each step starts only after the one before succeeds. Every error callback is
     * empty, so a failure stops the chain silently and the caller is never told the result.
     */
    public void clearConversationAndMessage(String toDentifier,Conversation.ConversationType chatType) {
        RongIMClient.getInstance().getConversation(chatType, toDentifier, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                IMCenter.getInstance().cleanHistoryMessages(chatType, toDentifier, 0L, false, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        IMCenter.getInstance().removeConversation(chatType, toDentifier, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Log-only observer registered in init. It changes no state.
     */
    class MyUserDataObserver implements RongUserInfoManager.UserDataObserver{
        @Override
        public void onUserUpdate(UserInfo userInfo) {
            LogUtils.e(TAG, "onUserUpdate:" + userInfo);
        }

        @Override
        public void onGroupUpdate(Group group) {
            LogUtils.e(TAG, "onGroupUpdate: " + group);
        }

        @Override
        public void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo) {
            LogUtils.e(TAG, "onGroupUserInfoUpdate: " + groupUserInfo);
        }
    }

    class MyConversationClickListener implements ConversationClickListener {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            // A tap on the system center's portrait is consumed without opening anything, since
            // that id has no member detail page.
            if(userInfo.getUserId().equals(Constant.SYSTEM_CENTER_ID)){
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("userId" , userInfo.getUserId());
            intent.setClass(context, DepartmentMemberDetailActivity.class);
            // NEW_TASK is added because IMKit may pass a non-activity context, which cannot start
            // an activity without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            return true;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
            return false;
        }

        /**
         * Picks the case by object name string. Share cards go to onRichMessageClick, location
         * messages open the map screen, and anything else returns false so IMKit's default click
         * runs.
         */
        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
            Log.e(TAG, "onMessageClick: " + message.getConversationType());

            //自定义分享
            if ("RC:ImgTextMsg".equals(message.getObjectName())) {
                RichContentMessage imgTextMsg = (RichContentMessage) message.getContent();
                return onRichMessageClick(imgTextMsg);
            }
            //消息的发送和接收-位置
            if ("RC:LBSMsg".equals(message.getObjectName())) {
                LocationMessage content = (LocationMessage) message.getContent();
                Log.e("Location", "Location:" + content.getLat()+":"+content.getLng());

                Intent intent = new Intent(context, ShowLocationActivity.class);
                intent.putExtra("lat", content.getLat());
                intent.putExtra("lng", content.getLng());
                intent.putExtra("poi", content.getPoi());
                context.startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
            return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s, Message message) {

            return false;
        }

        @Override
        public boolean onReadReceiptStateClick(Context context, Message message) {
            return false;
        }
    }

    private boolean onRichMessageClick(RichContentMessage richContentMessage) {
        String type = richContentMessage.getExtra();
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        String url = richContentMessage.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Encoded ampersands are turned back into real ones so the query parameters parse
        // correctly in the web page.
        if (!TextUtils.isEmpty(url) && url.contains("&amp;")) {
            url = url.replaceAll("&amp;", "&");
        }
        url = url + "&userId=" + UserDataUtil.getPersonaInfoBean().getId();
        Intent intent = new Intent(MyApplication.getContext(), WebContentActivity.class);
        // The TAG extra sets WebContentActivity's mode. Extra "resume" gives SHARE_RESUME.
        // Otherwise a url containing "/questionnaire/answer" gives SHARE_QUESTION, and any other
        // url gives OTHER_URL.
        if (type.equals("resume")) {//简历消息单独处理
            intent.putExtra("TAG", "SHARE_RESUME");
        } else {
            if (url.contains("/questionnaire/answer")) {
                intent.putExtra("TAG", "SHARE_QUESTION");
            } else {
                intent.putExtra("TAG", "OTHER_URL");
            }
        }
        intent.putExtra("url", url);
        // Started from the application context rather than an activity, which is why NEW_TASK is
        // required.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
        return true;
    }

    /**
     * Logs each connection state. Only the kicked-offline state acts: it uploads a log entry and
     * forces a logout that shows the given message.
     */
    class MyConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            switch (connectionStatus) {
                case CONNECTED:
                    LogUtils.e(TAG, "RongConnectionStatusListener.onChanged 融云连接成功");
                    break;
                case UNCONNECTED:
                    LogUtils.e(TAG, "RongConnectionStatusListener.onChanged 融云连接断开");
                    break;
                case CONNECTING:
                    LogUtils.e(TAG, "RongConnectionStatusListener.onChanged 融云正在连接中....");
                    break;
                // After the forced logout, control falls into default, which only breaks.
                case KICKED_OFFLINE_BY_OTHER_CLIENT://注册被挤
                    //异地登录退出:
                    LogReportUtil.uploadLog("退出登录", "触发onChanged(ConnectionStatus connectionStatus)：status：" + "KICKED_OFFLINE_BY_OTHER_CLIENT");
                    LoginUtil.abnormalLogoutAndStart("用户账户在其他设备登录");
                default:
                    break;
            }
        }

    }

    /**
     * Handles text messages only. For any other content the cast throws, the catch swallows the
     * exception, and nothing else runs. The method always returns false, so delivery goes on as
     * normal.
     */
    class MyOnReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        @Override
        public boolean onReceived(Message message, int i) {
            TextMessage content = null;
            try {
                content = (TextMessage) message.getContent();
                String textMessage = content.getContent();
                String senderId = message.getSenderUserId();
                //对挂断事件进行拦截
                if (textMessage.equals("指挥中心已挂断")) {
                    if (Constant.SYSTEM_CENTER_ID.equals(senderId)) {
                        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                            RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                        }
                    }
                }
                // System-conversation text messages are matched by substring, in this order:
                // role-permission change, then exam, then a quitCompany extra. Only the first
                // match is acted on.
                if (message.getConversationType() == Conversation.ConversationType.SYSTEM && message.getContent() instanceof TextMessage) {
                    Intent intent = new Intent();
                    if (textMessage.contains("角色权限")) {
                        intent.setAction("permissionChangedMain");
                        // The permission-change broadcast is sent after 3000 ms from a Timer
                        // thread, as a local broadcast. Only receivers registered with
                        // LocalBroadcastManager get it.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            }
                        }, 3000);

                        LogUtils.e(TAG, "onReceived message: permission");

                    } else if (textMessage.contains("参加的考试")) {
                        intent.setAction("ExamChanged");
                        intent.putExtra("content", textMessage);
                        // The exam broadcast is sent through the context, not
                        // LocalBroadcastManager, so its receivers must register with a context to
                        // receive it.
                        context.sendBroadcast(intent);
                        LogUtils.e(TAG, "onReceived message: Exam");
                    } else {
                        // The quit dialog text is the message body itself. It is sent as a local
                        // broadcast, with no delay.
                        if (!TextUtils.isEmpty(content.getExtra()) && content.getExtra().equals("quitCompany")) {
                            intent.setAction("quitCompany");
                            intent.putExtra("dialog_content", textMessage);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            LogUtils.e(TAG, "onReceived message: deleteStaff");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Saves push extras so a later notification tap can use them, and updates cached group info
     * from group notifications. It returns false on every path, so other listeners and IMKit still
     * handle the message.
     */
    class MyOnReceiveMessageWrapperListener extends RongIMClient.OnReceiveMessageWrapperListener {

        @Override
        public boolean onReceived(Message message, int i, boolean hasPackage, boolean offline) {
            final MessageContent messageContent = message.getContent();
            String pushData = message.getMessagePushConfig().getPushData();
            Log.e(TAG, "onReceived: " + message.getExtra());
            Log.e(TAG, "onReceived: " + messageContent.getExtra());
            Log.e(TAG, "onReceived: " + pushData);
            int messageId = message.getMessageId();

            // The extra is stored only when it is JSON with an androidInfo key, saved under the
            // message id as a string (for example "57"). An extra that is not JSON makes the
            // method return false right away, so any group notification handling below is skipped
            // for that message.
            if (!TextUtils.isEmpty(messageContent.getExtra())) {
                try {
                    Log.e(TAG, "onReceived: 开始保存数据"+messageContent.getExtra());
                    JSONObject dataObject = new JSONObject(messageContent.getExtra());
                    if(dataObject.has("androidInfo")){
                        SPLoginUtils.putPushMessageData(MyApplication.getContext(), messageId + "", messageContent.getExtra());
                    }

                } catch (Exception e) {
                    Log.e(TAG, "onReceived:json异常 " + e.getMessage());
                    e.printStackTrace();
                    return false;
                }
            }

            if (messageContent instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) messageContent;
                String data = groupNotificationMessage.getData();
                String operation = groupNotificationMessage.getOperation();
                if (operation != null) {
                    // For a rename, data must be JSON with targetGroupName. If it is missing, the
                    // JSONException is caught and neither the cache refresh nor the event happens.
                    if (operation.equals("Rename")) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);

                            String targetGroupName = jsonObject.getString("targetGroupName");
                            Log.e(TAG, "onReceived: " + targetGroupName + "===" + i + "===" + hasPackage + "===" + offline);

                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
                            // When the group is not cached yet, a new Group is built with the new
                            // name and a fixed bundled-resource portrait URI. When it is cached,
                            // only its name is changed.
                            if(groupInfo == null){
                                groupInfo = new Group(message.getTargetId(),targetGroupName, Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/2131689611"));
                            }else {
                                groupInfo.setName(targetGroupName);
                            }

                            // Refreshing the cache updates the name wherever IMKit shows it. The
                            // EventBus post lets app screens that show the group name update too.
                            RongIM.getInstance().refreshGroupInfoCache(groupInfo);

                            EventBus.getDefault().post(new EventBean(IMManager.this, EventBean.ActionStatus.EDIT_GROUP_NAME_SUCCESS,targetGroupName));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                    // The member-change event is posted first, so listeners are told even when no
                    // photo comes with it. The group's name and photo are refreshed only when
                    // groupPhoto is present and non-empty, and in that case targetGroupName is
                    // required.
                    if (operation.equals("Add") || operation.equals("Kicked") || operation.equals("Quit")){
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            EventBus.getDefault().post(new EventBean(IMManager.this, EventBean.ActionStatus.NOTIFY_GROUP_MEMBER_CHANGE,message.getTargetId()));
                            if(jsonObject.has("groupPhoto")){
                                String groupPhoto = jsonObject.getString("groupPhoto");
                                if(!TextUtils.isEmpty(groupPhoto)){
                                    String targetGroupName = jsonObject.getString("targetGroupName");
                                    Group group = new Group(message.getTargetId(),targetGroupName, Uri.parse(groupPhoto));
                                    RongIM.getInstance().refreshGroupInfoCache(group);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }

            }
            Log.e(TAG, "onReceived: "+message );
            return false;
        }
    }

    /**
     * Builds a custom tap target for notifications whose message id has saved push extras. In
     * every other case it returns IMKit's default PendingIntent.
     */
    class MyNotificationInterceptor extends DefaultInterceptor {
        @Override
        public PendingIntent onPendingIntent(PendingIntent pendingIntent, Intent intent) {
            // A missing messageId gives -1, so the lookup uses the key "-1" and normally finds
            // nothing, which leads to the default intent.
            int messageId = intent.getIntExtra("messageId",-1);
            String messageData = (String) SPLoginUtils.getPushMessageData(MyApplication.getContext(), messageId + "","");

            Log.e(TAG, "onPendingIntent: " + messageData);
            if(!TextUtils.isEmpty(messageData)){
                try {
                    JSONObject dataObject = new JSONObject(messageData);
                    if(dataObject.has("androidInfo")){
                        Log.e(TAG, "onPendingIntent: 开始转化"   );
                        Gson gson = new Gson();
                        PushDataBean pushDataBean = gson.fromJson(messageData, PushDataBean.class);
                        PushDataBean.AndroidInfoDTO androidInfoDTO = pushDataBean.getAndroidInfo();
                        int type = androidInfoDTO.getType();
                        //校验公司
                        if(!UserDataUtil.getPersonaInfoBean().getCompany().getId().equals(androidInfoDTO.getCompanyId())){
                            return super.onPendingIntent(pendingIntent, intent);
                        }

                        // Only type 1 opens the web page. Any other type falls through to the
                        // default intent at the end.
                        if(type == 1){
                            String h5Url = androidInfoDTO.getH5Url();
                            String functionId = androidInfoDTO.getFunctionId();
                            intent.setClass(context,WebContentActivity.class);
                            // CLEAR_TASK together with NEW_TASK starts the web page in a fresh
                            // task, replacing whatever stack the app had.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle bundle = new Bundle();
                            intent.putExtras(bundle);
                            intent.putExtra("TAG", "PUSH_DATA");
                            intent.putExtra("jumpUrl",h5Url);
                            intent.putExtra("onLineType",2);
                            intent.putExtra("functionId",functionId);

                            // Using the message id as the request code gives each notification its
                            // own PendingIntent. Otherwise FLAG_UPDATE_CURRENT would overwrite one
                            // notification's extras with another's.
                            int requestCode = messageId;
                            int flagImmutable = 0;
                            // From Android 12 (API level 31) a PendingIntent must state its
                            // mutability. Older versions get only FLAG_UPDATE_CURRENT.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                flagImmutable = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
                            } else {
                                flagImmutable = PendingIntent.FLAG_UPDATE_CURRENT;
                            }

                            return PendingIntent.getActivity(MyApplication.getContext(), requestCode, intent, flagImmutable);
                        }
                    }
                }catch (Exception e){
                    // Any failure in parsing or lookup (bad JSON, a missing field, no profile)
                    // falls back to the default intent.
                    e.printStackTrace();
                    return super.onPendingIntent(pendingIntent, intent);
                }
            }

            return super.onPendingIntent(pendingIntent, intent);
        }
    }

    /**
     * Takes over clicks on system conversations in the list. Other conversation types return false
     * and open as usual.
     */
    class MyConversationListBehaviorListener implements ConversationListBehaviorListener {
        @Override
        public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
            if (conversationType == Conversation.ConversationType.SYSTEM) {
                // Unread status is cleared without waiting. The activity starts at once, whether
                // or not the clear succeeds.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, s, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

                Intent intent = new Intent();
                // Target id "2" opens CompanyNewspaperActivity. Every other system target opens
                // the notification list, with the target id passed along.
                if ("2".equals(s)) {
                    intent.setClass(context, CompanyNewspaperActivity.class);

                } else {
                    intent.setClass(context, SystemNotificationListActivity.class);
                }
                intent.putExtra("targetId", s);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            return false;
        }

        @Override
        public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
            return false;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, BaseUiConversation baseUiConversation) {
            return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, BaseUiConversation baseUiConversation) {
            // Same routing as the portrait click, with the type and target id taken from the
            // wrapped core conversation.
            if (baseUiConversation.mCore.getConversationType() == Conversation.ConversationType.SYSTEM) {
                RongIM.getInstance().clearMessagesUnreadStatus(baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

                Intent intent = new Intent();
                if("2".equals(baseUiConversation.mCore.getTargetId())){
                    intent.setClass(context, CompanyNewspaperActivity.class);

                }else {
                    intent.setClass(context, SystemNotificationListActivity.class);
                }
                intent.putExtra("targetId", baseUiConversation.mCore.getTargetId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            return false;
        }
    }

    /**
     * Handles received silent messages and outgoing messages. Returning true stops IMKit from
     * showing the received message or from sending the outgoing one.
     */
    class MyMessageInterceptor implements MessageInterceptor {

        @Override
        public boolean interceptReceivedMessage(Message message, int i, boolean hasPackage, boolean offline) {
            MessageConfig messageConfig = message.getMessageConfig();
            // A message with notifications disabled is deleted locally and consumed (true), so it
            // never appears. Its text may carry a JSON command, which is handled below.
            if (messageConfig != null && messageConfig.isDisableNotification()) {
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        Log.e(TAG, "删除大屏消息状态：onSuccess: " + aBoolean);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e(TAG, "删除大屏消息状态：onError: " + errorCode);
                    }
                });

                if (message.getContent() instanceof TextMessage) {
                    TextMessage textMessage = (TextMessage) message.getContent();
                    String content = textMessage.getContent();
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            // The text must be JSON. Plain text throws here, the exception is
                            // caught, and the message is still consumed.
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.has("msgType")) {
                                int msgType = jsonObject.getInt("msgType");
                                // msgType 9 asks the server for a new IM token. The message's
                                // title is kept as the logout text for getIMTokenSuccess.
                                if (msgType == 9) {//通过会话方式获取token
                                    String title = jsonObject.getString("title");
                                    getIMToken(title);
                                }
                                // Each company-change message is buffered, and only the last one
                                // in the batch is posted. Example: three arrive with i = 2, 1, 0;
                                // the third call posts the third content, unless its platform is
                                // "android", and then clears the list.
                                if (msgType == 10) {//公司变更通知
                                    //判断最后一条变更消息
                                    changeHistory.add(content);
                                    if (i == 0) {
                                        String lastMsg = changeHistory.get(changeHistory.size() - 1);
                                        String platform = jsonObject.getString("platform");

                                        if (platform != null && !"android".equals(platform)) {
                                            EventBus.getDefault().post(new EventBean(this, EventBean.ActionStatus.NOTIFY_COMPANY_CHANGE, lastMsg));
                                        }
                                        changeHistory.clear();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean interceptOnSendMessage(Message message) {
            Log.e(TAG, "interceptOnSendMessage: " + message);
            //拦截@所有人
            Conversation.ConversationType conversationType = message.getConversationType();
            MessageContent msgContent = message.getContent();
            MentionedInfo mentionedInfo = msgContent.getMentionedInfo();
            boolean isTextContent = false;
            boolean isReferenceContent = false;
            if (msgContent instanceof TextMessage) {
                isTextContent = true;
                //检查敏感词 已在发送出去的消息需要检测敏感词
                String content = ((TextMessage) msgContent).getContent();
                if (!TextUtils.isEmpty(content)) {
                    // Spaces are removed so a word broken up by spaces still matches. Example: "a
                    // b c" becomes "abc", which matches the word "bc" and blocks the send.
                    content = content.replace(" ","");
                }

                LogUtils.e(TAG, System.currentTimeMillis() + "");
                List<String> cacheList = SensitiveWordCacheUtils.getListCacheValue(SensitiveWordCacheUtils.sensitiveWord, String.class);
                // With no cached word list the loop runs over an empty list, so nothing is
                // blocked.
                if (cacheList ==null|| cacheList.size() ==0) {
                    cacheList = new ArrayList<>();
                }
                LogUtils.e(TAG, System.currentTimeMillis() + "");

                for (String word : cacheList) {
                    if (content.contains(word)) {//敏感词
                        Log.e(TAG, "interceptOnSendMessage: " + word);
                        ToastUtils.show("存在敏感词内容，请重新输入");
                        //直接截断，保证发送的消息中不会包含敏感词
                        return true;
                    }
                }
                LogUtils.e(TAG, System.currentTimeMillis() + "");
            } else if (msgContent instanceof ReferenceMessage) {
                isReferenceContent = true;
                try {
                    ReferenceMessage referenceMessage = (ReferenceMessage) msgContent;
                    // The quoted text is read from ReferenceMessage's private content field by
                    // reflection. Any exception returns false, and the message goes out as it is.
                    Field contentField = referenceMessage.getClass().getDeclaredField("content");
                    contentField.setAccessible(true);
                    String refContent = (String) contentField.get(referenceMessage);
                    if (!TextUtils.isEmpty(refContent)) {
                        refContent = refContent.replace(" ","");
                    }

                    List<String> cacheList = SensitiveWordCacheUtils.getListCacheValue(SensitiveWordCacheUtils.sensitiveWord, String.class);
                    if (cacheList ==null|| cacheList.size() ==0) {
                        cacheList = new ArrayList<>();
                    }

                    for (String word : cacheList) {
                        if (refContent.contains(word)) {//敏感词
                            Log.e(TAG, "interceptOnSendMessage: " + word);
                            ToastUtils.show("存在敏感词内容，请重新输入");
                            //直接截断，保证发送的消息中不会包含敏感词
                            return true;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            // Only messages without mention info are converted. A message that already carries
            // one, such as the one mentionMessageAll sends, is not wrapped again.
            if (mentionedInfo == null && isTextContent) {
                if (conversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {
                    //对Text进行处理
                    String content = ((TextMessage) msgContent).getContent();
                    String groupId = message.getTargetId();
                    // The sender may @all if the MasterOrSalve flag for this user and group is
                    // true, or the group's OnlyMasterCall flag is false. Example: a non-master in
                    // a group with no saved flag gets the default true, so the text is sent as
                    // plain text without a mention.
                    boolean isMasterOfThisRoom = (boolean) SPLoginUtils.getOtherMessage(context, "MasterOrSalve" + UserDataUtil.getUserId() + groupId, false);
                    boolean masterCallMessage = (boolean) SPLoginUtils.getOtherMessage(context, "OnlyMasterCall" + groupId, true);
                    if (!TextUtils.isEmpty(content) && content.contains("@所有人")) {
                        //识别到@所有人
                        if (isMasterOfThisRoom || !masterCallMessage) {//(群主或管理员)或（其他人被允许@所有人）
                            mentionMessageAll(groupId, msgContent);
                            // The original send is cancelled, and the copy sent by
                            // mentionMessageAll replaces it.
                            return true;
                        }
                    }
                }
            }
            // Same check for reference messages, reading the quoted text by reflection again. Any
            // exception lets the original message go out unchanged.
            if (mentionedInfo == null && isReferenceContent) {
                if (conversationType.getValue() == Conversation.ConversationType.GROUP.getValue()) {

                    try {
                        ReferenceMessage referenceMessage = (ReferenceMessage) msgContent;

                        Field contentField = referenceMessage.getClass().getDeclaredField("content");
                        contentField.setAccessible(true);
                        String refContent = (String) contentField.get(referenceMessage);
                        String groupId = message.getTargetId();
                        boolean isMasterOfThisRoom = (boolean) SPLoginUtils.getOtherMessage(context, "MasterOrSalve" + UserDataUtil.getUserId() + groupId, false);
                        boolean masterCallMessage = (boolean) SPLoginUtils.getOtherMessage(context, "OnlyMasterCall" + groupId, true);
                        if (!TextUtils.isEmpty(refContent) && refContent.contains("@所有人")) {
                            //识别到@所有人
                            if (isMasterOfThisRoom || !masterCallMessage) {//(群主或管理员)或（其他人被允许@所有人）
                                mentionMessageAll(groupId, referenceMessage);
                                return true;
                            }
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
            }

            return false;
        }

        @Override
        public boolean interceptOnSentMessage(Message message) {
            return false;
        }

        @Override
        public boolean interceptOnInsertIncomingMessage(Conversation.ConversationType conversationType, String s, String s1, Message.ReceivedStatus receivedStatus, MessageContent messageContent, long l) {
            return false;
        }

        @Override
        public boolean interceptOnInsertOutgoingMessage(Conversation.ConversationType conversationType, String s, Message.SentStatus sentStatus, MessageContent messageContent, long l) {
            return false;
        }
    }

    /**
     * Gives the same content object an ALL mention, wraps it in a new group message for groupId,
     * and sends it through IMCenter. The callbacks are empty, so a failed send is not reported.
     */
    private void mentionMessageAll(String groupId, MessageContent msgContent) {
        MentionedInfo mentionedInfo = new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null);
        msgContent.setMentionedInfo(mentionedInfo);
        Message aitMessage = Message.obtain(groupId, Conversation.ConversationType.GROUP, msgContent);
        IMCenter.getInstance().sendMessage(aitMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Builds the user id and login name, adds the token fields through TokenManager, and asks the
     * presenter for a token. The result comes back through getIMTokenSuccess with the same title.
     */
    private void getIMToken(String title) {
        IMInfoUtilPresenter presenter = new IMInfoUtilPresenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", UserDataUtil.getUserId());
        map.put("loginName", UserDataUtil.getPersonaInfoBean().getLoginName());
        presenter.getIMToken(TokenManager.addTokens(map), title);
    }

    @Override
    public void getIMTokenSuccess(BaseBean baseBean, String title) {
        // Only these two server error codes force a logout, using the title from the triggering
        // message as the text shown. Any other code, success included, is ignored.
        if ("10010".equals(baseBean.getErrorCode()) || "10013".equals(baseBean.getErrorCode())) {
            LogReportUtil.uploadLog("退出登录", "触发getIMTokenSuccess(BaseBean baseBean, String title) code： " + baseBean.getErrorCode());
            LoginUtil.abnormalLogoutAndStart(title);
        }
    }

    /**
     * Request failures are ignored, so a failed token request leaves the session as it is.
     */
    @Override
    public void failure() {

    }

}
