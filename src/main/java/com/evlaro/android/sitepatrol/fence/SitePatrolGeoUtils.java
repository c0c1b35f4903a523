/*
 * Point-in-fence tests: polygons use an even-odd ray cast on raw longitude and latitude degrees,
 * and circles use the Location.distanceBetween distance in meters. The wrappers return false for
 * null input or polygons under three vertices before any geometry runs.
 */
package com.evlaro.android.sitepatrol.fence;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SitePatrolGeoUtils {

    /**
     * Unusable fences are skipped rather than failing the whole check, and the loop stops at the
     * first polygon that contains the point.
     */
    public static boolean isInsideAnyPolygon(LatLng point, List<SitePatrolFencePolygon> fences) {
        if (point == null || fences == null || fences.isEmpty()) {
            return false;
        }
        for (SitePatrolFencePolygon fence : fences) {
            if (fence == null || fence.getPoints() == null || fence.getPoints().size() < 3) {
                continue;
            }
            if (isPointInPolygon(point, fence.getPoints())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInsidePolygon(LatLng point, SitePatrolFencePolygon fence) {
        if (point == null || fence == null || fence.getPoints() == null || fence.getPoints().size() < 3) {
            return false;
        }
        return isPointInPolygon(point, fence.getPoints());
    }

    public static boolean isInsideCircle(LatLng point, SitePatrolCircleFence fence) {
        if (point == null || fence == null || fence.getCenter() == null || fence.getRadius() <= 0) {
            return false;
        }
        float[] result = new float[1];
        Location.distanceBetween(point.latitude, point.longitude,
                fence.getCenter().latitude, fence.getCenter().longitude, result);
        // A point exactly on the radius counts as inside.
        return result[0] <= fence.getRadius();
    }

    /**
     * Ray casting test; a point lying on an edge counts as inside.
     */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> polygon) {
        int pointCount = polygon.size();
        if (pointCount < 3) {
            return false;
        }
        boolean inside = false;
        double pointLng = point.longitude;
        double pointLat = point.latitude;
        // j trails i by one and starts at the last vertex, so the first edge joins vertex n-1 back
        // to vertex 0 and closes the polygon.
        int j = pointCount - 1;
        for (int i = 0; i < pointCount; i++) {
            LatLng current = polygon.get(i);
            LatLng previous = polygon.get(j);
            // The edge test runs before the crossing test, so a point on an edge returns true at
            // once instead of depending on parity.
            if (isPointOnSegment(pointLng, pointLat, previous.longitude, previous.latitude, current.longitude, current.latitude)) {
                return true;
            }
            // A ray runs east from the point, and an edge counts when it straddles the point's
            // latitude and crosses east of it. The straddle test ensures the latitudes differ, so
            // the division is never by zero. Example: current (lng 0, lat 0), previous (2, 2),
            // point (1, 0.5): the crossing longitude is 2*0.5/2+0 = 0.5, and 1 < 0.5 is false, so
            // there is no toggle.
            boolean intersects = (current.latitude > pointLat) != (previous.latitude > pointLat)
                    && pointLng < (previous.longitude - current.longitude)
                    * (pointLat - current.latitude)
                    / (previous.latitude - current.latitude)
                    + current.longitude;
            if (intersects) {
                inside = !inside;
            }
            j = i;
        }
        return inside;
    }

    private static boolean isPointOnSegment(double px, double py, double ax, double ay, double bx, double by) {
        // A near-zero cross product means the point is collinear with the segment; then the dot
        // product of the vectors to both ends is at most zero only between the ends or at one of
        // them.
        double cross = (by - ay) * (px - ax) - (bx - ax) * (py - ay);
        if (Math.abs(cross) > 1e-10) {
            return false;
        }
        double dot = (px - ax) * (px - bx) + (py - ay) * (py - by);
        return dot <= 1e-10;
    }
}
