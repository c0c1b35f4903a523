/*
 * Delegates to UrlUtil.getURLDecoderString, so it has the same null and bad-input handling.
 */
package com.evlaro.android.utils;

public class URLEncoding {

    /**
     * URL解码（UTF-8）
     */
    public static String toURLDecoder(String str) {
        return UrlUtil.getURLDecoderString(str);
    }
}
