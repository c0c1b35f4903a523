/*
 * Circular fence of type TYPE_CIRCLE given by a center and a radius;
 * SitePatrolGeoUtils.isInsideCircle compares a distance in meters against the radius.
 */
package com.evlaro.android.sitepatrol.fence;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class SitePatrolCircleFence extends SitePatrolFence {

    private final LatLng center;
    /**
     * A radius at or below zero makes every containment check on this fence false.
     */
    private final float radius;

    public SitePatrolCircleFence(long id, String projectId, LatLng center, float radius) {
        super(id, TYPE_CIRCLE, projectId);
        this.center = center;
        this.radius = radius;
    }

    public LatLng getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }
}
