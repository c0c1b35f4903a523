package com.evlaro.android.sitepatrol.fence;

/**
 * One entry of assets/sitePatrolFences.json. setting is a JSON text holding the list of
 * SitePatrolFencePoint.
 */
public class SitePatrolFenceConfig {

    private int id;
    private String setting;

    public int getId() {
        return id;
    }

    public String getSetting() {
        return setting;
    }
}
