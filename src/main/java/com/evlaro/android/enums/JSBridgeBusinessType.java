/*
 * String keys for the actions a web page can request from the native side through the JS bridge,
 * such as scanning a QR code, speech output or getting location.
 */
package com.evlaro.android.enums;

public interface JSBridgeBusinessType {

    /**
     * 扫一扫
     */
    String scanQRCode = "scanQRCode";
    /**
     * 屏蔽webview系统返回事件
     */
    String setWebViewShield = "setWebViewShield";
    /**
     * 刷新页面
     */
    String refreshPage = "refreshPage";
    /**
     * 打开个人页面
     */
    String openPersonalPage = "openPersonalPage";
    /**
     * As for every key except writeH5Log, the value is the field name itself.
     */
    String attendanceFace = "attendanceFace";
    /**
     * 打开链接
     */
    String openLink = "openLink";

    /**
     * 语音播报
     */
    String tts = "tts";

    /**
     * 获取定位
     */
    String getLocation = "getLocation";
    String refreshLocationAddress = "refreshLocationAddress";
    /**
     * 刷新用户的激活状态
     */
    String refreshUserActive = "refreshUserActive";
    /**
     * webview拦截返回事件
     */
    String interceptBackEvent = "interceptBackEvent";
    /**
     * H5日志
     */
    String writeH5Log = "WRITE_H5_LOG";
}
