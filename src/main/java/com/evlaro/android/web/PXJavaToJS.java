/*
 * Passes device brand, model, OS release and a fixed app version string to the page's requestInfo
 * JavaScript function by loading a javascript: URL. The map's toString gives key=value pairs with
 * no fixed order.
 */
package com.evlaro.android.web;

import android.os.Build;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class PXJavaToJS {
    public static void writeRequestInfoToJS(WebView mWebView){
        Map<String,Object> mapInfo = new HashMap();
        mapInfo.put("model", Build.BRAND);//手机品牌
        mapInfo.put("systemVersion", Build.VERSION.RELEASE);//手机安装的android版本
        mapInfo.put("systemName", Build.MODEL);//手机型号
        mapInfo.put("version", "2.6.6");//App版本号
        String execString = "javascript:requestInfo("+"\' "+mapInfo.toString()+"\')";
        mWebView.loadUrl(execString);
    }
}
