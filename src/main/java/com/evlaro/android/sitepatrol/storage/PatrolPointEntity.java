package com.evlaro.android.sitepatrol.storage;

/**
 * One accepted location of a patrol, a row of the patrol_point table.
 */
public class PatrolPointEntity {
    public String sessionId;
    /**
     * Milliseconds since the epoch.
     */
    public long timestamp;
    public double lat;
    public double lng;
    public float accuracy;
    public float speed;
    public float bearing;
    public boolean isOutOfFence;
}
