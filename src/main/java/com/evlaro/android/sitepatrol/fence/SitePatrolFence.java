/*
 * Immutable base for both fence shapes, holding an id, a type code and a project id; subclasses
 * pass TYPE_POLYGON or TYPE_CIRCLE to this constructor.
 */
package com.evlaro.android.sitepatrol.fence;

public abstract class SitePatrolFence {

    public static final int TYPE_POLYGON = 1;
    public static final int TYPE_CIRCLE = 2;

    private final long id;
    private final int type;
    /**
     * Null for polygons built with the two-argument constructor;
     * SitePatrolFenceManager.getProjectId skips null or empty values.
     */
    private final String projectId;

    protected SitePatrolFence(long id, int type, String projectId) {
        this.id = id;
        this.type = type;
        this.projectId = projectId;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getProjectId() {
        return projectId;
    }
}
