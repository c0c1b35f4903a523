// Stand-in for the Tencent map SDK (maps.model.PolylineOptions), not in the build: a line to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class PolylineOptions {

    /**
     * Points are dropped here; the SDK keeps them.
     */
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
