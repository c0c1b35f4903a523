/*
 * Computes the great-circle distance in meters between two latitude/longitude points, given in
 * degrees, with the Haversine formula on a sphere of radius 6,371 km, and returns it as a float.
 */
package com.evlaro.android.sitepatrol.util;

/**
 * 巡检打卡距离计算。
 */
public class SitePatrolDistanceUtils {

    /**
     * 使用 Haversine 公式计算两点间的大圆距离（米）。
     */
    public static float distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        final double earthRadiusMeters = 6.371E06;

        double lat1Rad = Math.toRadians(lat1);
        double lon1Rad = Math.toRadians(lon1);
        double lat2Rad = Math.toRadians(lat2);
        double lon2Rad = Math.toRadians(lon2);

        double deltaLat = lat2Rad - lat1Rad;
        double deltaLon = lon2Rad - lon1Rad;
        double sinDeltaLat = Math.sin(deltaLat / 2.0);
        double sinDeltaLon = Math.sin(deltaLon / 2.0);

        double a = sinDeltaLat * sinDeltaLat
                + Math.cos(lat1Rad) * Math.cos(lat2Rad)
                * sinDeltaLon * sinDeltaLon;
        // c is the central angle in radians, and atan2 keeps it well defined even when a rounds to
        // 1. Identical points give a = 0, so c = 0 and the result is 0 m.
        double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));

        return (float) (earthRadiusMeters * c);
    }
}
