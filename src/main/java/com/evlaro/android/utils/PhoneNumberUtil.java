/*
 * Checks phone number strings. One check tests only for a length of 11; the other tests the string
 * against a mobile-number pattern.
 */
package com.evlaro.android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PhoneNumberUtil {


	/**
	 * 验证手机号长度是否为11位
	 */
	public static boolean isMobileNO(String mobileNums) {

		if (TextUtils.isEmpty(mobileNums)) return false;

		return mobileNums.length() == 11;
	}

	/*** 检测手机号码格式 */
	public static boolean isPhoneNumber(String phone) {
		if (TextUtils.isEmpty(phone)) {
			return false;
		} else {
			//1 第一位为1   2 第二位为3或4或5或6或7或8或9
			//3 其他位置可以为数字 4 11位数
			String telRegex = "^1[3|4|5|6|7|8|9]\\d{9}$";
			// The ^ and $ anchors make `find()` match the whole string, so inputs longer or
			// shorter than 11 characters are rejected.
			return Pattern.compile(telRegex).matcher(phone).find();
		}
	}
}
