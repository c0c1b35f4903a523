/*
 * Stores values as JSON strings in preferences through SPLoginUtils and reads them back, either as
 * one object or as a list. Gson handles both directions. Reads pass "" as the default for a
 * missing key. Every exception is caught, so a failed write does nothing and a failed read gives
 * null. The listener variants just call the synchronous readers and hand the result to the
 * listener on the calling thread.
 */
package com.evlaro.android.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.evlaro.android.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SensitiveWordCacheUtils {
    private static final String TAG = "SensitiveWordCacheUtils"; //日志标签

    /**
     * Key name under which the sensitive word data is stored.
     */
    public static String sensitiveWord = "sensitiveWord";//敏感词汇数据key
    /**
     * 缓存数据
     *
     * @param key       key
     * @param t         value
     * @param classType 弄不清数据类型的用JsonElement类型，否则传具体类型
     */
    public static <T> void putCacheValue(String key, Object t, Class<T> classType) {
        try {
            Gson gson = new Gson();
            String jsonDatas = gson.toJson(t, classType);
            // The value is kept as a JSON string, which getCacheValue and getListCacheValue parse
            // back.
            SPLoginUtils.putOtherMessage(MyApplication.getContext(),key, jsonDatas);
            Log.e("SensitiveWordCacheUtils", "putCacheValue: "+key+"========="+jsonDatas);

        } catch (Exception e) {
        }
    }

    /**
     * 读取缓存数据
     *
     * @param key
     * @param classType
     * @return
     */

    private static <T> T getCacheValue(String key, Class<T> classType) {
        T t = null;
        try {
            // The cast expects the stored value to be a String. Any other type throws, and the
            // catch turns it into null.
            String temp = (String) SPLoginUtils.getOtherMessage(MyApplication.getContext(),key, "");
            Gson gson = new Gson();
            // For a missing key, the default "" reaches Gson, which returns null for empty input.
            // An absent entry therefore reads as null, the same as a failure.
            t = gson.fromJson(temp, classType);
            Log.e("SensitiveWordCacheUtils", "getCacheValue: "+key+"========="+(t==null?null:t.getClass().getSimpleName()));
        } catch (Exception e) {
            t = null;
        }
        return t;
    }

    public static <T> List<T> getListCacheValue(String key, Class<T> modelClass) {
        List<T> resultT = null;
        try {
            resultT = new ArrayList<>();
            Gson gson = new Gson();
            //加入解析器
            JsonParser parser = new JsonParser();
            String temp = (String) SPLoginUtils.getOtherMessage(MyApplication.getContext(),key, "");
            //获取数据的列表，并遍历封装数据对象
            for (JsonElement elem : parser.parse(temp).getAsJsonArray()) {
                // If one element fails to convert, the whole list is discarded and null is
                // returned.
                resultT.add(gson.fromJson(elem, modelClass));
            }
            Log.e("SensitiveWordCacheUtils", "getCacheValue: "+key+"========="+(resultT==null?null:resultT.getClass().getSimpleName()));

        } catch (Exception e) {
            resultT = null;
        }
        return resultT;
    }

    /**
     * 使用回调接口读取缓存数据
     *
     * @param key
     * @param classType
     * @param loadCacheListener
     */
    public static <T> void getCacheValue(String key, Class<T> classType, LoadCacheListener<T> loadCacheListener) {
        // Runs synchronously on the caller's thread. The listener receives null for a missing or
        // unreadable entry and must handle it.
        T t = getCacheValue(key, classType);
        loadCacheListener.loadCacheSuccess(t);
    }

    /**
     * 使用List接口读取缓存数据
     *
     * @param key
     * @param classType
     * @param loadCacheListCacheListener
     */
    public static <T> void getListCacheValue(String key, Class<T> classType, LoadListCacheListener<T> loadCacheListCacheListener) {
        // The listener receives null, not an empty list, when the entry is missing, is not an
        // array, or fails to parse.
        List<T> t = getListCacheValue(key, classType);
        loadCacheListCacheListener.loadCacheSuccess(t);
    }

    public interface LoadCacheListener<T> {
        public void loadCacheSuccess(T t);
    }

    public interface LoadListCacheListener<T> {
        public void loadCacheSuccess(List<T> t);
    }
}
