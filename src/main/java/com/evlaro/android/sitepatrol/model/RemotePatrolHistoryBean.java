package com.evlaro.android.sitepatrol.model;

import java.util.List;

/**
 * Patrol history: the page returned by getDynamicIslandTrackList and the body of
 * deleteDynamicIslandTrack.
 */
public class RemotePatrolHistoryBean {

    public static class HistoryPageBody {
        private List<HistoryItem> list;

        public List<HistoryItem> getList() {
            return list;
        }
    }

    public static class HistoryItem {
        private String sessionId;
        private long startTime;
        /**
         * Zero or below while the patrol has not ended.
         */
        private long endTime;
        private int uploadCount;

        public String getSessionId() {
            return sessionId;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getUploadCount() {
            return uploadCount;
        }
    }

    public static class DeleteBody {
    }
}
