/*
 * Runs a site-patrol screen on a Tencent map. At launch it fetches the user's fence id and fence
 * shapes on a single background thread, draws the shapes and checks one fresh location against
 * them. Starting a patrol goes through a disclosure dialog, then checks for agreement, map, fences
 * and fence id, then location permissions, then one location fix. Only then does it launch the
 * foreground service under a new session id. Local broadcasts from the service supply points,
 * which are drawn, counted and uploaded five at a time, and a main-thread runnable refreshes the
 * elapsed time each second.
 */
package com.evlaro.android.ui.activity.sitepatrol;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.evlaro.android.R;
import com.evlaro.android.api.ApiService;
import com.evlaro.android.application.MyApplication;
import com.evlaro.android.bean.BaseBean;
import com.evlaro.android.databinding.ActivitySitePatrolBinding;
import com.evlaro.android.sitepatrol.fence.SitePatrolCircleFence;
import com.evlaro.android.sitepatrol.fence.SitePatrolFence;
import com.evlaro.android.sitepatrol.fence.SitePatrolFenceManager;
import com.evlaro.android.sitepatrol.fence.SitePatrolFenceParser;
import com.evlaro.android.sitepatrol.fence.SitePatrolFencePolygon;
import com.evlaro.android.sitepatrol.model.FencePermissionBody;
import com.evlaro.android.sitepatrol.model.RemoteProjectInfoBean;
import com.evlaro.android.sitepatrol.service.SitePatrolForegroundService;
import com.evlaro.android.sitepatrol.storage.PatrolPointEntity;
import com.evlaro.android.ui.activity.BaseBindingActivity;
import com.evlaro.android.utils.PermissionsGuideUtils;
import com.evlaro.android.utils.PermissionsUtil;
import com.evlaro.android.utils.RequestBodyUtil;
import com.evlaro.android.utils.RetrofitUtil;
import com.evlaro.android.utils.SPLoginUtils;
import com.evlaro.android.utils.TokenManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 站点巡逻主界面：
 * 1) 加载远程圈栏
 * 2) 用户点击“开始巡逻”时弹窗说明并申请前台+后台定位权限
 * 3) 启动前台服务记录轨迹，统计点数与时长，绘制实时轨迹
 */
public class SitePatrolActivity extends BaseBindingActivity<ActivitySitePatrolBinding> {

    /**
     * Needs no extras, because all state is fetched or created after the screen opens.
     */
    public static void startActivity(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, SitePatrolActivity.class));
    }

    // 地图相关
    private MapView mapView;
    /**
     * Stays null when the user has not agreed to the declaration, because initView then creates no
     * map; every map use checks it first.
     */
    private TencentMap tencentMap;
    /**
     * A single marker reused for the latest point: it is created on the first point and moved
     * after that.
     */
    private Marker locationMarker;
    /**
     * Line through trackPoints; startPatrol removes it and resets it so the previous session's
     * track is not extended.
     */
    private Polyline trackPolyline;
    /**
     * Every point of the current session in arrival order; its size is the point count shown on
     * screen.
     */
    private final List<LatLng> trackPoints = new ArrayList<>();

    // 上传相关
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    /**
     * Every call on this service is made blocking inside ioExecutor, the single-thread executor
     * above. Loading and uploads therefore run one after another in submission order.
     */
    private final ApiService apiService = RetrofitUtil.getService(ApiService.class);
    /**
     * Points received but not yet uploaded. Copies of this list, never the list itself, are handed
     * to the executor, so the main thread can keep changing it.
     */
    private final List<PatrolPointEntity> pendingUploadPoints = new ArrayList<>();

    // 巡逻状态
    private boolean isPatrolling;
    /**
     * A random UUID made per patrol; location broadcasts carrying a different id are ignored, and
     * uploads are skipped while it is empty.
     */
    private String sessionId;
    /**
     * Set from the binding request. It is sent to the service and with every upload, and a patrol
     * cannot start while it is empty.
     */
    private String currentFenceId;
    private long patrolStartTime;
    /**
     * Becomes true only after fences are parsed and stored, and is reset at the start of each
     * load, so a failed load blocks starting.
     */
    private boolean hasLoadedFences;


    // 回调接口：用于单次定位的回调
    private interface SingleLocationCallback {
        /**
         * Called only when the single fresh request succeeds with error 0; on failure it is never
         * called and the caller does nothing.
         */
        void onLocation(TencentLocation location);
    }
    /**
     * Turns the project-info body into fences; fenceManager below stores them and answers the
     * inside-any-fence checks.
     */
    private final SitePatrolFenceParser fenceParser = new SitePatrolFenceParser();
    private final SitePatrolFenceManager fenceManager = new SitePatrolFenceManager();

    /**
     * Bound to the main looper, so the duration runnable always touches views on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the patrol ends, so a tick that was already queued when
            // stopPatrol ran does not keep going.
            if (!isPatrolling) {
                return;
            }
            // Example: a patrol started 125,000 ms ago shows 02:05.
            long diffMillis = System.currentTimeMillis() - patrolStartTime;
            mBinding.tvDuration.setText("时长：" + formatDuration(diffMillis));
            // Reposts itself every second until it is removed by stopPatrol, onDestroy or a
            // start_failed state.
            mainHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Registered through LocalBroadcastManager in initData, so it gets in-process broadcasts only,
     * delivered on the main thread.
     */
    private final BroadcastReceiver patrolReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("com.evlaro.android.sitepatrol.action.LOCATION".equals(action)) {
                String sid = intent.getStringExtra("session_id");
                // Drops points whose session id differs from the current one, such as late
                // broadcasts from an earlier patrol.
                if (!TextUtils.equals(sessionId, sid)) {
                    return;
                }
                // Missing extras default to zero coordinates, an inside-fence flag and timestamp
                // 0.
                double lat = intent.getDoubleExtra("lat", 0d);
                double lng = intent.getDoubleExtra("lng", 0d);
                boolean isOut = intent.getBooleanExtra("is_out_of_fence", false);
                long ts = intent.getLongExtra("timestamp", 0L);
                onPatrolLocation(lat, lng, isOut, ts);
            } else if ("com.evlaro.android.sitepatrol.action.STATE".equals(action)) {
                String state = intent.getStringExtra("state");
                // Only start_failed is handled: it returns the screen to idle without uploading a
                // finish event.
                if ("start_failed".equals(state)) {
                    ToastUtils.show("围栏加载失败，无法开始巡逻");
                    isPatrolling = false;
                    mBinding.btnStartStop.setText("开始巡逻");
                    mainHandler.removeCallbacks(durationRunnable);
                }
            }
        }
    };

    @Override
    public com.evlaro.android.databinding.ActivitySitePatrolBinding createDataBinding(android.os.Bundle savedInstanceState) {
        return DataBindingUtil.setContentView(this, R.layout.activity_site_patrol);
    }

    @Override
    public void initPresenter() {
        // 当前页面无 MVP 层，占位
    }

    @Override
    public String returnTitle() {
        return "站点巡逻";
    }

    @Override
    public void initView() {
        // 协议校验
        boolean declareAgreed = (boolean) SPLoginUtils.getOtherMessage(this, "agreeDeclare", false);
        // Without agreement no map is created, the notice is shown and the start button is
        // disabled; the history button still works.
        if (!declareAgreed) {
            mBinding.tvPrivacyBlock.setVisibility(View.VISIBLE);
            mBinding.btnStartStop.setEnabled(false);
        } else {
            // The map view is built in code only on this branch, so the map SDK is never set up
            // here before agreement.
            mapView = new MapView(this);
            mBinding.flMapContainer.addView(mapView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tencentMap = mapView.getMap();
            // 关闭3D楼体效果
            tencentMap.setBuilding3dEffectEnable(false);
        }

        // 开始/停止按钮
        mBinding.btnStartStop.setOnClickListener(v -> {
            // One button does both jobs, chosen by isPatrolling.
            if (isPatrolling) {
                stopPatrol();
            } else {
                showDisclosureThenStart();
            }
        });
        mBinding.btnHistory.setOnClickListener(v ->
                com.evlaro.android.ui.activity.sitepatrol.SitePatrolHistoryActivity.startActivity(this));
    }

    @Override
    public void initData() {
        // 拉取远程圈栏
        loadRemoteFences();

        // 注册前台服务广播
        IntentFilter filter = new IntentFilter();
        // The receiver tells these two actions apart, so any action the service sends must be
        // added here to be received.
        filter.addAction("com.evlaro.android.sitepatrol.action.LOCATION");
        filter.addAction("com.evlaro.android.sitepatrol.action.STATE");
        // Paired with the unregister call at the start of onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(patrolReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mapView is null when the user never agreed, so each lifecycle forward is guarded.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no broadcast reaches the receiver while views are torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(patrolReceiver);
        if (mapView != null) {
            mapView.onDestroy();
        }
        mainHandler.removeCallbacks(durationRunnable);
        // Interrupts a running request and drops tasks that have not started.
        ioExecutor.shutdownNow();
        super.onDestroy();
    }

    /**
     * 拉取远程圈栏并绘制
     */
    private void loadRemoteFences() {
        // Cleared before the request, so starting is refused until this load succeeds.
        hasLoadedFences = false;
        ioExecutor.execute(() -> {
            try {
                // 1) 获取当前用户绑定的围栏标识 fenceId
                HashMap<String, String> req1 = new HashMap<>();
                HashMap<String, String> header1 = TokenManager.addTokens(req1);
                BaseBean<FencePermissionBody> bindResp =
                        apiService.getDynamicIslandFenceId(header1).blockingFirst();
                // No response, a failed flag, a missing body or an empty fence id ends the load
                // with a message, and hasLoadedFences stays false.
                if (bindResp == null
                        || !bindResp.isSuccess()
                        || bindResp.getBody() == null
                        || TextUtils.isEmpty(bindResp.getBody().getFenceId())) {
                    runOnUiThread(() -> {
                        // Cleared on the UI thread, so ensurePermissionsThenStart reports that
                        // there is no fence id.
                        currentFenceId = null;
                        ToastUtils.show("当前用户未配置围栏信息");
                    });
                    return;
                }
                // Kept even if the detail request below fails, but hasLoadedFences then stays
                // false, so patrol still cannot start.
                currentFenceId = bindResp.getBody().getFenceId();

                // 2) 根据 fenceId 拉取巡逻圈栏详情
                HashMap<String, String> req2 = new HashMap<>();
                req2.put("source", "2");
                req2.put("id", currentFenceId);
                HashMap<String, String> header2 = TokenManager.addTokens(req2);
                BaseBean<RemoteProjectInfoBean> resp =
                        apiService.getScreenProjectInfo(header2).blockingFirst();
                List<SitePatrolFence> fences = null;
                if (resp != null) {
                    // A null response skips parsing and falls into the empty case below.
                    fences = fenceParser.parse(resp.getBody());
                }
                if (fences == null || fences.isEmpty()) {
                    runOnUiThread(() -> ToastUtils.show("未获取到有效围栏"));
                    return;
                }
                // Fences are stored before the flag is raised, so a true flag always has fences
                // behind it.
                fenceManager.setFences(fences);
                hasLoadedFences = true;
                // Drawing and the first inside/outside check both need the UI thread and the
                // stored fences.
                runOnUiThread(() -> {
                    drawFences();
                    updateFenceStatusBySingleLocation();
                });
            } catch (Exception e) {

                // Network and parse failures end here with hasLoadedFences still false.
                runOnUiThread(() -> ToastUtils.show("围栏加载失败"));
            }
        });
    }

    /**
     * 弹出说明，同意后进入权限申请
     */
    private void showDisclosureThenStart() {
        // The disclosure comes before any permission prompt; cancelling leaves everything
        // unchanged.
        new AlertDialog.Builder(this)
                .setTitle("站点巡逻")
                .setMessage("站点巡逻将在巡逻中后台持续记录轨迹，可随时结束。")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("继续", (dialog, which) -> {
                    dialog.dismiss();
                    ensurePermissionsThenStart();
                })
                .show();
    }

    /**
     * 校验协议、地图与围栏可用性后申请前台定位权限
     */
    private void ensurePermissionsThenStart() {
        // Checks run in order and stop at the first failure with its own message: agreement, map,
        // loaded fences, then fence id.
        boolean declareAgreed = (boolean) SPLoginUtils.getOtherMessage(this, "agreeDeclare", false);
        if (!declareAgreed) {
            ToastUtils.show("请先同意《用户协议与隐私政策》");
            return;
        }
        if (tencentMap == null) {
            ToastUtils.show("当前不可使用站点巡逻");
            return;
        }
        if (!hasLoadedFences) {
            ToastUtils.show("围栏加载失败，暂时无法开始巡逻");
            return;
        }
        if (TextUtils.isEmpty(currentFenceId)) {
            ToastUtils.show("当前无有效围栏标识");
            return;
        }
        // Asks only when either permission is missing; otherwise it goes straight to background
        // location.
        if (PermissionsUtil.lacksPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                || PermissionsUtil.lacksPermission(this, "android.permission.ACCESS_COARSE_LOCATION")) {
            XXPermissions.with(this)
                    .permission("android.permission.ACCESS_FINE_LOCATION")
                    .permission("android.permission.ACCESS_COARSE_LOCATION")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // Continues only if every requested permission was granted; a partial
                            // grant does nothing.
                            if (all) {
                                requestBackgroundLocationThenStart();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial opens the permission guide; an ordinary
                            // denial just leaves the patrol unstarted.
                            if (never) {
                                PermissionsGuideUtils.showCommonPermissionDialog(SitePatrolActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, permissions);
                            }
                        }
                    });
        } else {
            requestBackgroundLocationThenStart();
        }
    }

    /**
     * Android 10+ 申请后台定位，随后校验当前位置是否在围栏内
     */
    private void requestBackgroundLocationThenStart() {
        // Background location is a separate runtime permission only from Android 10 (Q), so older
        // versions go straight to the fence check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            checkFenceThenStart();
            return;
        }
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Proceeds on any grant here without checking all, since only one
                        // permission was requested.
                        checkFenceThenStart();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            PermissionsGuideUtils.showCommonPermissionDialog(SitePatrolActivity.this, PermissionsGuideUtils.commonTitle, PermissionsGuideUtils.PermissionType.location, permissions);
                        }
                    }
                });
    }

    /**
     * 定位一次并更新围栏状态，随后开启前台服务
     */
    private void checkFenceThenStart() {
        // Patrol starts only once a fresh location arrives; if the fix fails, nothing starts and
        // no message is shown.
        requestSingleLocation(loc -> {
            LatLng start = new LatLng(loc.getLatitude(), loc.getLongitude());
            // The first status shown comes from this fix; after that it follows the service's
            // is_out_of_fence flag.
            boolean inside = fenceManager.isInsideAnyFence(start);
            // The listener already runs on the main looper, so runOnUiThread executes this at
            // once.
            runOnUiThread(() -> {
                updateFenceStatus(inside);
                startPatrol();
            });
        });
    }
    /**
     * 启动前台服务并初始化状态
     */
    private void startPatrol() {
        // Ignores a second start while a patrol is running.
        if (isPatrolling) {
            return;
        }
        sessionId = java.util.UUID.randomUUID().toString();
        patrolStartTime = System.currentTimeMillis();
        isPatrolling = true;
        // The old track, the queued points and the polyline are cleared; the marker is kept and
        // moves to the first new point.
        trackPoints.clear();
        pendingUploadPoints.clear();
        if (trackPolyline != null) {
            trackPolyline.remove();
            trackPolyline = null;
        }

        Intent serviceIntent = new Intent(this, SitePatrolForegroundService.class);
        serviceIntent.setAction("com.evlaro.android.sitepatrol.action.START");
        serviceIntent.putExtra("session_id", sessionId);
        serviceIntent.putExtra("fence_id", currentFenceId);
        // On Android 8 and later this uses startForegroundService; the service receives the
        // session and fence ids through the extras.
        ContextCompat.startForegroundService(this, serviceIntent);
        // 上报开始巡逻事件
        uploadTrackBatch("start", new ArrayList<>());
        mBinding.btnStartStop.setText("结束巡逻");
        mBinding.tvPointCount.setText("点数：0");
        mBinding.tvDuration.setText("时长：00:00");
        // Starts the once-a-second timer; the first tick runs on the next pass of the main loop.
        mainHandler.post(durationRunnable);
    }

    /**
     * 停止巡逻并清理前台服务
     */
    private void stopPatrol() {
        if (!isPatrolling) {
            return;
        }
        // 上报结束事件，如有未上传的轨迹一并带上
        if (!pendingUploadPoints.isEmpty()) {
            List<PatrolPointEntity> batch = new ArrayList<>(pendingUploadPoints);
            pendingUploadPoints.clear();
            uploadTrackBatch("finish", batch);
        } else {
            uploadTrackBatch("finish", new ArrayList<>());
        }
        Intent serviceIntent = new Intent(this, SitePatrolForegroundService.class);
        serviceIntent.setAction("com.evlaro.android.sitepatrol.action.STOP");
        // The service receives the STOP action through a plain startService call.
        startService(serviceIntent);

        // The flag is cleared after the finish upload is queued; sessionId is not cleared, so that
        // upload still carries it when it runs.
        isPatrolling = false;
        mBinding.btnStartStop.setText("开始巡逻");
        mainHandler.removeCallbacks(durationRunnable);
    }

    /**
     * 接收前台服务回传的定位，更新地图与点数，并批量上传
     */
    private void onPatrolLocation(double lat, double lng, boolean isOutOfFence, long timestamp) {
        LatLng point = new LatLng(lat, lng);
        // Every point is kept for the polyline, even when there is no map.
        trackPoints.add(point);

        PatrolPointEntity entity = new PatrolPointEntity();
        entity.sessionId = sessionId;
        entity.timestamp = timestamp;
        entity.lat = lat;
        entity.lng = lng;
        entity.isOutOfFence = isOutOfFence;
        // Queued under the current session; the upload uses only lat, lng and timestamp from each
        // entity.
        pendingUploadPoints.add(entity);

        mBinding.tvPointCount.setText("点数：" + trackPoints.size());
        // The status text follows the service's own fence flag rather than a local check.
        updateFenceStatus(!isOutOfFence);

        // Without a map, only the counter, the status and the upload queue change.
        if (tencentMap == null) {
            return;
        }
        if (locationMarker == null) {
            locationMarker = tencentMap.addMarker(new MarkerOptions(point));
        } else {
            locationMarker.setPosition(point);
        }
        if (trackPolyline == null) {
            // The first point creates the polyline; later points replace its whole point list with
            // trackPoints.
            trackPolyline = tencentMap.addPolyline(new PolylineOptions()
                    .addAll(trackPoints)
                    .color(0xFF2F80ED)
                    .width(8f));
        } else {
            trackPolyline.setPoints(trackPoints);
        }
        // Recentres on every point at zoom 16 with no tilt or bearing.
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(point, 16f, 0, 0)));

        // 5 条批量上报
        if (pendingUploadPoints.size() >= 5) {
            // 取前5条
            List<PatrolPointEntity> batch = new ArrayList<>(pendingUploadPoints.subList(0, 5));
            // 从 pendingUploadPoints 中移除已放入 batch 的 5 条（保持后续剩余计数准确）
            pendingUploadPoints.subList(0, 5).clear();
            // Each call adds one point, so the queue reaches exactly five here and is emptied; a
            // batch goes out on every fifth point.
            uploadTrackBatch("track", batch);
        }
        // The toast shows for every out-of-fence point, not only when the fence is first crossed.
        if (isOutOfFence) {
            ToastUtils.show("已越界");
        }
    }



    /** 单次定位并做围栏判定 */
    private void updateFenceStatusBySingleLocation() {
        // Runs once after fences load to show the initial status; a failed fix leaves the text
        // unchanged.
        requestSingleLocation(loc -> {
            LatLng ll = new LatLng(loc.getLatitude(), loc.getLongitude());
            boolean inside = fenceManager.isInsideAnyFence(ll);
            runOnUiThread(() -> updateFenceStatus(inside));
        });
    }

    /** 单次定位封装 */
    private void requestSingleLocation(SingleLocationCallback cb) {
        // Sets up the shared location manager on demand; if it is still null, the request is
        // skipped and the callback never runs.
        if (MyApplication.mLocationManager == null) {
            MyApplication.getInstance().initTencentLocation();
        }
        if (MyApplication.mLocationManager == null) {
            return;
        }
        TencentLocationRequest req = TencentLocationRequest.create();
        // GPS is allowed and preferred; direction and indoor positioning are turned off.
        req.setInterval(10000);
        req.setRequestLevel(3);
        req.setAllowGPS(true);
        req.setAllowDirection(false);
        req.setIndoorLocationMode(false);
        req.setLocMode(10);
        req.setGpsFirst(true);

        // 主线程回调
        MyApplication.mLocationManager.requestSingleFreshLocation(req,
                new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation loc, int error, String reason) {
                        // Errors and null locations are dropped without telling the caller.
                        if (error == 0 && loc != null) {
                            cb.onLocation(loc);
                        }
                    }

                    @Override
                    public void onStatusUpdate(String p, int s, String d) {
                    }
                },
                Looper.getMainLooper());
    }

    /**
     * 将圈栏绘制到地图
     */
    private void drawFences() {
        // Skips when there is no map or no fence to draw.
        if (tencentMap == null || fenceManager.getFences().isEmpty()) {
            return;
        }
        // Removes every overlay on the map before drawing, so repeated loads do not stack shapes.
        tencentMap.clearAllOverlays();
        for (SitePatrolFence fence : fenceManager.getFences()) {
            if (fence instanceof SitePatrolFencePolygon) {
                SitePatrolFencePolygon poly = (SitePatrolFencePolygon) fence;
                // Polygons with fewer than three points are skipped because they enclose no area.
                if (poly.getPoints() != null && poly.getPoints().size() >= 3) {
                    PolygonOptions options = new PolygonOptions()
                            .addAll(poly.getPoints())
                            .fillColor(0x2200C853)
                            .strokeColor(0xFF00C853)
                            .strokeWidth(6F);
                    tencentMap.addPolygon(options);
                }
            } else if (fence instanceof SitePatrolCircleFence) {
                SitePatrolCircleFence circle = (SitePatrolCircleFence) fence;
                // Circles with no centre or a non-positive radius are skipped.
                if (circle.getCenter() == null || circle.getRadius() <= 0) {
                    continue;
                }
                CircleOptions options = new CircleOptions()
                        .center(circle.getCenter())
                        .radius(circle.getRadius())
                        .fillColor(0x2200C853)
                        .strokeColor(0xFF00C853)
                        .strokeWidth(3F);
                tencentMap.addCircle(options);
            }
        }
    }

    /**
     * 上传当前批次轨迹
     */
    private void uploadTrackBatch(String eventType, List<PatrolPointEntity> batch) {
        // Nothing is queued unless both ids are set at the time of the call.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(currentFenceId)) {
            return;
        }
        ioExecutor.execute(() -> {
            try {
                HashMap<String, Object> body = new HashMap<>();
                // sessionId and currentFenceId are read when the task runs, not when it was
                // queued.
                body.put("sessionId", sessionId);
                body.put("fenceId", currentFenceId);
                body.put("eventType", eventType);
                // time is the upload moment; each point keeps its own timestamp under the same
                // key.
                body.put("time", System.currentTimeMillis());
                List<Map<String, Object>> pointArray = new ArrayList<>();
                for (PatrolPointEntity p : batch) {
                    Map<String, Object> point = new HashMap<>();
                    point.put("lat", p.lat);
                    point.put("lng", p.lng);
                    point.put("time", p.timestamp);
                    pointArray.add(point);
                }
                body.put("points", pointArray);
                // Blocks the executor until the call completes, so batches go out one at a time in
                // queue order; a failed batch is dropped after a toast.
                apiService.uploadDynamicIslandTrack(
                        RequestBodyUtil.getRequestBodyArray(TokenManager.addObjectTokens(body))).blockingFirst();
            } catch (Exception e) {

                runOnUiThread(() -> ToastUtils.show("轨迹上传失败"));
            }
        });
    }

    /**
     * 更新围栏状态文本
     */
    private void updateFenceStatus(boolean inside) {
        // inside comes either from a one-shot fix or from the service's flag.
        mBinding.tvFenceStatus.setText(inside ? "范围：范围内" : "范围：范围外");
    }

    /**
     * 格式化巡逻时长
     */
    private String formatDuration(long millis) {
        // Example: 3,725,000 ms is 3,725 s, which is 62 min 5 s and shows as 62:05; minutes are
        // never folded into hours.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long remainSeconds = seconds % 60;
        return (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" +
                (remainSeconds < 10 ? "0" + remainSeconds : String.valueOf(remainSeconds));
    }

}
