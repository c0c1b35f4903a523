/*
 * Receives location fixes on a dedicated background thread, drops failed or imprecise ones, and
 * passes the rest to a callback along with whether the point lies outside every fence held by the
 * fence manager. Fixes arrive only after start succeeds. stop unregisters the listener, ends the
 * thread and clears the last accepted point, so the first fix after the next start is taken as
 * new. The last accepted point and its timestamp are the only state kept between fixes, and they
 * are used to throttle near-duplicate points.
 */
package com.evlaro.android.sitepatrol.location;

import android.content.Context;
import android.os.HandlerThread;

import com.evlaro.android.application.MyApplication;
import com.evlaro.android.sitepatrol.fence.SitePatrolFenceManager;
import com.evlaro.android.sitepatrol.util.SitePatrolDistanceUtils;
import com.evlaro.android.utils.SPLoginUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class PatrolLocationService implements TencentLocationListener {
    /**
     * Both methods are called on the location thread created in start, not on the main thread.
     */
    public interface Callback {
        void onAcceptedPoint(TencentLocation location, boolean isOutOfFence);

        void onError(int error, String reason);
    }

    private final Context context;
    private final Callback callback;
    private final SitePatrolFenceManager fenceManager;
    private TencentLocationManager locationManager;
    private HandlerThread locationThread;
    /**
     * Null means the next valid fix is accepted without any distance or time check.
     */
    private LatLng lastAcceptedPoint;
    private long lastAcceptedTs;

    public PatrolLocationService(Context context, SitePatrolFenceManager fenceManager, Callback callback) {
        // The application context is kept so that a long-lived location listener does not hold the
        // caller's own context.
        this.context = context.getApplicationContext();
        this.callback = callback;
        this.fenceManager = fenceManager;
    }

    /**
     * Returns false without registering anything when the stored privacy-consent flag is not true
     * (a missing flag counts as false). Otherwise it returns whether the location manager accepted
     * the request, which is when the result code is 0.
     */
    public boolean start() {
        //判断是否同意隐私政策
        if (!(boolean) SPLoginUtils.getOtherMessage(context,"agreeDeclare",false)) {
            return false;
        }
        //初始化地图sdk
        if (MyApplication.mLocationManager == null) {
            // The shared manager is initialized on demand. If it is still null afterwards, the
            // line below falls back to the SDK's own instance.
            MyApplication.getInstance().initTencentLocation();
        }
        locationManager = MyApplication.mLocationManager != null ? MyApplication.mLocationManager : TencentLocationManager.getInstance(context);
        locationThread = new HandlerThread("site_patrol_location");
        locationThread.start();
        TencentLocationRequest request=TencentLocationRequest.create();
        request.setInterval(1000L);
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setAllowDirection(true);
        request.setIndoorLocationMode(false);
        request.setLocMode(10);
        request.setGpsFirstTimeOut(3000);
        request.setGpsFirst(true);
        // Passing this looper makes onLocationChanged run on locationThread, off the main thread.
        int r = locationManager.requestLocationUpdates(request, this, locationThread.getLooper());
        return r == 0;
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        if (locationThread != null) {
            locationThread.quitSafely();
            locationThread = null;
        }
        lastAcceptedPoint = null;
        lastAcceptedTs = 0L;
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // A nonzero error or a null location is only reported. Nothing is stored, and the throttle
        // state is left unchanged.
        if (error != 0 || location == null) {
            callback.onError(error, reason);
            return;
        }
        float accuracy = location.getAccuracy();

        // Fixes with non-positive accuracy or accuracy above 100 are dropped silently, with no
        // callback.
        if (accuracy <= 0 || accuracy > 100.0F) {
            return;
        }
        long ts = location.getTime();
        LatLng current = new LatLng(location.getLatitude(), location.getLongitude());
        // The first valid fix after start or stop is always accepted and becomes the throttle
        // anchor.
        if (lastAcceptedPoint == null) {
            lastAcceptedPoint = current;
            lastAcceptedTs = ts;
            boolean isOut = !fenceManager.isInsideAnyFence(current);
            callback.onAcceptedPoint(location, isOut);
            return;
        }
        float d = SitePatrolDistanceUtils.distanceMeters(lastAcceptedPoint.latitude, lastAcceptedPoint.longitude, current.latitude, current.longitude);
        // Using the absolute value means a fix stamped earlier than the anchor is still judged by
        // the size of the gap.
        long dt = Math.abs(ts - lastAcceptedTs);
        // 距离和时间都未达到阈值时不记录
        if (!(d >= 5.0F || dt >= 2000L)) {
            return;
        }
        lastAcceptedPoint = current;
        lastAcceptedTs = ts;
        boolean isOut = !fenceManager.isInsideAnyFence(current);
        callback.onAcceptedPoint(location, isOut);
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }
}
