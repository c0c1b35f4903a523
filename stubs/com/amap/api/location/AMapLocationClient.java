// Stand-in for the AMap location SDK (a device; not usable here): a location fix is a device the
// stand-in does not have. The current position is the one set with setTestLocation (by a test or a
// run); once started, the client hands it to its listener on the main looper, or, while none is set,
// an empty location with error 13. It does so once or each interval of its option until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile AMapLocation sTestLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    /**
     * The context is not kept here; the SDK uses it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    /**
     * Sets the device position (null: no fix); started clients hand it on at their next fix.
     */
    public static void setTestLocation(AMapLocation location) {
        sTestLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The option is read at each fix. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        if (option.isOnce()) {
            started = false;
        } else {
            handler.postDelayed(deliver, option.getInterval());
        }
        AMapLocation location = sTestLocation;
        if (listener != null) {
            listener.onLocationChanged(location != null ? location : AMapLocation.none());
        }
    }
}
