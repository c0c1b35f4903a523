package com.evlaro.android.sitepatrol.storage;

/**
 * One patrol, a row of the patrol_session table.
 */
public class PatrolSessionEntity {
    public String id;
    /**
     * Milliseconds since the epoch.
     */
    public long startTime;
    /**
     * Null while the patrol is running.
     */
    public Long endTime;
    public int pointCount;
    public int outOfFenceCount;
    /**
     * The fence the patrol ran in.
     */
    public String fencePayload;
    public Double distanceMeters;
}
