/*
 * Classifies connectivity as NORMAL, WEAK or OFFLINE by combining platform network callbacks with
 * periodic HTTP probes, and tells one listener about changes. Public calls only post work to the
 * main looper, so state is read and changed there, while each HTTP request runs on a single-thread
 * scheduler and posts its result back. Probe outcomes fill a sliding window, and only a full
 * window of bad results gives WEAK. Activity lifecycle callbacks stop the scheduler when no
 * activity is started and restart it when one returns. Probes and listener calls happen only
 * between start and stop.
 */
package com.evlaro.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WeakNetworkMonitor {

    public enum State {
        NORMAL,
        WEAK,
        OFFLINE
    }

    public interface Listener {
        void onStateChanged(State state);
    }


    /**
     * Fixed delay between scheduled probes. It is read only when a scheduler is created, so a
     * change applies from the next startScheduler.
     */
    private static long PROBE_INTERVAL_MS = 5_000L;

    /**
     * A probe that gets a good response code but takes longer than this many milliseconds still
     * counts as bad.
     */
    private static long WEAK_THRESHOLD_MS = 2500L;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Sliding window of recent probe outcomes, where true means bad. The capacity is only an
     * initial size; recordProbeResult trims the window to RECENT_WINDOW_SIZE.
     */
    private final Deque<Boolean> recentBadResults = new ArrayDeque<>(WeakNetworkMonitor.RECENT_WINDOW_SIZE);
    private static int RECENT_WINDOW_SIZE = 3;

    /**
     * Used as both the connect and the read timeout, so one probe can take up to about twice this
     * long; a timeout throws and counts as bad.
     */
    private static int PROBE_TIMEOUT_MS = 3_000;

    private String probeUrl = "https://www.baidu.com/";

    private Application application;
    private Listener listener;
    private ScheduledExecutorService scheduler;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private volatile boolean started = false;
    /**
     * currentState changes on every evaluation, while lastNotifiedState keeps the last value given
     * to the listener so repeats can be suppressed.
     */
    private volatile State currentState = State.NORMAL;
    private volatile State lastNotifiedState = State.NORMAL;
    /**
     * Counts started activities from lifecycle callbacks. It begins at zero even if activities are
     * already started when start runs, which is why onActivityStopped clamps it at zero.
     */
    private int startedActivityCount = 0;
    private boolean isForeground = true;

    /**
     * Changes static settings shared by every instance. Window size, threshold and timeout are
     * read on each probe, but the interval is read only when a scheduler is next created.
     */
    public static void updateConfig(long probeIntervalMs, int recentWindowSize, long weakThresholdMs, int probeTimeoutMs) {
        PROBE_INTERVAL_MS = probeIntervalMs;
        RECENT_WINDOW_SIZE = recentWindowSize;
        WEAK_THRESHOLD_MS = weakThresholdMs;
        PROBE_TIMEOUT_MS = probeTimeoutMs;
    }

    public void setProbeUrl(String probeUrl) {
        this.probeUrl = probeUrl;
    }

    public State getCurrentState() {
        return currentState;
    }

    public void start(Context context, Listener listener) {
        // The application context is taken so the monitor keeps no reference to the caller's
        // activity.
        mainHandler.post(() -> startInternal(context.getApplicationContext(), listener));
    }

    public void stop() {
        mainHandler.post(this::stopInternal);
    }

    /**
     * Forces a listener call with the current state even when it equals the last one notified.
     */
    public void notifyCurrentState() {
        mainHandler.post(() -> updateState(currentState, true));
    }

    public void probeOnce() {
        mainHandler.post(this::probe);
    }

    private void startInternal(Context context, Listener listener) {
        // A second start while running is ignored and keeps the first listener; otherwise state
        // and window are reset so a restart begins at NORMAL with no history.
        if (started) return;
        started = true;
        this.listener = listener;
        currentState = State.NORMAL;
        lastNotifiedState = State.NORMAL;
        recentBadResults.clear();

        application = (Application) context;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        registerNetworkCallback();
        registerLifecycleCallbacks(application);

        isForeground = true;
        // probe needs a scheduler to run its request, so the scheduler is started first.
        startScheduler();
        probe();
    }

    private void stopInternal() {
        if (!started) return;
        started = false;

        // The callbacks are unregistered before application and connectivityManager are cleared,
        // because the unregister methods return early when those fields are null.
        unregisterLifecycleCallbacks();
        stopScheduler();
        unregisterNetworkCallback();

        connectivityManager = null;
        listener = null;
        application = null;
        recentBadResults.clear();
    }

    private void startScheduler() {
        if (scheduler != null && !scheduler.isShutdown()) return;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The task only posts probe to the main thread, so the started check and the window stay
        // on that thread. The zero initial delay triggers a probe as soon as the scheduler starts.
        scheduler.scheduleWithFixedDelay(() -> mainHandler.post(this::probe), 0L, PROBE_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void stopScheduler() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private void registerLifecycleCallbacks(Application app) {
        if (lifecycleCallbacks != null) return;
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) {}
            // Only the step from zero started activities to one restarts probing, with an
            // immediate probe, and only while the monitor is running.
            @Override public void onActivityStarted(Activity a) {
                if (startedActivityCount == 0) {
                    isForeground = true;
                    if (started) {
                        startScheduler();
                        probe();
                    }
                }
                startedActivityCount++;
            }
            @Override public void onActivityResumed(Activity a) {}
            @Override public void onActivityPaused(Activity a) {}
            @Override public void onActivityStopped(Activity a) {
                startedActivityCount--;
                // When the last started activity stops, the scheduler is shut down. probe then
                // sends no HTTP request because it finds no scheduler, but network callbacks still
                // report OFFLINE and NORMAL.
                if (startedActivityCount <= 0) {
                    startedActivityCount = 0;
                    isForeground = false;
                    stopScheduler();
                }
            }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            @Override public void onActivityDestroyed(Activity a) {}
        };
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private void unregisterLifecycleCallbacks() {
        if (lifecycleCallbacks == null || application == null) return;
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        lifecycleCallbacks = null;
    }

    private void registerNetworkCallback() {
        if (connectivityManager == null) return;

        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Network callbacks arrive off the main thread, so they post. An available network
                // is reported NORMAL at once and then checked by a probe.
                mainHandler.post(() -> {
                    updateState(State.NORMAL, false);
                    probe();
                });
            }

            @Override
            public void onLost(Network network) {
                // Losing any network with internet capability reports OFFLINE, even if another one
                // remains; the next probe checks the active network again.
                mainHandler.post(() -> updateState(State.OFFLINE, false));
            }
        };

        try {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        } catch (Exception e) {
            // Leaving the callback null on failure makes unregisterNetworkCallback skip it.
            networkCallback = null;
        }
    }

    private void unregisterNetworkCallback() {
        if (connectivityManager == null || networkCallback == null) return;
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {

        } finally {
            networkCallback = null;
        }
    }

    private void probe() {
        if (!started) return;
        // With no active internet network, OFFLINE is reported without sending a request.
        if (!isNetworkConnected()) {
            updateState(State.OFFLINE, false);
            return;
        }
        // A local copy is taken, so the null check and execute use the same scheduler.
        ScheduledExecutorService scheduler = this.scheduler;
        if (scheduler == null) return;

        scheduler.execute(() -> {
            boolean bad = true;
            HttpURLConnection connection = null;
            long start = SystemClock.elapsedRealtime();
            try {
                URL url = new URL(probeUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setUseCaches(false);
                connection.setInstanceFollowRedirects(true);
                connection.setConnectTimeout(PROBE_TIMEOUT_MS);
                connection.setReadTimeout(PROBE_TIMEOUT_MS);
                connection.setRequestMethod("GET");
                connection.connect();

                int code = connection.getResponseCode();
                long costMs = SystemClock.elapsedRealtime() - start;

                // Example with defaults: HTTP 200 after 2600 ms is bad because it exceeds 2500 ms,
                // 200 after 800 ms is good, and 404 is bad at any speed. Redirects are followed,
                // so the code comes from the final response.
                bad = code < 200 || code >= 400 || costMs > WEAK_THRESHOLD_MS;
            } catch (Exception e) {
                // A malformed URL, a failed connection and a timeout all count as bad.
                bad = true;
            } finally {
                if (connection != null) connection.disconnect();
            }
            final boolean badResult = bad;
            mainHandler.post(() -> recordProbeResult(badResult));
        });
    }

    /**
     * Example with window size 3: bad, bad, good gives NORMAL; after two more bad results the
     * window holds three bad ones and gives WEAK. Fewer than three results never give WEAK. A size
     * of 0 empties the deque each time, which makes the check below true.
     */
    private void recordProbeResult(boolean bad) {
        if (!started) return;
        recentBadResults.addLast(bad);
        while (recentBadResults.size() > RECENT_WINDOW_SIZE) {
            recentBadResults.removeFirst();
        }

        // Weak only when every probe in a full window was bad
        boolean weak = recentBadResults.size() == RECENT_WINDOW_SIZE && !recentBadResults.contains(false);
        State nextState = weak ? State.WEAK : State.NORMAL;
        // Connectivity is checked again, so a result that arrives after the network dropped
        // reports OFFLINE instead.
        updateState(isNetworkConnected() ? nextState : State.OFFLINE, false);
    }

    /**
     * currentState is always updated, but the listener runs only when the state differs from the
     * last notified one or force is set; WEAK followed by WEAK gives no second call.
     */
    private void updateState(State state, boolean force) {
        currentState = state;
        if (!force && state == lastNotifiedState) return;
        lastNotifiedState = state;
        if (listener != null) listener.onStateChanged(state);
    }

    /**
     * Uses the active network's capabilities from API 23 and NetworkInfo below that. A null
     * manager, as after stop, or any exception counts as disconnected.
     */
    private boolean isNetworkConnected() {
        if (connectivityManager == null) return false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                if (network == null) return false;
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
