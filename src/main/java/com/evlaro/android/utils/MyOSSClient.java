/*
 * OSS client whose endpoint can be replaced at run time by a value saved in SPUtils under
 * KEY_OSS_ENDPOINT. The choice is made once, in the constructor, so changing the setting affects
 * only clients built afterwards.
 */
package com.evlaro.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;

/**
 * 阿里云OSS客户端。设置了 KEY_OSS_ENDPOINT 时上传到该地址，否则到调用方给的 endpoint
 */
public class MyOSSClient extends OSSClient {
    /**
     * SharedPreferences(SPUtils) 中的OSS上传地址设置，与 Environment 中的key同一写法
     */
    public static final String KEY_OSS_ENDPOINT = "Environment_KEY_OSS_ENDPOINT";

    public MyOSSClient(Context context, String endpoint, OSSFederationCredentialProvider credentialProvider, ClientConfiguration conf) {
        super(context, endpointSetting(endpoint), credentialProvider, conf);
    }

    private static String endpointSetting(String endpoint) {
        String setting = SPUtils.getInstance().getString(KEY_OSS_ENDPOINT, "");
        // An empty or missing setting falls back to the caller's endpoint. Any non-empty value
        // wins, whatever it holds.
        return TextUtils.isEmpty(setting) ? endpoint : setting;
    }
}
