package com.evlaro.android.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;
import java.io.InputStream;

/**
 * @Description: fastjson conversions and reading JSON files from assets
 */
public class JsonUtils {

    /**
     * 不是 JSON 时返回 null
     */
    public static <T> T jsonToObjectForFastJson(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String objectToJsonForFastJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * 读取 assets 下的 JSON 文件，读取失败返回""
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            return FileUtils.readUtf8(in);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
