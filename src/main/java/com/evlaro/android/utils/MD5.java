/*
 * Turns a string's UTF-8 bytes into an MD5 digest and renders it as hex, always 32 characters
 * since the digest is 16 bytes.
 */
package com.evlaro.android.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，返回32位十六进制字符串
 */
public class MD5 {

    /**
     * @param upperCase true 返回大写，false 返回小写
     */
    public static String encrypt(String content, boolean upperCase) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected; it is rethrown
            // unchecked rather than returning a partial result.
            throw new IllegalStateException(e);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xFF makes the byte non-negative so the format prints exactly two
            // digits, e.g. byte -1 gives ff, not a sign-extended value.
            sb.append(String.format(upperCase ? "%02X" : "%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
