/*
 * Converts strings to and from Base64 with the platform codec in DEFAULT mode, which line-wraps
 * the encoded output. Text bytes use the platform default charset. Both methods return an empty
 * string instead of throwing when the input is null or, for decoding, is not valid Base64.
 */
package com.evlaro.android.utils;

import android.util.Base64;

/**
 * String to base64 convert util
 */
public class Base64Utils {

    /**
     * Base64编码
     */
    public static String encoder(String s) {
        String result = "";
        try {
            result = Base64.encodeToString(s.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Base64解码
     */
    public static String decoder(String s) {
        String result = "";
        try {
            byte[] bytes = s.getBytes();
            result = new String(Base64.decode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
        }
        return result;
    }
}
