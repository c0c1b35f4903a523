/*
 * Checks that ThrowableUtil.unifiedError maps each kind of exception to a fixed, user-facing
 * Chinese message and keeps the original exception as its cause. The kinds covered are timeouts,
 * unreachable hosts, HTTP status codes, JSON parsing failures and anything else. Each test builds
 * an exception, passes it through messageOf and compares the resulting message.
 */
package com.evlaro.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ThrowableUtilTest {

    private static String messageOf(Throwable e) {
        return ThrowableUtil.unifiedError(e).getMessage();
    }

    /**
     * Wraps a Retrofit error Response with the given status and a small text/plain body; only the
     * status code matters to the assertions. Retrofit's Response.error rejects codes below 400, so
     * only error statuses can be built this way.
     */
    private static HttpException httpError(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "error")));
    }

    @Test
    public void timeoutsAndMissingConnectionHaveTheirOwnMessages() {
        assertEquals("网络连接超时，请稍后重试", messageOf(new SocketTimeoutException("timeout")));
        // An unresolved host and a refused connection (next line) expect the same message, which
        // differs from the timeout message.
        assertEquals("网络连接失败，请检查网络后重试", messageOf(new UnknownHostException("cloud.example")));
        assertEquals("网络连接失败，请检查网络后重试", messageOf(new ConnectException("refused")));
    }

    @Test
    public void httpErrorsNameTheStatus() {
        assertEquals("请求的地址不存在（404）", messageOf(httpError(404)));
        assertEquals("服务器异常（500），请稍后重试", messageOf(httpError(500)));
        assertEquals("服务器响应超时，请稍后重试", messageOf(httpError(504)));
        // For 401 only the presence of the code in the message is checked, not the whole text.
        assertTrue(messageOf(httpError(401)).contains("401"));
    }

    @Test
    public void parseErrorsAndOthers() {
        assertEquals("数据解析错误", messageOf(new JsonSyntaxException("Expected BEGIN_OBJECT")));
        assertEquals("数据解析错误", messageOf(new JSONException("bad json")));
        // An exception of no recognised kind falls to the generic retry message.
        assertEquals("请求失败，请稍后重试", messageOf(new IllegalStateException("x")));
    }

    @Test
    public void originalErrorIsKeptAsCause() {
        SocketTimeoutException e = new SocketTimeoutException();
        // assertSame checks identity: the cause must be the very object passed in, not a copy.
        assertSame(e, ThrowableUtil.unifiedError(e).getCause());
    }
}
