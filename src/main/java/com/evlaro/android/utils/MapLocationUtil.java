/*
 * Maps numeric location error codes to fixed Chinese messages. Only codes 1, 2, 4, 6, 11, 12, 13
 * and 14 have text, so any other code, such as 3, falls through to the default branch.
 */
package com.evlaro.android.utils;

public class MapLocationUtil {
	/**
	 * 根据定位错误码返回错误描述，未知错误码返回空字符串
	 */
	public static String getErrorMessage(int errorCode){
		String errorMessage = "";
		switch (errorCode) {
			case 1:
				errorMessage = "一些重要参数为空，如context：";
				break;
			case 2:
				errorMessage = "定位失败，由于仅扫描到单个wifi，且没有基站信息，请重新尝试！";
				break;
			case 4:
				errorMessage = "请求服务器过程中的异常，多为网络情况差，链路不通导致";
				break;
			case 6:
				errorMessage = "定位服务返回定位失败。";
				break;
			case 11:
				errorMessage = "定位时的基站信息错误。";
				break;
			case 12:
				errorMessage = "缺少定位权限。";
				break;
			case 13:
				errorMessage = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用。";
				break;
			case 14:
				errorMessage = "GPS 定位失败，由于设备当前 GPS 状态差。";
				break;
			default:
				break;
		}
		return errorMessage;
	}
}
