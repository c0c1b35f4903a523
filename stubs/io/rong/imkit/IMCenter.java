/*
 * Stand-in for the RongCloud IM SDK (not served): IMCenter, the kit's core. It starts the client, runs the
 * app's MessageInterceptor on what is received and sent, hands received messages on to the app's listeners,
 * and posts an Android notification for a message that arrives while no screen of the app is shown.
 */
package io.rong.imkit;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.notification.DefaultInterceptor;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IMCenter {

    private static final String CHANNEL = "rc_notification";
    private static final IMCenter INSTANCE = new IMCenter();
    private static ConversationListBehaviorListener listBehaviorListener;
    private static boolean hooked;

    private Application application;
    private MessageInterceptor interceptor;
    private final List<RongIMClient.OnReceiveMessageWrapperListener> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the kit. The listeners, interceptor and long-click actions of an earlier start are dropped (the app
     * registers them again after init); the connection is kept unless the application is a new one.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        // enablePush is not used here. The SDK's init uses it to decide whether push is set up.
        INSTANCE.interceptor = null;
        INSTANCE.listeners.clear();
        listBehaviorListener = null;
        MessageItemLongClickActionManager.getInstance().clear();
        RongIMClient.init(application, appKey);
        if (!hooked) {
            RongIMClient.addOnReceiveMessageListener(INSTANCE.receiver);
            hooked = true;
        }
        if (application == INSTANCE.application) return;
        INSTANCE.application = application;
        RongUserInfoManager.getInstance().clear();
        INSTANCE.startedActivities = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                INSTANCE.startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                INSTANCE.startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        listBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return listBehaviorListener;
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        listeners.add(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, afterSent(callback));
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) return;
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, afterSent(callback));
    }

    /** Runs the interceptor's interceptOnSentMessage before the caller's callback. */
    private IRongCallback.ISendMediaMessageCallback afterSent(IRongCallback.ISendMessageCallback callback) {
        return new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, progress);
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onCanceled(message);
                }
            }

            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (interceptor != null) interceptor.interceptOnSentMessage(message);
                if (callback != null) callback.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (interceptor != null) interceptor.interceptOnSentMessage(message);
                if (callback != null) callback.onError(message, errorCode);
            }
        };
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    private final RongIMClient.OnReceiveMessageWrapperListener receiver = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) return true;
            for (RongIMClient.OnReceiveMessageWrapperListener l : listeners) l.onReceived(message, left, hasPackage, offline);
            if (startedActivities <= 0 && !message.getMessageConfig().isDisableNotification()) {
                RongIMClient.getInstance().getConversation(message.getConversationType(), message.getTargetId(), new RongIMClient.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation conversation) {
                        if (conversation != null && conversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                            showNotification(message);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
            return false;
        }
    };

    private void showNotification(Message message) {
        if (application == null) return;
        Context ctx = application;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title;
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(message.getTargetId());
            title = g != null ? g.getName() : message.getTargetId();
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(message.getTargetId());
            title = u != null ? u.getName() : message.getTargetId();
        }
        Intent intent = RouteUtils.conversationIntent(ctx, message.getConversationType(), message.getTargetId(), null);
        if (intent == null) return;
        intent.putExtra("messageId", message.getMessageId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(ctx, message.getMessageId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        DefaultInterceptor notificationInterceptor = RongConfigCenter.notificationConfig().getInterceptor();
        if (notificationInterceptor != null) pi = notificationInterceptor.onPendingIntent(pi, intent);
        int icon = ctx.getApplicationInfo().icon != 0 ? ctx.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        nm.notify(message.getMessageId(), new NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(RongConfigCenter.conversationConfig().getSummary(ctx, message.getContent()))
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build());
    }
}
