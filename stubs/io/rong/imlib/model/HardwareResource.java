/*
 * Stand-in for the RongCloud IM SDK (not served): HardwareResource, the device resources modules may hold.
 */
package io.rong.imlib.model;

public class HardwareResource {

    public enum ResourceType {
        VIDEO, AUDIO
    }
}
