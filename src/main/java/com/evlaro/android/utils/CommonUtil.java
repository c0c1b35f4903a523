/*
 * Holds independent static helpers: repeated Base64 encoding of passwords, primitive and wrapper
 * class checks, and an email format check.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;

import java.nio.charset.StandardCharsets;

/**
 * @Description: common helpers: password encoding, type checks, email check
 */
public class CommonUtil {

    /**
     * 密码加密：对密码做 times 次 Base64 编码（UTF-8，不换行），服务端按同样的次数比对
     */
    public static String getBase64Password(String password, int times) {
        String result = password;
        for (int i = 0; i < times; i++) {
            // Each pass encodes the UTF-8 bytes of the previous result, so the length grows by
            // about four thirds. A 6-byte password becomes 8 characters after one pass and 12
            // after two; times of 0 returns the password unchanged.
            result = Base64.encodeToString(result.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return result;
    }

    /**
     * 是否基本类型（int、long、boolean...）
     */
    public static boolean isBaseClass(Class<?> clazz) {
        return clazz.isPrimitive();
    }

    /**
     * 是否基本类型的包装类（Integer、Long、Boolean...）
     */
    public static boolean isWrapClass(Class<?> clazz) {
        try {
            // Wrapper classes expose a static TYPE field that holds their primitive class, for
            // example Integer.TYPE is int.class. A class without that field throws, which gives
            // false.
            return ((Class<?>) clazz.getField("TYPE").get(null)).isPrimitive();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 邮箱格式校验
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
