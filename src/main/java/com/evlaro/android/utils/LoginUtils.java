/*
 * Keeps one remembered login, the latest only, as a Gson JSON string in the otherMessage store of
 * SPLoginUtils, which clear() leaves alone. savaLoginRecord overwrites it on each call, and
 * getLoginRecord returns the raw JSON for the caller to parse.
 */
package com.evlaro.android.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.evlaro.android.bean.login.HistoryLoginBean;

/**
 * 历史登录账号记录，存在 otherMessage 中，退出登录后仍保留
 */
public class LoginUtils {
    private static final String KEY_HISTORY_LOGIN = "historyLoginBean";

    /**
     * @param type 1 手机号登录，2 微信登录
     */
    public static void savaLoginRecord(Context context, int type, String mobile, String userName, String headImage) {
        HistoryLoginBean historyLoginBean = new HistoryLoginBean();
        historyLoginBean.setType(type);
        historyLoginBean.setMobile(mobile);
        historyLoginBean.setUserName(userName);
        historyLoginBean.setHeadImage(headImage);
        // The same key is used every time, so a new login replaces the previous record rather than
        // adding to a list.
        SPLoginUtils.putOtherMessage(context, KEY_HISTORY_LOGIN, new Gson().toJson(historyLoginBean));
    }

    /**
     * @return HistoryLoginBean 的json，没有记录时为空字符串
     */
    public static String getLoginRecord(Context context) {
        // The String default makes getValue read a string. The cast holds because putValue stored
        // the JSON text with putString.
        return (String) SPLoginUtils.getOtherMessage(context, KEY_HISTORY_LOGIN, "");
    }
}
