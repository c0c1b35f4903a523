/*
 * Serializes request parameters to JSON with Gson and wraps the text in an OkHttp body typed
 * application/json with UTF-8. The three methods differ only in their input: a string map, a map
 * with arbitrary values, or ready JSON text.
 */
package com.evlaro.android.utils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    public static RequestBody getRequestBody(HashMap<String, String> param) {
        String strEntity = new Gson().toJson(param);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
    }

    /**
     * Object values let nested lists or maps serialize as JSON arrays and objects.
     */
    public static RequestBody getRequestBodyArray(HashMap<String, Object> param) {
        String strEntity = new Gson().toJson(param);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
    }

    /**
     * The string is sent as given, with no JSON check.
     */
    public static RequestBody getRequestBodyFromJsonStr(String param) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
    }
}
