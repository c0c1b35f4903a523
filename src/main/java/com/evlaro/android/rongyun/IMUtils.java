/*
 * Connects the Rong IM client with the token saved at login, but only when the client is not
 * already connected.
 */
package com.evlaro.android.rongyun;

import android.util.Log;

import com.evlaro.android.utils.UserDataUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 融云相关操作
 */
public class IMUtils {

    private static final String TAG = "IMUtils";

    /**
     * 未连接时使用登录Token连接融云
     */
    public static void connectionRYCloud() {
        Log.e(TAG, "connectionRYCloud: 开始连接......");
        // Any status other than CONNECTED, including a connection still in progress, leads to a
        // new connect call.
        if (!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            // Without a saved login bean there is no token, so the method returns without
            // connecting.
            if (UserDataUtil.getLoginBean() == null) {
                return;
            }
            RongIM.connect(UserDataUtil.getLoginBean().getToken(), new RongIMClient.ConnectCallback() {

                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "融云连接成功");
                    Log.e(TAG, "onSuccess: " + s);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Log.e(TAG, "融云连接失败，错误码：" + errorCode);
                    // Both token error codes are only logged here. The client stays disconnected
                    // until connectionRYCloud is called again.
                    if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                        //Token错误，暂不处理
                    } else if (errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE)) {
                        //Token过期，暂不处理
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });
        }
    }



}
