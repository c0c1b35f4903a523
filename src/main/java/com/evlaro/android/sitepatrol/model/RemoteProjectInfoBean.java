/*
 * Data holder for a project-info response: the project id and name, plus a list of fence entries,
 * each with a type, a setting, latitude and longitude strings, a radius and its project id. Only
 * getters are provided, so callers just read the values.
 */
package com.evlaro.android.sitepatrol.model;

import java.util.List;

public class RemoteProjectInfoBean {

    private String id;
    private String name;
    /**
     * Not initialized here, so this stays null unless it is filled in, and the getter returns it
     * as is.
     */
    private List<FenceItem> screenApplyprojectFenceList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<FenceItem> getScreenApplyprojectFenceList() {
        return screenApplyprojectFenceList;
    }

    /**
     * Coordinates are kept as raw strings, so turning them into points is left to whatever reads
     * this entry.
     */
    public static class FenceItem {
        private long id;
        private int type;
        private String setting;
        private String latitudes;
        private String longitudes;
        private float radius;
        private String projectId;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getSetting() {
            return setting;
        }
        public String getLatitudes() {
            return latitudes;
        }
        public String getLongitudes() {
            return longitudes;
        }
        public float getRadius() {
            return radius;
        }
        public String getProjectId() {
            return projectId;
        }
    }
}
