package com.evlaro.android.sitepatrol.model;

/**
 * Body of getDynamicIslandFenceId: the fence (project) the current user patrols. An empty
 * fenceId means none is configured.
 */
public class FencePermissionBody {

    private String fenceId;

    public String getFenceId() {
        return fenceId;
    }
}
