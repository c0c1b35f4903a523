/*
 * Wraps single and continuous Tencent SDK location requests so each one is logged with a trace id,
 * permission and network snapshots and a reflective dump of the request settings. A private
 * listener then logs every result before passing it on to the caller's listener. Two entry points
 * create a new trace id. The other two reuse a caller-supplied id, or fall back to the first pair
 * when that id is blank. Requests go through the static MyApplication.mLocationManager. Logging
 * and SDK calls each sit in catch-all blocks, so their failures are swallowed; the snapshot calls
 * at the start of each method are not guarded.
 */
package com.evlaro.android.applog.location;

import android.content.Context;
import android.os.Looper;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.applog.AppLogManager;
import com.evlaro.android.applog.AppLogSnapshots;
import com.evlaro.android.applog.AppLogTime;
import com.evlaro.android.applog.payload.LocationRequestPayload;
import com.evlaro.android.applog.payload.LocationResultPayload;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationInterceptor {

    /**
     * The constructor is private and every member is static, so the class is used only through its
     * static methods.
     */
    private TencentLocationInterceptor() {
    }

    /**
     * 单次定位（包装模式）：
     * 1) 记录 locationRequest
     * 2) 使用包装 listener 记录 locationResult，并转发给原始 listener
     */
    public static String requestSingleFreshLocation(Context context, String scene, String httpCaller,
                                                    TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        // Snapshots are taken once and shared by the request log and every result log for this
        // trace. They run outside any try block, so an exception here reaches the caller.
        Map<String, Object> permissionSnapshot = AppLogSnapshots.buildPermissionSnapshot(context);
        Map<String, Object> networkSnapshot = AppLogSnapshots.buildNetworkSnapshot(context);
        // The start time is taken before logging and before the SDK call, so the result's costMs
        // includes that overhead.
        long startTs = System.currentTimeMillis();

        String traceId = null;
        try {
            LocationRequestPayload payload = new LocationRequestPayload();
            payload.setCaller(httpCaller);
            payload.setRequestMode("single");
            payload.setSdkConfig(extractSdkConfig(request));
            payload.setPermissionSnapshot(permissionSnapshot);
            payload.setNetworkSnapshot(networkSnapshot);

            // The trace id is only assigned after the payload has been built. If building it
            // throws, for example inside extractSdkConfig, traceId stays null and the retry below
            // runs.
            traceId = AppLogManager.getInstance().newTraceId();
            AppLogManager.getInstance().logLocationRequest(scene, traceId, payload);
        } catch (Throwable ignored) {
            // 忽略
        }

        // The retry creates an id that has no request log. The result is still logged under it.
        if (traceId == null) {
            try {
                traceId = AppLogManager.getInstance().newTraceId();
            } catch (Throwable ignored) {
                traceId = null;
            }
        }

        // A result is logged only when both a trace id and a listener exist. Otherwise the
        // original listener, possibly null, is passed straight to the SDK.
        TencentLocationListener wrapped = traceId != null && listener != null
                ? new LoggingTencentLocationListener(scene, traceId, httpCaller, permissionSnapshot, networkSnapshot, listener, startTs)
                : listener;

        try {
            // If the manager is null, no request is made, but the traceId is still returned, so
            // callers cannot tell from the return value whether location was started.
            // A request that throws or returns a non-zero code returns null instead.
            if (MyApplication.mLocationManager != null) {
                int code = MyApplication.mLocationManager.requestSingleFreshLocation(request, wrapped, looper);
                if (code != 0) {
                    return null;
                }
            }
        } catch (Throwable ignored) {
            return null;
        }

        return traceId;
    }

    /**
     * 单次定位（包装模式，复用外部 traceId）。
     */
    public static String requestSingleFreshLocationWithTraceId(Context context, String scene, String httpCaller, String traceId,
                                                              TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Map<String, Object> permissionSnapshot = AppLogSnapshots.buildPermissionSnapshot(context);
        Map<String, Object> networkSnapshot = AppLogSnapshots.buildNetworkSnapshot(context);
        long startTs = System.currentTimeMillis();

        // This check runs after the snapshots and start time are taken, and the fallback takes
        // them again. For example, traceId "  " trims to empty, so a fresh id from
        // requestSingleFreshLocation is returned instead.
        if (traceId == null || traceId.trim().isEmpty()) {
            return requestSingleFreshLocation(context, scene, httpCaller, request, listener, looper);
        }

        try {
            LocationRequestPayload payload = new LocationRequestPayload();
            payload.setCaller(httpCaller);
            payload.setRequestMode("single");
            payload.setSdkConfig(extractSdkConfig(request));
            payload.setPermissionSnapshot(permissionSnapshot);
            payload.setNetworkSnapshot(networkSnapshot);
            AppLogManager.getInstance().logLocationRequest(scene, traceId, payload);
        } catch (Throwable ignored) {
            // 忽略
        }

        // The guard above ensures traceId is non-blank here, so only the listener decides whether
        // to wrap.
        TencentLocationListener wrapped = listener != null
                ? new LoggingTencentLocationListener(scene, traceId, httpCaller, permissionSnapshot, networkSnapshot, listener, startTs)
                : listener;

        try {
            if (MyApplication.mLocationManager != null) {
                // Unlike requestSingleFreshLocation, the SDK return code is ignored and exceptions
                // are swallowed. The supplied traceId is returned even when the request was not
                // accepted.
                MyApplication.mLocationManager.requestSingleFreshLocation(request, wrapped, looper);
            }
        } catch (Throwable ignored) {
            // 忽略
        }

        return traceId;
    }

    /**
     * 持续定位（包装模式）。
     */
    public static String requestLocationUpdates(Context context, String scene, String httpCaller,
                                                TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Map<String, Object> permissionSnapshot = AppLogSnapshots.buildPermissionSnapshot(context);
        Map<String, Object> networkSnapshot = AppLogSnapshots.buildNetworkSnapshot(context);
        long startTs = System.currentTimeMillis();

        String traceId = null;
        try {
            LocationRequestPayload payload = new LocationRequestPayload();
            payload.setCaller(httpCaller);
            payload.setRequestMode("continuous");
            payload.setSdkConfig(extractSdkConfig(request));
            payload.setPermissionSnapshot(permissionSnapshot);
            payload.setNetworkSnapshot(networkSnapshot);

            traceId = AppLogManager.getInstance().newTraceId();
            AppLogManager.getInstance().logLocationRequest(scene, traceId, payload);
        } catch (Throwable ignored) {
            // 忽略
        }

        if (traceId == null) {
            try {
                traceId = AppLogManager.getInstance().newTraceId();
            } catch (Throwable ignored) {
                traceId = null;
            }
        }

        // In continuous mode the wrapper logs one result per callback. Each costMs is measured
        // from the same startTs, so it keeps growing across updates.
        TencentLocationListener wrapped = traceId != null && listener != null
                ? new LoggingTencentLocationListener(scene, traceId, httpCaller, permissionSnapshot, networkSnapshot, listener, startTs)
                : listener;

        try {
            if (MyApplication.mLocationManager != null) {
                // The SDK return value is not inspected. The trace id is returned whether or not
                // updates actually started.
                MyApplication.mLocationManager.requestLocationUpdates(request, wrapped, looper);
            }
        } catch (Throwable ignored) {
            // 忽略
        }

        return traceId;
    }

    /**
     * 持续定位（包装模式，复用外部 traceId）。
     */
    public static String requestLocationUpdatesWithTraceId(Context context, String scene, String httpCaller, String traceId,
                                                          TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Map<String, Object> permissionSnapshot = AppLogSnapshots.buildPermissionSnapshot(context);
        Map<String, Object> networkSnapshot = AppLogSnapshots.buildNetworkSnapshot(context);
        long startTs = System.currentTimeMillis();

        // Same blank-id fallback as the single-request variant, delegating to
        // requestLocationUpdates.
        if (traceId == null || traceId.trim().isEmpty()) {
            return requestLocationUpdates(context, scene, httpCaller, request, listener, looper);
        }

        try {
            LocationRequestPayload payload = new LocationRequestPayload();
            payload.setCaller(httpCaller);
            payload.setRequestMode("continuous");
            payload.setSdkConfig(extractSdkConfig(request));
            payload.setPermissionSnapshot(permissionSnapshot);
            payload.setNetworkSnapshot(networkSnapshot);
            AppLogManager.getInstance().logLocationRequest(scene, traceId, payload);
        } catch (Throwable ignored) {
            // 忽略
        }

        TencentLocationListener wrapped = listener != null
                ? new LoggingTencentLocationListener(scene, traceId, httpCaller, permissionSnapshot, networkSnapshot, listener, startTs)
                : listener;

        try {
            if (MyApplication.mLocationManager != null) {
                MyApplication.mLocationManager.requestLocationUpdates(request, wrapped, looper);
            }
        } catch (Throwable ignored) {
            // 忽略
        }

        return traceId;
    }

    /**
     * Holds the request-time context so that each callback can be logged under the original scene
     * and trace id, then forwarded unchanged to the delegate.
     */
    private static final class LoggingTencentLocationListener implements TencentLocationListener {
        private final String scene;
        private final String traceId;
        private final String caller;
        private final Map<String, Object> permissionSnapshot;
        private final Map<String, Object> networkSnapshot;
        private final TencentLocationListener delegate;
        /**
         * Wall-clock time captured before the request was issued, used to compute costMs for each
         * result.
         */
        private final long startTs;

        private LoggingTencentLocationListener(String scene, String traceId, String caller,
                                              Map<String, Object> permissionSnapshot,
                                              Map<String, Object> networkSnapshot,
                                              TencentLocationListener delegate,
                                              long startTs) {
            this.scene = scene;
            this.traceId = traceId;
            this.caller = caller;
            this.permissionSnapshot = permissionSnapshot;
            this.networkSnapshot = networkSnapshot;
            this.delegate = delegate;
            this.startTs = startTs;
        }

        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            try {
                LocationResultPayload payload = new LocationResultPayload();
                // Success is derived only from the SDK error code. For example, error 2 gives
                // success false, errorCode 2 and errorMsg set to reason, even if a location object
                // is present.
                payload.setSuccess(error == 0);
                // Clamps to zero if the clock moved backwards. For example, start 1000 and now 900
                // gives costMs 0 instead of -100.
                payload.setCostMs(Math.max(0L, System.currentTimeMillis() - startTs));

                // Each getter has its own try, so one failing field does not drop the others from
                // the payload.
                if (location != null) {
                    try {
                        payload.setLat(location.getLatitude());
                        payload.setLng(location.getLongitude());
                    } catch (Throwable ignored) {
                    }
                    try {
                        payload.setAccuracy(location.getAccuracy());
                    } catch (Throwable ignored) {
                    }
                    try {
                        payload.setProvider(location.getProvider());
                    } catch (Throwable ignored) {
                    }
                    try {
                        payload.setAltitude(location.getAltitude());
                    } catch (Throwable ignored) {
                    }
                    try {
                        payload.setAddress(location.getAddress());
                    } catch (Throwable ignored) {
                    }

                    // The raw map exists only when a location was delivered. With a null location,
                    // the payload carries no coordinates and no raw data.
                    Map<String, Object> raw = new HashMap<String, Object>();
                    try {
                        // Both time entries share one try. If formatting throws, timeMillis is
                        // also left out.
                        long loc = location.getTime();
                        raw.put("time", AppLogTime.format(loc));
                        raw.put("timeMillis", loc);
                    } catch (Throwable ignored) {
                    }

                    try { raw.put("province", location.getProvince()); } catch (Throwable ignored) {}
                    try { raw.put("city", location.getCity()); } catch (Throwable ignored) {}
                    try { raw.put("district", location.getDistrict()); } catch (Throwable ignored) {}
                    try { raw.put("street", location.getStreet()); } catch (Throwable ignored) {}
                    try { raw.put("streetNo", location.getStreetNo()); } catch (Throwable ignored) {}
                    try { raw.put("cityCode", location.getCityCode()); } catch (Throwable ignored) {}
                    try { raw.put("adCode", location.getadCode()); } catch (Throwable ignored) {}

                    payload.setRaw(raw);
                }

                // Error fields are filled only on failure, so successful results carry no
                // errorCode or errorMsg.
                if (error != 0) {
                    payload.setErrorCode(error);
                    payload.setErrorMsg(reason);
                }

                // Caller is always put, even when null, because HashMap accepts null values.
                // Snapshots are added only when present.
                Map<String, Object> extra = new HashMap<String, Object>();
                extra.put("caller", caller);
                if (permissionSnapshot != null) {
                    extra.put("permissionSnapshot", permissionSnapshot);
                }
                if (networkSnapshot != null) {
                    extra.put("networkSnapshot", networkSnapshot);
                }
                payload.setExtra(extra);

                // The result is logged before it is forwarded, so a logging failure caught above
                // still lets the delegate receive the callback.
                AppLogManager.getInstance().logLocationResult(scene, traceId, payload);
            } catch (Throwable ignored) {
                // 忽略
            }

            try {
                if (delegate != null) {
                    // Exceptions thrown by the caller's listener are swallowed here and do not
                    // propagate back into the SDK callback.
                    delegate.onLocationChanged(location, error, reason);
                }
            } catch (Throwable ignored) {
                // 忽略
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            try {
                if (delegate != null) {
                    delegate.onStatusUpdate(name, status, desc);
                }
            } catch (Throwable ignored) {
                // 忽略
            }
        }
    }

    /**
     * Builds a loggable snapshot of the request settings. A null request yields an empty map
     * rather than null.
     */
    private static Map<String, Object> extractSdkConfig(TencentLocationRequest request) {
        HashMap<String, Object> cfg = new HashMap<String, Object>();
        if (request == null) {
            return cfg;
        }
        cfg.put("requestClass", request.getClass().getName());

        // Reading through reflection means a getter missing from the SDK class is simply skipped
        // instead of breaking the build.
        tryPutReflect(cfg, request, "getInterval", "intervalMs");
        tryPutReflect(cfg, request, "getRequestLevel", "requestLevel");
        tryPutReflect(cfg, request, "getLocMode", "locMode");
        tryPutReflect(cfg, request, "isAllowGPS", "allowGPS");
        tryPutReflect(cfg, request, "isAllowDirection", "allowDirection");
        tryPutReflect(cfg, request, "isGpsFirst", "gpsFirst");
        tryPutReflect(cfg, request, "getIndoorLocationMode", "indoorLocationMode");
        tryPutReflect(cfg, request, "getAppName", "appName");

        try {
            // The string form is recorded as a catch-all for settings that no getter above
            // captures.
            cfg.put("toString", String.valueOf(request));
        } catch (Throwable ignored) {
            // 忽略
        }
        return cfg;
    }

    /**
     * Looks up a public no-argument method by name and stores its result under the given key. A
     * null result, a missing method or any exception leaves the map unchanged.
     */
    private static void tryPutReflect(HashMap<String, Object> map, Object obj, String methodName, String key) {
        try {
            Object value = obj.getClass().getMethod(methodName).invoke(obj);
            if (value != null) {
                map.put(key, value);
            }
        } catch (Throwable ignored) {
            // 忽略
        }
    }
}
