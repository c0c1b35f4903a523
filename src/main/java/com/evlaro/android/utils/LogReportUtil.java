package com.evlaro.android.utils;

import com.evlaro.android.api.ApiService;

import java.util.HashMap;

/**
 * 上报操作日志（登录、退出登录等）到服务器
 */
public class LogReportUtil {
    private static final String TAG = "LogReportUtil";

    public static void uploadLog(String title, String content) {
        uploadLog(UserDataUtil.getUserId(), title, content);
    }

    /**
     * 参数在调用时即签名，之后清除登录信息不影响本次上报
     */
    public static void uploadLog(String userId, String title, String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("title", title);
        map.put("content", content);
        map.put("logTime", String.valueOf(System.currentTimeMillis()));
        RetrofitUtil.getService(ApiService.class)
                .uploadLog(RequestBodyUtil.getRequestBodyArray(TokenManager.addObjectTokens(map)))
                .subscribe(bean -> LogUtils.e(TAG, "uploadLog: " + title + " " + bean.isSuccess()),
                        throwable -> LogUtils.e(TAG, "uploadLog onError: " + throwable.getMessage()));
    }
}
