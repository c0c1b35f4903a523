/*
 * Process-wide singleton over one SharedPreferences file, reached through MyApplication's context,
 * with typed put and get and a batch remove. It holds no state of its own, so every call goes back
 * to getSharedPreferences, and writes are applied asynchronously.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlaro.android.application.MyApplication;

/**
 * SharedPreferences 存储：token、用户数据、水印、服务器地址等设置
 */
public class SPUtils {
    private static final String FILE_NAME = "sp_utils";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 每次取当前 Application 的，系统按文件名缓存
     */
    private SharedPreferences sp() {
        // Any call made before MyApplication can supply its context fails here, since no reference
        // is kept.
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void remove(String... keys) {
        // All keys go into one editor and one apply, so they are removed together; passing no keys
        // changes nothing.
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
