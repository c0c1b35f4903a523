// Stand-in for the Tencent map SDK (maps.model.Marker), not in the build: a marker on the map, kept
// by the map until removed.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;
import java.util.function.Consumer;

public class Marker {

    private final List<Marker> owner;
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindow;

    /** @param infoWindow shows the marker's info window */
    public Marker(List<Marker> owner, MarkerOptions options, Consumer<Marker> infoWindow) {
        this.owner = owner;
        this.options = options;
        this.infoWindow = infoWindow;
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

    public String getTitle() {
        return options.title;
    }

    /** Shows the title bubble. */
    public void showInfoWindow() {
        infoWindow.accept(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
