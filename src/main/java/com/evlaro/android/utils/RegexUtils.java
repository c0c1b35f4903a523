/*
 * Validates mobile numbers and passwords with precompiled patterns; null or empty input always
 * gives false.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 表单校验：手机号、密码
 */
public class RegexUtils {
    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 手机号格式：1开头的11位数字
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 密码：8-20位，必须同时包含字母和数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z]).{8,20}$");

    public static boolean isMobilePhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE_PHONE.matcher(phone).matches();
    }

    /**
     * Looser than isMobilePhoneNumber: 13812345678 passes both, while 12812345678 passes only this
     * one because its second digit is 2.
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * The lookaheads need one digit and one letter anywhere: abc12345 passes, abcdefgh fails for
     * lack of a digit, and a 21-character mix fails on length.
     */
    public static boolean checkPassword(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }
}
