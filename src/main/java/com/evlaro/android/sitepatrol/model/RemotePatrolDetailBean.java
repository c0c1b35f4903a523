package com.evlaro.android.sitepatrol.model;

import java.util.List;

/**
 * Track detail returned by getDynamicIslandTrackDetail.
 */
public class RemotePatrolDetailBean {

    public static class DetailBody {
        private String sessionId;
        private long startTime;
        /**
         * Null while the patrol has not ended.
         */
        private Long endTime;
        private int pointCount;
        private List<TrackPoint> points;

        public String getSessionId() {
            return sessionId;
        }

        public long getStartTime() {
            return startTime;
        }

        public Long getEndTime() {
            return endTime;
        }

        public int getPointCount() {
            return pointCount;
        }

        public List<TrackPoint> getPoints() {
            return points;
        }
    }

    public static class TrackPoint {
        private double lat;
        private double lng;
        /**
         * Milliseconds since the epoch.
         */
        private long time;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public long getTime() {
            return time;
        }
    }
}
