// Stand-in for the Tencent map SDK (maps.model.Marker), not in the build: a marker on the map, kept
// by the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> owner;
    private final MarkerOptions options;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public Object getTag() {
        return options.tag;
    }

    public void setPosition(LatLng position) {
        options.position = position;
    }

    /** Pins the marker to a screen point while the map moves; nothing is drawn here, so no effect. */
    public void setFixingPointEnable(boolean enable) {
    }

    /** The screen point (px) of a pinned marker; nothing is drawn here, so no effect. */
    public void setFixingPoint(int x, int y) {
    }

    /** The title bubble; nothing is drawn here, so no effect. */
    public void showInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }
}
