/*
 * Polygon fence of type TYPE_POLYGON that stores its vertex list by reference without checking it;
 * SitePatrolGeoUtils treats polygons with fewer than three vertices as containing nothing.
 */
package com.evlaro.android.sitepatrol.fence;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SitePatrolFencePolygon extends SitePatrolFence {

    private final List<LatLng> points;

    /**
     * Called by the asset loader; leaves the project id null.
     */
    public SitePatrolFencePolygon(int id, List<LatLng> points) {
        this(id, null, points);
    }

    public SitePatrolFencePolygon(long id, String projectId, List<LatLng> points) {
        super(id, TYPE_POLYGON, projectId);
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
