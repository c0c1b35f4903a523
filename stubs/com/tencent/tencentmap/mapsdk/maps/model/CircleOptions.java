// Stand-in for the Tencent map SDK (maps.model.CircleOptions), not in the build: a circle to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public class CircleOptions {

    /**
     * Setters here drop their values; the SDK's CircleOptions keeps them for the circle.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    /** Metres. */
    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions clickable(boolean clickable) {
        return this;
    }

    public CircleOptions visible(boolean visible) {
        return this;
    }

    public CircleOptions zIndex(int zIndex) {
        return this;
    }
}
