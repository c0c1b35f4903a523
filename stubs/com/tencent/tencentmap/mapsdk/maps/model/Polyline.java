// Stand-in for the Tencent map SDK (maps.model.Polyline), not in the build: a line on the map, kept
// by the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Polyline {

    private final List<Polyline> owner;

    public Polyline(List<Polyline> owner) {
        this.owner = owner;
    }

    /** The line's points; nothing is drawn here, so no effect. */
    public void setPoints(List<LatLng> points) {
    }

    public void remove() {
        owner.remove(this);
    }
}
