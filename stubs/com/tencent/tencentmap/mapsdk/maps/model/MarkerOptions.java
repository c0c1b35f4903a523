// Stand-in for the Tencent map SDK (maps.model.MarkerOptions), not in the build: a marker to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {

    LatLng position;
    Object tag;
    String title;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * The icon is dropped here, while the SDK's MarkerOptions keeps it as the marker's image.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    /** Lies flat on the map instead of facing the viewer. */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    /** Whether rotation turns clockwise. */
    public MarkerOptions clockwise(boolean clockwise) {
        return this;
    }

    /** Degrees. */
    public MarkerOptions rotation(float rotation) {
        return this;
    }
}
