// Stand-in for the AMap location SDK (a device; not usable here): receives the location fixes (error code
// 0 means a fix).
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
