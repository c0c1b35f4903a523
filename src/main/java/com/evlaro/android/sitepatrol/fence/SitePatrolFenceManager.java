/*
 * Holds the current fence set and answers whether a point lies inside any fence, passing polygons
 * and circles to the matching SitePatrolGeoUtils test. setFences replaces the whole set, and
 * getFences returns a read-only view that reflects later replacements.
 */
package com.evlaro.android.sitepatrol.fence;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SitePatrolFenceManager {

    private final List<SitePatrolFence> fences = new ArrayList<>();

    /**
     * Entries are copied into this list, so later changes to the caller's list do not affect it;
     * null just clears the set.
     */
    public void setFences(List<SitePatrolFence> fences) {
        this.fences.clear();
        if (fences != null) {
            this.fences.addAll(fences);
        }
    }

    public List<SitePatrolFence> getFences() {
        return Collections.unmodifiableList(fences);
    }

    /**
     * Takes the first non-empty project id in list order and returns null when no fence has one,
     * as with polygons from the asset loader.
     */
    public String getProjectId() {
        for (SitePatrolFence fence : fences) {
            if (fence != null && fence.getProjectId() != null && !fence.getProjectId().isEmpty()) {
                return fence.getProjectId();
            }
        }
        return null;
    }

    /**
     * A null point is outside; null entries and fences of any other subclass never match.
     */
    public boolean isInsideAnyFence(LatLng point) {
        if (point == null) {
            return false;
        }
        for (SitePatrolFence fence : fences) {
            if (fence instanceof SitePatrolFencePolygon) {
                if (SitePatrolGeoUtils.isInsidePolygon(point, (SitePatrolFencePolygon) fence)) {
                    return true;
                }
            } else if (fence instanceof SitePatrolCircleFence) {
                if (SitePatrolGeoUtils.isInsideCircle(point, (SitePatrolCircleFence) fence)) {
                    return true;
                }
            }
        }
        return false;
    }
}
