/*
 * Polls the page shown in a WebView once a minute and tells the page which version the server
 * reports. Each tick reads the page address, cookie and user agent on the main thread, fetches
 * that address with a cache-busting t parameter on one background thread, and passes the first
 * app-version meta content to the page's checkCurrentVersion back on the UI thread. start begins
 * or restarts polling, stop pauses it and destroy also ends the thread.
 */
package com.evlaro.android.ui.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 页面版本检测器
 * 负责：
 * 1. 每 INTERVAL_MS 拉取远端 HTML，提取 {@code <meta name="app-version" content="...">} 里的 content
 * 2. 把远端 commitId 回传给 H5 的 {@code checkCurrentVersion} 做对比提示
 */
final class WebContentRemoteVersionChecker {
    private static final long INTERVAL_MS = 60_000L;
    /**
     * Needs name before content inside the tag: <meta name="app-version" content="abc123"> yields
     * abc123, while a tag listing content first doesn't match.
     */
    private static final Pattern APP_VERSION_PATTERN =
            Pattern.compile("<meta[^>]*name=[\"']app-version[\"'][^>]*content=[\"']([^\"']+)[\"'][^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Scheduled work runs on the main thread, so fetchRemoteVersion reads the WebView and
     * CookieManager there and only the network call leaves it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Host host;

    private ExecutorService executor;
    @Nullable
    private Runnable work;

    interface Host {
        WebView getWebView();

        boolean isFinishingOrDestroyed();

        void runOnUiThread(Runnable action);
    }

    WebContentRemoteVersionChecker(Host host) {
        this.host = host;
    }

    void start() {
        // Cancels any pending tick first, so repeated calls keep a single timer and each one
        // restarts the full minute wait.
        stop();
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        work = () -> {
            fetchRemoteVersion();
            // Rescheduling from inside the task loops through the handler, not the stack; the next
            // tick is timed from when this one queued its fetch, not from when the fetch ends.
            start();
        };
        handler.postDelayed(work, INTERVAL_MS);
    }

    void stop() {
        Runnable current = work;
        if (current != null) {
            handler.removeCallbacks(current);
            work = null;
        }
    }

    void destroy() {
        stop();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void fetchRemoteVersion() {
        if (host.isFinishingOrDestroyed()) return;
        final WebView view = host.getWebView();
        if (view == null) return;

        // If getUrl is empty the original URL is tried; with neither, this tick does nothing.
        String current = view.getUrl();
        if (TextUtils.isEmpty(current)) {
            current = view.getOriginalUrl();
        }
        if (TextUtils.isEmpty(current)) return;

        Uri checkUri = buildNoCacheUri(current);
        if (checkUri == null) return;

        ExecutorService localExecutor = executor;
        if (localExecutor == null || localExecutor.isShutdown()) return;

        final String finalCurrent = current;
        final Uri finalCheckUri = checkUri;
        // Cookie and user agent are read here on the main thread and sent with the request, so the
        // server sees the same session as the WebView.
        final String cookie = CookieManager.getInstance().getCookie(finalCurrent);
        final WebSettings settings = view.getSettings();
        final String userAgent = settings != null ? settings.getUserAgentString() : null;

        localExecutor.execute(() -> {
            String html = fetchHtmlString(finalCheckUri.toString(), cookie, userAgent);
            if (TextUtils.isEmpty(html)) return;

            String remoteCommitId = extractAppVersionCommitId(html);
            if (TextUtils.isEmpty(remoteCommitId)) return;

            // The id is first escaped for a JSON string, then the whole JSON text for a
            // single-quoted JS literal: an id a"b becomes a\"b in the JSON and a\\"b in the
            // script, which JS reads back as a\"b and JSON parsing turns into a"b.
            String safeCommitId = remoteCommitId.replace("\\", "\\\\");
            safeCommitId = safeCommitId.replace("\"", "\\\"");
            String payloadForJs = "{\"remoteCommitId\":\"" + safeCommitId + "\"}";
            payloadForJs = escapeForSingleQuotedJs(payloadForJs);

            final String finalPayloadForJs = payloadForJs;
            host.runOnUiThread(() -> {
                if (host.isFinishingOrDestroyed()) return;
                WebView localWebView = host.getWebView();
                if (localWebView == null) return;
                String js = "javascript:checkCurrentVersion('" + finalPayloadForJs + "')";
                localWebView.loadUrl(js);
            });
        });
    }

    @Nullable
    private Uri buildNoCacheUri(String currentUrl) {
        try {
            return Uri.parse(currentUrl)
                    .buildUpon()
                    .clearQuery()
                    .fragment(null)
                    .build()
                    .buildUpon()
                    .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()))
                    .build();
        } catch (Exception ignore) {
            return null;
        }
    }

    @Nullable
    private String fetchHtmlString(String url, @Nullable String cookie, @Nullable String userAgent) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            connection = (HttpURLConnection) target.openConnection();
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Cache-Control", "no-store");
            connection.setRequestProperty("Pragma", "no-cache");
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                connection.setRequestProperty("User-Agent", userAgent);
            }

            int code = connection.getResponseCode();
            // Error responses are read too, so a non-2xx page holding the meta tag still reports a
            // version; any exception, including a timeout after 10 seconds, yields null.
            InputStream inputStream = (code >= 200 && code < 300)
                    ? connection.getInputStream()
                    : connection.getErrorStream();
            if (inputStream == null) return null;

            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            }
            return sb.toString();
        } catch (Exception ignore) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Nullable
    private String extractAppVersionCommitId(String html) {
        Matcher matcher = APP_VERSION_PATTERN.matcher(html);
        // Only the first matching tag counts, and a blank content value counts as none.
        if (!matcher.find()) return null;
        String content = matcher.group(1);
        if (content == null) return null;
        content = content.trim();
        return content.isEmpty() ? null : content;
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added before each quote
     * isn't doubled again.
     */
    private String escapeForSingleQuotedJs(String raw) {
        String escaped = raw.replace("\\", "\\\\");
        escaped = escaped.replace("'", "\\'");
        return escaped;
    }
}
