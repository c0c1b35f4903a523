package com.evlaro.android.utils;

import com.evlaro.android.bean.SelectMemberBean;
import com.google.gson.Gson;

/**
 * @Description: Gson conversions
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * 选择的成员 JSON 转对象
     */
    public static SelectMemberBean parseJsonToObj(String json) {
        return GSON.fromJson(json, SelectMemberBean.class);
    }

    /**
     * 选择的成员对象转 JSON
     */
    public static String parseObjToJson(SelectMemberBean selectMemberBean) {
        return GSON.toJson(selectMemberBean);
    }
}
