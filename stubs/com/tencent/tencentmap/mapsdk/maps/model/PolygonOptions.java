// Stand-in for the Tencent map SDK (maps.model.PolygonOptions), not in the build: an area to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class PolygonOptions {

    /**
     * Points are dropped here; the SDK keeps them.
     */
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }
}
