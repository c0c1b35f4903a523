// Stand-in for the Tencent location SDK (TencentLocationManager), not served here with these
// members: a location fix is a device the stand-in does not have. The current position is the one
// set with setTestLocation (by a test); requests are answered with it on the caller's looper, or,
// while none is set, with an empty location and error TencentLocation.ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager sInstance;
    private static TencentLocation sTestLocation;

    private final Map<TencentLocationListener, Handler> updateListeners = new LinkedHashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /**
     * Sets the device position (null: no fix) and tells the listeners of continuous updates.
     */
    public static synchronized void setTestLocation(TencentLocation location) {
        sTestLocation = location;
        if (sInstance != null) {
            for (Map.Entry<TencentLocationListener, Handler> entry : sInstance.updateListeners.entrySet()) {
                deliver(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * One fix for the listener, on the looper. Returns 0 (request accepted).
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener,
                                          Looper looper) {
        deliver(listener, new Handler(looper));
        return 0;
    }

    /**
     * The current fix now and each new one after, until removeUpdates. Returns 0 (request accepted).
     */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener,
                                                   Looper looper) {
        // The request's settings are ignored. No interval timer runs, so listeners hear again only
        // when setTestLocation sets a position, while the SDK delivers a fix each interval. The
        // result is always 0, where the SDK returns non-zero codes when updates cannot start.
        Handler handler = new Handler(looper);
        updateListeners.put(listener, handler);
        deliver(listener, handler);
        return 0;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        updateListeners.remove(listener);
    }

    private static void deliver(TencentLocationListener listener, Handler handler) {
        TencentLocation location = sTestLocation;
        handler.post(() -> {
            if (location != null) {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "");
            } else {
                listener.onLocationChanged(TencentLocation.none(), TencentLocation.ERROR_UNKNOWN, "no location fix");
            }
        });
    }
}
