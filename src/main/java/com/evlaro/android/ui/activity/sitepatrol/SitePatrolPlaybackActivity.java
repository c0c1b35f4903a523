/*
 * Plays back one patrol track on a map. initData reads the session id from the intent, and
 * loadData fetches the detail on a background thread and turns it into a session plus a thinned
 * list of points. render then draws the polyline, places a marker, and sizes the seek bar in
 * seconds from session start. Playback is a Runnable reposted on the main Handler that advances
 * currentIndex by one point per tick. The seek bar, play button and speed toggle all drive the
 * same currentIndex and playing flag, and updateUIForIndex moves the marker, bar and clock to
 * match.
 */
package com.evlaro.android.ui.activity.sitepatrol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.databinding.ActivitySitePatrolPlaybackBinding;
import com.evlaro.android.sitepatrol.model.RemotePatrolDetailBean;
import com.evlaro.android.sitepatrol.playback.SitePatrolPlaybackUtils;
import com.evlaro.android.sitepatrol.storage.PatrolPointEntity;
import com.evlaro.android.sitepatrol.storage.PatrolSessionEntity;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.DensityUtil;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.TokenManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SitePatrolPlaybackActivity extends BaseBindingActivity<ActivitySitePatrolPlaybackBinding> {

    private String sessionId;
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ApiService apiService = RetrofitUtil.getService(ApiService.class);

    private PatrolSessionEntity session;
    /**
     * Stays empty until loading finishes and is then replaced by the thinned list; while empty,
     * the UI methods return early.
     */
    private List<PatrolPointEntity> points = new ArrayList<>();

    private TencentMap tencentMap;
    private Polyline polyline;
    private Marker playbackMarker;

    /**
     * Index into points of the point currently shown, set both by the playback tick and by
     * seeking.
     */
    private int currentIndex;
    private boolean playing;
    /**
     * True while the user drags the seek bar, so updateUIForIndex stops writing progress and does
     * not fight the thumb.
     */
    private boolean userSeeking;
    private float speed = 1.0f;

    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops when paused or when there are fewer than two points; at the last point
            // playback switches itself off, so pressing play there ends at once.
            if (!playing || points == null || points.size() < 2) return;
            if (currentIndex >= points.size() - 1) {
                setPlaying(false);
                return;
            }

            // Delay follows the real time gap between points; long gaps are capped at 2s
            PatrolPointEntity p0 = points.get(currentIndex);
            PatrolPointEntity p1 = points.get(currentIndex + 1);
            // Out-of-order timestamps give a negative gap, which counts as zero and so gets the 50
            // ms floor below.
            long dt = Math.max(0, p1.timestamp - p0.timestamp);
            long delayMs;
            if (dt > 30_000) {
                delayMs = 2000;
            } else {
                delayMs = dt;
            }
            // Examples: a 1,000 ms gap at 2x gives 500 ms; a 60,000 ms gap is capped to 2,000 and
            // at 4x gives 500 ms; an 80 ms gap at 4x gives 20, which is raised to 50.
            delayMs = (long) Math.max(50, delayMs / speed);

            // The index advances before the UI update, so the first tick after play already moves
            // to the next point, and the camera follows the marker only during playback.
            currentIndex++;
            updateUIForIndex(currentIndex, true);

            mainHandler.postDelayed(this, delayMs);
        }
    };

    public static void startActivity(Context context, String sessionId) {
        Intent intent = new Intent(context, SitePatrolPlaybackActivity.class);
        intent.putExtra("sessionId", sessionId);
        context.startActivity(intent);
    }

    @Override
    public ActivitySitePatrolPlaybackBinding createDataBinding(Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_site_patrol_playback);
    }

    @Override
    public String returnTitle() {
        return "轨迹回放";
    }

    @Override
    public void initView() {
        tencentMap = mBinding.mapView.getMap();
        tencentMap.setBuilding3dEffectEnable(false);

        mBinding.btnPlayPause.setOnClickListener(v -> setPlaying(!playing));

        mBinding.tvSpeed.setOnClickListener(v -> {
            // Exact float comparisons hold because speed only ever takes these three assigned
            // values, cycling 1, 2, 4.
            if (speed == 1.0f) {
                speed = 2.0f;
            } else if (speed == 2.0f) {
                speed = 4.0f;
            } else {
                speed = 1.0f;
            }
            mBinding.tvSpeed.setText(((int) speed) + "x");
        });

        mBinding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; setProgress calls from updateUIForIndex arrive with
                // fromUser false and are ignored here.
                if (!fromUser || session == null || points == null || points.isEmpty()) return;
                // Progress is seconds since session start. For example, with points at +0, +5 s
                // and +10 s, progress 7 gives a target 7 s after start, and the search returns
                // index 2, the first point not earlier than that.
                long target = session.startTime + progress * 1000L;
                int idx = findIndexByTimestamp(target);
                currentIndex = idx;
                updateUIForIndex(currentIndex, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userSeeking = true;
                // Dragging pauses playback, and it stays paused after the drag ends.
                setPlaying(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userSeeking = false;
            }
        });
    }

    @Override
    public void initData() {
        sessionId = getIntent().getStringExtra("sessionId");
        // Without a session id there is nothing to load, so the screen closes.
        if (TextUtils.isEmpty(sessionId)) {
            finish();
            return;
        }
        loadData();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view receives the activity's resume, pause, stop and destroy events from these
        // overrides.
        mBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick before the map is destroyed, then stops the loader thread.
        setPlaying(false);
        ioExecutor.shutdownNow();
        if (mBinding.mapView != null) {
            mBinding.mapView.onDestroy();
        }
        super.onDestroy();
    }

    private void loadData() {
        ioExecutor.execute(() -> {
            try {
                HashMap<String, String> params = new HashMap<>();
                params.put("sessionId", sessionId);

                BaseBean<RemotePatrolDetailBean.DetailBody> response =
                        apiService.getDynamicIslandTrackDetail(TokenManager.addTokens(params)).blockingFirst();

                // A missing body shows the failure toast and leaves session null, so render and
                // seeking do nothing.
                RemotePatrolDetailBean.DetailBody body = response == null ? null : response.getBody();
                if (body == null) {
                    runOnUiThread(() -> ToastUtils.show("轨迹详情加载失败"));
                    return;
                }

                // session and points are assigned on the worker thread, and render is posted to
                // the UI thread once both are set.
                session = new PatrolSessionEntity();
                session.id = body.getSessionId();
                session.startTime = body.getStartTime();
                session.endTime = body.getEndTime();
                session.pointCount = body.getPointCount();

                List<PatrolPointEntity> pointList = new ArrayList<>();
                if (body.getPoints() != null) {
                    for (RemotePatrolDetailBean.TrackPoint item : body.getPoints()) {
                        PatrolPointEntity p = new PatrolPointEntity();
                        p.sessionId = body.getSessionId();
                        p.timestamp = item.getTime();
                        p.lat = item.getLat();
                        p.lng = item.getLng();
                        pointList.add(p);
                    }
                }

                // Points pass through SitePatrolPlaybackUtils.thinPoints before any use, so
                // indices, seeking and playback all refer to the thinned list.
                points = SitePatrolPlaybackUtils.thinPoints(pointList);

                // If the server gave no end time, the last kept point's timestamp serves as the
                // end, so the seek bar length can still be computed.
                if (session.endTime == null && !points.isEmpty()) {
                    session.endTime = points.get(points.size() - 1).timestamp;
                }
                runOnUiThread(this::render);
            } catch (Exception e) {
                runOnUiThread(() -> ToastUtils.show("轨迹详情加载失败"));
            }
        });
    }

    private void render() {
        if (session == null || points == null || points.isEmpty()) return;

        List<LatLng> ll = new ArrayList<>();
        for (PatrolPointEntity p : points) {
            ll.add(new LatLng(p.lat, p.lng));
        }

        polyline = tencentMap.addPolyline(new PolylineOptions()
                .addAll(ll)
                .color(0xFF2F80ED)
                .width(8f));

        // The marker starts at the first point, matching currentIndex 0.
        playbackMarker = tencentMap.addMarker(new MarkerOptions(ll.get(0)));
        fitTrackToScreen(ll);

        // The seek bar range is the session length in whole seconds, at least 1; for example, a
        // 125,400 ms session gives a max of 125.
        int max = (int) Math.max(1, (session.endTime - session.startTime) / 1000L);
        mBinding.sbProgress.setMax(max);
        updateUIForIndex(0, false);
    }

    private void updateUIForIndex(int idx, boolean moveCamera) {
        if (session == null || points == null || points.isEmpty()) return;
        // Clamped so that seek targets past the end land on the last point.
        idx = Math.max(0, Math.min(points.size() - 1, idx));

        PatrolPointEntity p = points.get(idx);
        LatLng latLng = new LatLng(p.lat, p.lng);

        if (playbackMarker != null) {
            playbackMarker.setPosition(latLng);
        }

        if (moveCamera) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }

        if (!userSeeking) {
            // Progress is the point's offset from session start in whole seconds, floored at 0 for
            // points before the start.
            int prog = (int) Math.max(0, (p.timestamp - session.startTime) / 1000L);
            mBinding.sbProgress.setProgress(prog);
        }

        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The clock is formatted in the fixed GMT+08 zone, whatever zone the device uses.
        fmt.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        mBinding.tvTime.setText(fmt.format(new Date(p.timestamp)));
    }

    private void fitTrackToScreen(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.isEmpty() || tencentMap == null || mBinding.mapView == null) {
            return;
        }
        // A single point has no area to bound, so it is centred at zoom 16 instead.
        if (latLngList.size() == 1) {
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 16f));
            return;
        }

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : latLngList) {
            boundsBuilder.include(point);
        }
        LatLngBounds bounds = boundsBuilder.build();
        // A 40 dp padding keeps the track away from the map edges.
        int padding = DensityUtil.dp2px(this, 40f);
        // Posted so the camera is fitted after the map view has been laid out
        mBinding.mapView.post(() -> tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding)));
    }

    private void setPlaying(boolean playing) {
        this.playing = playing;
        // Removing first means repeated play presses never queue two ticks at once.
        mainHandler.removeCallbacks(playRunnable);
        if (playing) {
            mBinding.btnPlayPause.setText("暂停");
            // post runs the first tick on the next main-loop pass, with no delay.
            mainHandler.post(playRunnable);
        } else {
            mBinding.btnPlayPause.setText("播放");
        }
    }

    // Binary search for the first point whose timestamp is not before ts
    private int findIndexByTimestamp(long ts) {
        // Relies on points being in timestamp order. If every timestamp is earlier than ts, lo
        // climbs to the last index, so a target past the end returns size - 1.
        if (points == null || points.isEmpty()) return 0;
        int lo = 0;
        int hi = points.size() - 1;
        // The answer always stays within lo..hi; mid is below hi, so each step narrows the range
        // and the loop ends.
        while (lo < hi) {
            int mid = (lo + hi) / 2;
            long midTs = points.get(mid).timestamp;
            if (midTs < ts) {
                lo = mid + 1;
            } else {
                hi = mid;
            }
        }
        return lo;
    }
}
