/*
 * Decodes percent-escapes and plus signs as UTF-8. Malformed input, such as a lone %, comes back
 * unchanged instead of throwing.
 */
package com.evlaro.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtil {

    /**
     * URL解码（UTF-8），null 返回 null
     */
    public static String getURLDecoderString(String str) {
        if (str == null) {
            return null;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        } catch (IllegalArgumentException e) {
            return str;
        }
    }
}
