package com.evlaro.android.sitepatrol.fence;

/**
 * A fence vertex as written in a fence's setting JSON: {"lat":…,"lng":…}.
 */
public class SitePatrolFencePoint {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
