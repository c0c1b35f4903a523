/*
 * Runs a patrol as a foreground service. A START intent opens a session row, fetches the project's
 * fences from the server and starts location tracking. Each accepted point is buffered and written
 * to the database in batches. A STOP intent, including the one sent by the notification action,
 * closes the session with its counts. Database work, the buffer and both counters are handled only
 * on one worker thread: location callbacks reach it through posts, and start and stop arrive on
 * the main thread. Progress goes out as local broadcasts: LOCATION for each stored point, and
 * STATE with running, start_failed, location_error or stopped.
 */
package com.evlaro.android.sitepatrol.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.sitepatrol.fence.SitePatrolFenceManager;
import com.evlaro.android.sitepatrol.fence.SitePatrolFenceParser;
import com.evlaro.android.sitepatrol.location.PatrolLocationService;
import com.evlaro.android.sitepatrol.model.RemoteProjectInfoBean;
import com.evlaro.android.sitepatrol.storage.PatrolPointEntity;
import com.evlaro.android.sitepatrol.storage.PatrolSessionEntity;
import com.evlaro.android.sitepatrol.storage.SitePatrolDao;
import com.evlaro.android.sitepatrol.storage.SitePatrolDatabase;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.TokenManager;
import com.tencent.map.geolocation.TencentLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SitePatrolForegroundService extends Service {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ApiService apiService = RetrofitUtil.getService(ApiService.class);
    private final SitePatrolFenceParser fenceParser = new SitePatrolFenceParser();
    private final SitePatrolFenceManager fenceManager = new SitePatrolFenceManager();
    /**
     * Points not yet written to the database. It is read and changed only on the worker thread.
     */
    private final List<PatrolPointEntity> buffer = new ArrayList<>();
    private HandlerThread workerThread;
    private Handler workerHandler;
    private SitePatrolDao dao;
    private PatrolLocationService locationService;
    /**
     * Set on the main thread by each START. Worker tasks and point callbacks capture it when they
     * are posted, because a later START can change it.
     */
    private String sessionId;
    private String fenceId;
    /**
     * Counts for the current session only. They are reset on the worker when a START is handled
     * and are stored into the session row when it is closed.
     */
    private int pointCount;
    private int outOfFenceCount;
    /**
     * A single shared instance, so removeCallbacks can cancel a pending delayed flush before a new
     * one is scheduled.
     */
    private final Runnable delayedFlushRunnable = new Runnable() {
        @Override
        public void run() {
            flushBuffer();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The worker handler is created here, once per service instance. Every later post depends
        // on it existing before onStartCommand runs.
        dao = SitePatrolDatabase.getInstance(getApplicationContext()).dao();
        workerThread = new HandlerThread("site_patrol_worker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("com.evlaro.android.sitepatrol.action.START".equals(action)) {
            // A repeated START stops the current listener first, so only one location service
            // feeds points.
            if (locationService != null) {
                locationService.stop();
                locationService = null;
            }
            // Both ids are captured now because the field may change again before the worker runs
            // this task.
            String previousSessionId = sessionId;
            sessionId = intent.getStringExtra("session_id");
            fenceId = intent.getStringExtra("fence_id");
            String newSessionId = sessionId;
            workerHandler.post(() -> {
                // Points still buffered for the previous patrol are written and its row is closed
                // before the buffer and counters are reset for the new one.
                workerHandler.removeCallbacks(delayedFlushRunnable);
                flushBuffer();
                // The previous row is closed only when the session id changes and that row is
                // still open. Its counts come from the counters before they are reset below.
                if (previousSessionId != null && !previousSessionId.equals(newSessionId)) {
                    PatrolSessionEntity prev = dao.getSession(previousSessionId);
                    if (prev != null && prev.endTime == null) {
                        prev.endTime = System.currentTimeMillis();
                        prev.pointCount = pointCount;
                        prev.outOfFenceCount = outOfFenceCount;
                        dao.updateSession(prev);
                    }
                }
                pointCount = 0;
                outOfFenceCount = 0;
                // With ids missing, no row is inserted. A missing fence id also makes
                // startLocationInternal fail, and with no session id, points are later dropped in
                // handleAcceptedPoint.
                if (sessionId == null || fenceId == null) {
                    return;
                }
                PatrolSessionEntity s = new PatrolSessionEntity();
                s.id = sessionId;
                s.startTime = System.currentTimeMillis();
                s.endTime = null;
                s.pointCount = 0;
                s.outOfFenceCount = 0;
                // The fence id is stored in the fencePayload column.
                s.fencePayload = fenceId;
                s.distanceMeters = null;
                dao.insertSession(s);
            });
            // The service enters the foreground before the blocking fence request runs, and before
            // stopInternal can call stopForeground.
            startForegroundInternal();
            startLocationInternal();
            // If the system restarts a sticky service, it delivers a null intent. That falls
            // through to the final return without starting a patrol.
            return START_STICKY;
        }
        if ("com.evlaro.android.sitepatrol.action.STOP".equals(action)) {
            stopInternal(true);
            return START_NOT_STICKY;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // stopInternal(false) queues the final flush and session close on the worker. quitSafely
        // still runs messages already due, so that queued task completes before the thread ends.
        stopInternal(false);
        if (workerThread != null) {
            workerThread.quitSafely();
            workerThread = null;
        }
        super.onDestroy();
    }

    private void startForegroundInternal() {
        createNotificationChannelIfNeeded();
        Notification notification = buildNotification();
        // A fixed id, so each START replaces the same notification instead of adding another.
        startForeground(1397314629, notification);
    }

    private Notification buildNotification() {
        Intent stopIntent = new Intent(this, SitePatrolForegroundService.class);
        stopIntent.setAction("com.evlaro.android.sitepatrol.action.STOP");
        // The notification action sends STOP to this service. The immutable flag is applied from
        // API 23, where it exists.
        PendingIntent stopPi = PendingIntent.getService(this, 1, stopIntent, Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        return new NotificationCompat.Builder(this, "site_patrol")
                .setSmallIcon(R.mipmap.icon_logo_alpha)
                .setContentTitle("站点巡逻")
                .setContentText("巡逻中，后台持续记录轨迹，可随时结束")
                .setOngoing(true)
                .addAction(new NotificationCompat.Action(0, "结束巡逻", stopPi))
                .build();
    }

    private void createNotificationChannelIfNeeded() {
        // Notification channels exist only from API 26. The channel is created once, with low
        // importance.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm.getNotificationChannel("site_patrol") != null) {
            return;
        }
        NotificationChannel ch = new NotificationChannel(
                "site_patrol",
                "站点巡逻",
                NotificationManager.IMPORTANCE_LOW
        );
        nm.createNotificationChannel(ch);
    }

    private void startLocationInternal() {
        // Each failure path reports start_failed and then goes through stopInternal, which also
        // closes any session row that was opened.
        if (fenceId == null || fenceId.isEmpty()) {
            broadcastState("start_failed");
            stopInternal(true);
            return;
        }
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("source", "2");
            params.put("id", fenceId);
            // blockingFirst waits on the calling thread, which is the main thread here because
            // onStartCommand calls this method. Any exception from the request or the parsing ends
            // the start as a failure.
            BaseBean<RemoteProjectInfoBean> resp = apiService.getScreenProjectInfo(TokenManager.addTokens(params)).blockingFirst();
            // A null response passes null to setFences. The emptiness check below is what decides
            // whether tracking proceeds.
            fenceManager.setFences(resp == null ? null : fenceParser.parse(resp.getBody()));
        } catch (Exception e) {
            broadcastState("start_failed");
            stopInternal(true);
            return;
        }
        // Tracking requires at least one fence, because every accepted point is tested against the
        // fences.
        if (fenceManager.getFences().isEmpty()) {
            broadcastState("start_failed");
            stopInternal(true);
            return;
        }
        locationService = new PatrolLocationService(getApplicationContext(), fenceManager, new PatrolLocationService.Callback() {
            @Override
            public void onAcceptedPoint(TencentLocation location, boolean isOutOfFence) {
                // Moves work from the location thread to the worker, so the buffer and counters
                // are only changed there. The patrol is taken now, as a later START changes sessionId.
                String pointSessionId = sessionId;
                workerHandler.post(() -> handleAcceptedPoint(pointSessionId, location, isOutOfFence));
            }

            @Override
            public void onError(int error, String reason) {
                // Errors are only reported. The listener stays registered and later fixes are
                // still processed.
                broadcastState("location_error");
            }
        });
        // False when privacy consent is not recorded, or when the location manager rejects the
        // request.
        boolean ok = locationService.start();
        broadcastState(ok ? "running" : "start_failed");
        if (!ok) {
            stopInternal(true);
        }
    }

    private void handleAcceptedPoint(String pointSessionId, TencentLocation location, boolean isOutOfFence) {
        // Points that arrive without a session are dropped and not counted.
        if (pointSessionId == null) {
            return;
        }
        PatrolPointEntity p = new PatrolPointEntity();
        p.sessionId = pointSessionId;
        p.timestamp = location.getTime();
        p.lat = location.getLatitude();
        p.lng = location.getLongitude();
        p.accuracy = location.getAccuracy();
        p.speed = location.getSpeed();
        p.bearing = location.getBearing();
        p.isOutOfFence = isOutOfFence;
        buffer.add(p);
        pointCount++;
        if (isOutOfFence) {
            outOfFenceCount++;
        }
        // 攒够一批立即写库，否则延迟写入
        if (buffer.size() >= 5) {
            flushBuffer();
        } else {
            workerHandler.removeCallbacks(delayedFlushRunnable);
            workerHandler.postDelayed(delayedFlushRunnable, 2000L);
        }
        // The broadcast may go out before the point is actually written, since it can still be
        // waiting in the buffer.
        broadcastLocation(p);
    }

    private void flushBuffer() {
        if (buffer.isEmpty()) {
            return;
        }
        // The dao receives a copy so the buffer can be cleared right away. Points added later then
        // start a new batch.
        List<PatrolPointEntity> snapshot = new ArrayList<>(buffer);
        buffer.clear();
        dao.insertPoints(snapshot);
    }

    /**
     * onDestroy passes false because the service is already being destroyed.
     */
    private void stopInternal(boolean stopSelf) {
        if (locationService != null) {
            locationService.stop();
            locationService = null;
        }
        // The pending delayed flush is cancelled because the posted task flushes anyway.
        workerHandler.removeCallbacks(delayedFlushRunnable);
        workerHandler.post(() -> {
            flushBuffer();
            // The counters are not reset here. The next START resets them after the previous
            // session is closed.
            if (sessionId != null) {
                PatrolSessionEntity s = dao.getSession(sessionId);
                if (s != null) {
                    s.endTime = System.currentTimeMillis();
                    s.pointCount = pointCount;
                    s.outOfFenceCount = outOfFenceCount;
                    dao.updateSession(s);
                }
            }
            broadcastState("stopped");
            // stopSelf runs only after the worker has finished the writes. The onDestroy it leads
            // to then quits a worker that has nothing left to write.
            mainHandler.post(() -> {
                stopForeground(true);
                if (stopSelf) {
                    stopSelf();
                }
            });
        });
    }

    private void broadcastLocation(PatrolPointEntity p) {
        Intent intent = new Intent("com.evlaro.android.sitepatrol.action.LOCATION");
        intent.putExtra("session_id", p.sessionId);
        intent.putExtra("lat", p.lat);
        intent.putExtra("lng", p.lng);
        intent.putExtra("accuracy", p.accuracy);
        intent.putExtra("timestamp", p.timestamp);
        intent.putExtra("is_out_of_fence", p.isOutOfFence);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastState(String state) {
        Intent intent = new Intent("com.evlaro.android.sitepatrol.action.STATE");
        // This may be null when START came without a session id.
        intent.putExtra("session_id", sessionId);
        intent.putExtra("state", state);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
