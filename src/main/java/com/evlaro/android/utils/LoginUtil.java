package com.evlaro.android.utils;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.ui.activity.LoginMainActivity;

import io.rong.imlib.RongIMClient;

/**
 * 登录状态：是否登录、退出登录
 */
public class LoginUtil {

    /**
     * 当前用户的数据，退出登录时清除
     */
    private static final String[] USER_KEYS = {"key_client_token", "key_private_key", "key_account", "key_password",
            "key_login_success_bean", "key_person_info", "key_company_message", "permissionJson"};

    public static boolean isLogin() {
        return (boolean) SPLoginUtils.get(MyApplication.getContext(), "isLogin", false);
    }

    /**
     * 清除本地登录信息（包括 hasCompany），otherMessage（隐私协议、历史登录账号等）保留
     */
    public static void loginOut() {
        SPLoginUtils.clear(MyApplication.getContext());
        SPUtils.getInstance().remove(USER_KEYS);
    }

    /**
     * 退出登录并回到登录页
     */
    public static void loginOutAndStart() {
        RongIMClient.getInstance().logout();
        loginOut();
        LoginMainActivity.startActivity(MyApplication.getContext(), false, "");
    }

    /**
     * 被迫下线（如账号在其他设备登录），退出登录并在登录页提示原因
     */
    public static void abnormalLogoutAndStart(String message) {
        RongIMClient.getInstance().logout();
        loginOut();
        LoginMainActivity.startActivity(MyApplication.getContext(), true, message);
    }
}
