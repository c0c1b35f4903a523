/*
 * Converts text to pinyin with the Pinyin library. It can give either the first letter of the
 * leading character or the whole string. Characters outside the range U+4E00 to U+9FA5 are either
 * copied unchanged or, for the first letter, replaced by "#".
 */
package com.evlaro.android.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

public class PingYinUtils {

    /**
     * 获取字符串拼音的第一个字母，如果首字不是汉字，则返回#
     *
     * @param chinese 汉字
     */
    public static String getPingYinFirstChar(String chinese) {
        // Null or empty input returns null rather than "#", so callers must handle null.
        if (chinese == null || TextUtils.isEmpty(chinese)) {
            return null;
        }
        // Trimming can leave nothing: for "   " the array has length 0 and the method falls
        // through to return "".
        char[] array = chinese.trim().toCharArray();
        if (array.length > 0) {
            char a = array[0];
            String tempStr = "";
            // Only the first character decides. A leading Chinese character yields the first
            // letter of its pinyin, while input such as "abc" or "1" followed by Chinese text
            // yields "#".
            if (Character.toString(a).matches("[\\u4E00-\\u9FA5]+")) {
                tempStr = Pinyin.toPinyin(a);
                if (tempStr != null && tempStr.length() > 0) {
                    return tempStr.substring(0, 1);
                }
            }
            return "#";
        }
        return "";
    }

    public static String getPingYin(String inputString) {
        if (inputString == null || TextUtils.isEmpty(inputString)) {
            return null;
        }
        inputString = inputString.trim();

        char[] input = inputString.trim().toCharArray();
        String tempStr = "";
        for (char temp : input) {
            // Each character in the range is replaced by its pinyin and every other character is
            // copied. No separator is inserted, so syllables and other characters run together.
            if (Character.toString(temp).matches("[\\u4E00-\\u9FA5]+")) {
                tempStr += Pinyin.toPinyin(temp);
            } else {
                tempStr += Character.toString(temp);
            }
        }
        return tempStr;
    }
}
