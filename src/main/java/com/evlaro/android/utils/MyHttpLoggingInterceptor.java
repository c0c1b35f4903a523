/*
 * OkHttp interceptor that writes a readable trace of each call to a caller-supplied Logger, with
 * detail set by Level: request and status lines, then headers, then text bodies. The request goes
 * on unchanged and the response is returned as received; only its body is buffered, so it can
 * still be read afterwards. level is volatile and read once per call, so setLevel from another
 * thread takes effect on the next request without mixing levels within one trace.
 */
package com.evlaro.android.utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求日志拦截器：按级别把请求行、头和文本body交给 logger 输出，不改变请求和响应
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    public enum Level {
        /** 不输出 */
        NONE,
        /** 请求行和响应行 */
        BASIC,
        /** 加上请求头和响应头 */
        HEADERS,
        /** 加上文本body */
        BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Starts at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A local copy, so one call logs at one consistent level even if setLevel runs meanwhile.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        logger.log("--> " + request.method() + " " + request.url());
        if (logHeaders) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        if (logBody && requestBody != null) {
            // Writing a one-shot body here would use it up before the network sees it, so such
            // bodies and non-text ones only get a size line; contentLength may be -1 when unknown.
            if (isText(requestBody.contentType()) && !requestBody.isOneShot()) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                logger.log(buffer.readString(charsetOf(requestBody.contentType())));
            } else {
                logger.log("(" + requestBody.contentLength() + "-byte body omitted)");
            }
        }
        logger.log("--> END " + request.method());

        // Timing starts after the request has been logged, so tookMs covers only the rest of the
        // chain and the network.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            // Rethrown after logging, so callers see the same failure.
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // response.request() is used because the URL can differ from the sent request after
        // redirects further down the chain.
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            if (isText(responseBody.contentType())) {
                BufferedSource source = responseBody.source();
                // Asks the source to buffer the whole body. Reading a clone of the buffer leaves
                // the original bytes in place for whoever consumes the response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                // An empty body logs nothing between the status line and the END line.
                if (buffer.size() > 0) {
                    logger.log(buffer.clone().readString(charsetOf(responseBody.contentType())));
                }
            } else {
                logger.log("(binary body omitted)");
            }
        }
        logger.log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            logger.log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType mediaType) {
        // Uses the content type's charset parameter when given, otherwise UTF-8.
        return mediaType == null ? StandardCharsets.UTF_8 : mediaType.charset(StandardCharsets.UTF_8);
    }
}
