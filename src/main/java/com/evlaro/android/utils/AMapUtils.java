/*
 * Computes the great-circle distance in metres between two LngLat points.
 */
package com.evlaro.android.utils;

import com.evlaro.android.bean.LngLat;

public class AMapUtils {
    /**
     * 计算两个地理坐标点之间的直线距离
     * @param startLngLat 起点经纬度
     * @param endLngLat 终点经纬度
     * @return 距离，单位：米
     */
    public static double calculateLineDistance(LngLat startLngLat, LngLat endLngLat) {
        // A missing point, or any exception during the calculation, yields 0 rather than an error.
        if (null == startLngLat || null == endLngLat) {
            return 0;
        }
        double distance = 0;
        try {
            double lon1 = startLngLat.longitude;
            double lat1 = startLngLat.latitude;
            double lon2 = endLngLat.longitude;
            double lat2 = endLngLat.latitude;

            // Each coordinate is scaled by the same constant into the rad* values that the
            // trigonometric functions below take.
            double radLonStart = lon1 * 0.01745329251994329;
            double radLatStart = lat1 * 0.01745329251994329;
            double radLonEnd = lon2 * 0.01745329251994329;
            double radLatEnd = lat2 * 0.01745329251994329;

            // 两点在单位球面上的三维坐标
            double x1 = Math.cos(radLonStart) * Math.cos(radLatStart);
            double y1 = Math.cos(radLatStart) * Math.sin(radLonStart);
            double z1 = Math.sin(radLatStart);
            double x2 = Math.cos(radLonEnd) * Math.cos(radLatEnd);
            double y2 = Math.cos(radLatEnd) * Math.sin(radLonEnd);
            double z2 = Math.sin(radLatEnd);

            // 两点间弦长
            double chord = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2) + (z1 - z2) * (z1 - z2));
            // 由弦长求弧长，乘以地球直径(米)
            distance = Math.asin(chord / 2.0) * 1.27420015798544E07;
        } catch (Exception e) {
            return 0;
        }
        // asin(chord / 2) is half the central angle between the points. Diameter times that
        // half-angle therefore equals radius times the full angle, which is the arc length.
        // Identical points give a chord of 0 and a distance of 0.
        return distance;
    }
}
