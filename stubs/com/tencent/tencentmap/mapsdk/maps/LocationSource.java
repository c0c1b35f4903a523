// Stand-in for the Tencent map SDK (maps.LocationSource), not in the build: feeds the map's
// my-location layer with positions.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
