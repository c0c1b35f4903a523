/*
 * Wraps a network failure in a new Throwable whose message is a user-facing hint and whose cause
 * is the original, so the detail stays available for logging. getErrorMessage chooses the hint by
 * exception type, and httpErrorMessage refines it by HTTP status code.
 */
package com.evlaro.android.utils;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转换为给用户看的提示
 */
public class ThrowableUtil {

    public static Throwable unifiedError(Throwable e) {
        return new Throwable(getErrorMessage(e), e);
    }

    private static String getErrorMessage(Throwable e) {
        // Both the Retrofit HttpException and the RxJava2 adapter's HttpException are checked, so
        // either source yields the status-code message.
        if (e instanceof HttpException) {
            return httpErrorMessage(((HttpException) e).code());
        } else if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            return httpErrorMessage(((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code());
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof NoRouteToHostException) {
            return "网络连接失败，请检查网络后重试";
        } else if (e instanceof SSLException) {
            return "安全证书校验失败";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        // Anything unmatched, a null e included, gets the generic message.
        return "请求失败，请稍后重试";
    }

    private static String httpErrorMessage(int code) {
        // Examples: 403 gives the no-permission text with its code, 504 is caught by the timeout
        // branch before the 5xx branch, and 400 falls through to the general text with its code.
        if (code == 401 || code == 403) {
            return "没有访问权限（" + code + "）";
        } else if (code == 404) {
            return "请求的地址不存在（404）";
        } else if (code == 408 || code == 504) {
            return "服务器响应超时，请稍后重试";
        } else if (code >= 500) {
            return "服务器异常（" + code + "），请稍后重试";
        }
        return "网络请求错误（" + code + "）";
    }
}
