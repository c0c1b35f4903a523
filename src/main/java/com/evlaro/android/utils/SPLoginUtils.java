/*
 * Routes typed key-value pairs into three SharedPreferences files. Every put and get goes through
 * putValue and getValue, which pick the typed call from the runtime type of the value or of the
 * default. A key must therefore be read with a default of the same type it was written with.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录相关的本地存储。
 * get/put 存当前登录会话（isLogin、token、loginJson、hasCompany ...），退出登录时整体清空；
 * getOtherMessage/putOtherMessage 存与会话无关的信息（agreeDeclare、historyLoginBean ...），退出登录后保留。
 */
public class SPLoginUtils {
    /**
     * These file names are what is stored on disk; renaming one leaves existing data under the old
     * name unread.
     */
    private static final String LOGIN_FILE_NAME = "sp_login";
    private static final String OTHER_FILE_NAME = "sp_other_message";
    private static final String PUSH_FILE_NAME = "sp_push_message";

    public static void put(Context context, String key, Object value) {
        putValue(context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object get(Context context, String key, Object defValue) {
        return getValue(context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE), key, defValue);
    }

    public static void putOtherMessage(Context context, String key, Object value) {
        putValue(context.getSharedPreferences(OTHER_FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object getOtherMessage(Context context, String key, Object defValue) {
        return getValue(context.getSharedPreferences(OTHER_FILE_NAME, Context.MODE_PRIVATE), key, defValue);
    }

    /**
     * 推送消息的附加数据，以消息id为key
     */
    public static void putPushMessageData(Context context, String key, Object value) {
        putValue(context.getSharedPreferences(PUSH_FILE_NAME, Context.MODE_PRIVATE), key, value);
    }

    public static Object getPushMessageData(Context context, String key, Object defValue) {
        return getValue(context.getSharedPreferences(PUSH_FILE_NAME, Context.MODE_PRIVATE), key, defValue);
    }

    /**
     * 清空登录会话和推送数据，otherMessage 保留
     */
    public static void clear(Context context) {
        // Both files are emptied with apply, so the in-memory state is clear at once while the
        // disk writes happen in the background.
        context.getSharedPreferences(LOGIN_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences(PUSH_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    private static void putValue(SharedPreferences sp, String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Boolean, Integer, Long and Float go to their typed calls and null removes the key.
        // Anything else, a Double or a bean included, is stored as its toString() text, e.g. 1.5d
        // becomes the string 1.5.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so put returns
        // without waiting.
        editor.apply();
    }

    private static Object getValue(SharedPreferences sp, String key, Object defValue) {
        // The default's type picks the getter. Reading a key stored as another type makes
        // SharedPreferences throw ClassCastException, e.g. get with default 0 for a key saved as a
        // String.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Reached for a String or null default. Any other default type, such as a Double, fails
        // this cast with ClassCastException.
        return sp.getString(key, (String) defValue);
    }
}
