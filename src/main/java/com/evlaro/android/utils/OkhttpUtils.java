/*
 * Pretty-prints a JSON message into the debug log as a boxed block of lines under a heading.
 */
package com.evlaro.android.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp 日志输出
 */
public class OkhttpUtils {

    /**
     * 把json格式化后逐行输出到日志
     */
    public static void printJson(String tag, String msg, String headString) {
        String message;
        try {
            // Chooses object or array by the first character. Leading whitespace, any other start,
            // and text that fails to parse are all logged as given.
            if (msg.startsWith("{")) {
                message = new JSONObject(msg).toString(4);
            } else if (msg.startsWith("[")) {
                message = new JSONArray(msg).toString(4);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }
        LogUtils.d(tag, "╔═══ " + headString);
        // Each line gets its own log call and prefix, so indented JSON stays readable line by
        // line.
        for (String line : message.split("\n")) {
            LogUtils.d(tag, "║ " + line);
        }
        LogUtils.d(tag, "╚═══");
    }
}
