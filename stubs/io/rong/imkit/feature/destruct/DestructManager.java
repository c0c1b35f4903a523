/*
 * Stand-in for the RongCloud IM SDK (not served): DestructManager, the burn-after-reading mode. This stand-in's
 * input bar has no switch for it, so it is never on.
 */
package io.rong.imkit.feature.destruct;

public class DestructManager {

    public static boolean isActive() {
        return false;
    }
}
