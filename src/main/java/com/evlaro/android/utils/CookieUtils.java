/*
 * Builds a WebView cookie from extra key–value pairs, but only while a login record is stored.
 * syncCookie gets the map from getCookieMap, serialises it to JSON, wraps it through makeCookie as
 * one cookie named cookieJson, and sets it for the URL.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.gson.Gson;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.LoginSuccessBean;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CookieUtils {
    private static final String TAG = "CookieUtils";

    /**
     * 同步WebView的Cookie
     */
    public static boolean syncCookie(String url, HashMap<String, String> cookieMapPlus) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        Map<String, String> cookieMap = getCookieMap(cookieMapPlus);
        JSONObject cookieJson = new JSONObject(cookieMap);
        LogUtils.e(TAG, "syncCookie: " + cookieJson);
        String cookieJsonString = makeCookie("cookieJson", cookieJson.toString());
        cookieManager.setCookie(url, cookieJsonString);
        String cookie = cookieManager.getCookie(url);
        // True whenever the URL has any cookie afterwards, which may include cookies set earlier
        // and not just this one.
        return !TextUtils.isEmpty(cookie);
    }

    public static Map<String, String> getCookieMap(HashMap<String, String> cookieMapPlus) {
        String usrExist = (String) SPLoginUtils.get(MyApplication.getContext(), "loginJson", "");

        // The parsed bean serves only as a presence check: an empty or absent stored login JSON
        // parses to null and gives an empty map.
        LoginSuccessBean bean = new Gson().fromJson(usrExist, LoginSuccessBean.class);
        Map<String, String> cookieMap = new HashMap<>();
        if (bean == null) {
            return cookieMap;
        } else {
            cookieMap.putAll(cookieMapPlus);
        }
        return cookieMap;
    }

    private static String makeCookie(String name, String value) {
        Date date = new Date();
        // Expiry is three days ahead: 3*24*1000*60*60 = 259,200,000 ms, and the trailing L keeps
        // the last multiplication in long.
        date.setTime(date.getTime() + 3 * 24 * 1000 * 60 * 60L);
        return (name + "=" + value + ";expires=" + date + ";" + "path=/");
    }
}
